/*
 * Keeps one process-wide map from a cell key to the elapsed-realtime millisecond it was first
 * seen, and reads ages from it in whole seconds. WifiTimeLookup reuses the same arithmetic on its
 * own map.
 */
package amap.location.data;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks when each cell was first seen. Every method is synchronized on the class.
 */
public final class CellTimeUtil {
    private static final Map<Long, Long> firstSeen = new HashMap<>();

    /**
     * Joins two ids into one key, the first in the high 32 bits.
     */
    public static synchronized long lookup(int high, int low) {
        // The mask stops sign extension: lookup(1, -1) is 0x1FFFFFFFF, where without the mask the
        // OR would give -1.
        return ((long) high << 32) | (low & 0xFFFFFFFFL);
    }

    /**
     * Whole seconds since the key was first seen, within 0..Short.MAX_VALUE; the first sight of a
     * key records now and gives 0.
     */
    public static synchronized short quantize(long key) {
        long seconds = secondsSinceFirstSeen(firstSeen, key);
        // The clamp keeps the short cast from wrapping: an age of 40000 s gives 32767.
        return (short) Math.max(0L, Math.min(seconds, Short.MAX_VALUE));
    }

    /**
     * Not synchronized itself, so callers provide any locking. The division floors: 1999 ms gives
     * 1.
     */
    static long secondsSinceFirstSeen(Map<Long, Long> firstSeen, long key) {
        long now = SystemClock.elapsedRealtime();
        Long first = firstSeen.get(key);
        if (first == null) {
            firstSeen.put(key, now);
            first = now;
        }
        return (now - first) / 1000L;
    }
}
