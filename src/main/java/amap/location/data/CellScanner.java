/*
 * Turns one scan's cell list into a Result that holds those cells plus every cell seen in an
 * earlier scan but missing now. The state lives in known, which each scan updates before the
 * missing cells are collected. One instance must therefore be reused across scans for nearby cells
 * to appear, and calls on it are not synchronized.
 */
package amap.location.data;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Remembers the cells of earlier scans, so a scan also reports the cells that have dropped out of
 * it as nearby cells.
 */
public final class CellScanner {
    public static final class Result {
        public List<CellRecord> cells;
        public List<CellRecord> nearbyCells;
        /**
         * The carrier name the encoder writes.
         */
        public String label;
        public byte flags;
    }

    // A copy of the last sighting of each cell, keyed by its identity.
    private final Map<Object, CellRecord> known = new LinkedHashMap<>();

    /**
     * Null when hasCells is false or there are no cells. The given cells are stamped with now; a
     * cell of an earlier scan missing from this one keeps the seenAt of its last sighting.
     */
    public Result scan(LocationFix location, boolean hasCells, byte source, String provider, List<CellRecord> cells) {
        if (!hasCells || cells == null || cells.isEmpty()) {
            return null;
        }
        // One timestamp for the whole scan, so every cell of it carries the same seenAt.
        long now = SystemClock.elapsedRealtime();
        Set<Object> current = new HashSet<>();
        for (CellRecord cell : cells) {
            cell.seenAt = now;
            Object id = idOf(cell);
            current.add(id);
            // A copy is stored so later changes to the caller's record don't alter the remembered
            // sighting. Putting an existing key replaces its value but keeps its place in the
            // LinkedHashMap, so nearby cells come out in order of first sighting.
            known.put(id, cell.copy());
        }
        Result result = new Result();
        result.cells = cells;
        result.nearbyCells = new ArrayList<>();
        // Suppose scan 1 sees GSM cells A and B and scan 2 sees only B: scan 2's nearbyCells is
        // [A], still with A's seenAt from scan 1.
        for (Map.Entry<Object, CellRecord> entry : known.entrySet()) {
            if (!current.contains(entry.getKey())) {
                result.nearbyCells.add(entry.getValue());
            }
        }
        result.label = provider;
        result.flags = source;
        return result;
    }

    // A cell of an unknown type is known by the record itself.
    private static Object idOf(CellRecord cell) {
        // Two GSM records with lac 4321 and cid 8765 both give "gsm:4321:8765" and count as one
        // cell; a CDMA cell is keyed by lac, nid and bid, and its cid plays no part.
        if (cell instanceof GsmCellRecord) {
            return "gsm:" + ((GsmCellRecord) cell).lac + ":" + ((GsmCellRecord) cell).cid;
        } else if (cell instanceof WcdmaCellRecord) {
            return "wcdma:" + ((WcdmaCellRecord) cell).lac + ":" + ((WcdmaCellRecord) cell).cid;
        } else if (cell instanceof LteCellRecord) {
            return "lte:" + ((LteCellRecord) cell).lac + ":" + ((LteCellRecord) cell).cid;
        } else if (cell instanceof CdmaCellRecord) {
            CdmaCellRecord cdma = (CdmaCellRecord) cell;
            return "cdma:" + cdma.lac + ":" + cdma.nid + ":" + cdma.bid;
        }
        return cell;
    }
}
