/*
 * Keeps a single shared map from MAC to first sighting and measures ages with CellTimeUtil's
 * arithmetic.
 */
package amap.location.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks when each access point was first seen. LocationCacheEncoder calls it under the
 * CellTimeUtil class lock.
 */
public final class WifiTimeLookup {
    private static final WifiTimeLookup instance = new WifiTimeLookup();
    private final Map<Long, Long> firstSeen = new HashMap<>();

    public static WifiTimeLookup getInstance() {
        return instance;
    }

    /**
     * Whole seconds since this MAC was first seen; its first sight records now and gives 0.
     */
    public long timeOf(long mac) {
        // Unlike CellTimeUtil.quantize, the age is returned as a long without the Short.MAX_VALUE
        // cap.
        return CellTimeUtil.secondsSinceFirstSeen(firstSeen, mac);
    }
}
