/*
 * Filters a wifi list by age against a now the caller passes in, so the result does not depend on
 * when it runs.
 */
package amap.location.data;

import java.util.ArrayList;
import java.util.List;

public final class WifiScanner {
    /**
     * The records seen within windowMillis before now, or all of them when allowStale; null when
     * none remain.
     */
    public List<WifiRecord> scan(LocationFix location, List<WifiRecord> wifis, boolean allowStale, long windowMillis, long now) {
        if (wifis == null || wifis.isEmpty()) {
            return null;
        }
        List<WifiRecord> kept = new ArrayList<>();
        for (WifiRecord wifi : wifis) {
            // The bound is inclusive: with windowMillis 60000, a record seen exactly 60000 ms
            // before now is kept and one seen 60001 ms before is dropped.
            if (allowStale || now - wifi.seenAt <= windowMillis) {
                kept.add(wifi);
            }
        }
        return kept.isEmpty() ? null : kept;
    }
}
