/*
 * Turns a location request into an encoded binary payload that describes the location fix, the
 * nearby cells and the wifi access points. encode runs only when the new location is at least 10
 * distance units from the previous one, or when there is no previous one. It passes the request to
 * the cell and wifi scanners and copies the fix into a reused snapshot. encodeBlob then reads that
 * snapshot and the scan results, and builds tables with one shared builder. The snapshot, the last
 * location, the scanners and the builder are instance state shared by every call on the single
 * instance.
 */
package amap.location.data;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.List;

/**
 * The main aggregator / encoder for the location cache.
 * It keeps track of the last location, runs the cell and wifi scanners
 * and generates the payloads describing their results.
 */
public final class LocationCacheEncoder {
    /**
     * Double-checked locking in getInstance relies on this field being volatile, so a thread that
     * sees a non-null reference also sees a fully built instance.
     */
    private static volatile LocationCacheEncoder instance = null;
    private static Object lock = new Object();

    /**
     * Reused on every call: encode writes the fix fields here and encodeBlob reads them back, so
     * it must run only after those writes.
     */
    private LocationFix locationSnapshot = new LocationFix();

    /**
     * Holds the location of the last request that passed the distance check, whether or not that
     * request produced a payload.
     */
    private LocationFix lastLocation = null;
    private CellScanner cellScanner = new CellScanner();
    private WifiScanner wifiScanner = new WifiScanner();

    /**
     * One holder serves every call, and encodeBlob resets it before each payload.
     */
    private ProtoWriterHolder protoWriter = new ProtoWriterHolder();

    /**
     * Bundles everything encode needs. The location and the cell and wifi lists go to the
     * scanners, and selfWifiMac marks which access point should be flagged.
     */
    public static final class Request {
        public LocationFix location;
        public boolean hasCells;
        public byte source;
        public String provider;
        public List<CellRecord> cells;
        public List<WifiRecord> wifis;
        public long createdAt;
        public boolean allowStale;
        /**
         * Passed with allowStale to the wifi scanner, together with the current wall-clock time.
         */
        public long windowMillis;
        /**
         * Compared with each wifi MAC in encodeBlob, and the value -1 never matches.
         */
        public long selfWifiMac;
    }

    /**
     * Encodes the cell and wifi data of a request once its location has moved by at least 10
     * from the last handled location.
     * Returns null when the request is null, the location has not moved far enough or
     * neither scanner produced any data.
     */
    public final EncodedResult encode(final Request req) {
        if (req == null) return null;
        EncodedResult result = null;
        final long now = System.currentTimeMillis();
        final long nowElapsed = SystemClock.elapsedRealtime();
        // For example, a request 4 units from lastLocation is skipped and returns null, while one
        // 12 units away is scanned; a first request always passes because lastLocation is null.
        if (lastLocation == null || req.location.distanceTo(lastLocation) >= 10.0) {
            final CellScanner.Result cellResult = cellScanner.scan(req.location, req.hasCells, req.source, req.provider, req.cells);
            final List<WifiRecord> wifiResult = wifiScanner.scan(req.location, req.wifis, req.allowStale, req.windowMillis, now);
            // The snapshot is refreshed only when at least one scanner returned data, so on a miss
            // it keeps the previous fix.
            if (cellResult != null || wifiResult != null) {
                locationSnapshot.createdAt = req.createdAt;
                locationSnapshot.lastSeen = now;
                locationSnapshot.longitude = req.location.longitude;
                locationSnapshot.latitude = req.location.latitude;
                locationSnapshot.earthRadius = req.location.earthRadius;
                locationSnapshot.bearing = req.location.bearing;
                locationSnapshot.accuracy = req.location.accuracy;
                locationSnapshot.speed = req.location.speed;
                locationSnapshot.kind = req.location.kind;
                // If encodeBlob catches a failure it returns null, and that null is wrapped here
                // rather than leaving result null.
                result = new EncodedResult(0, encodeBlob(cellResult, wifiResult, req.selfWifiMac));
            }
            // This is updated even when no payload was built, so the next request must move 10
            // units from this location, not from the last encoded one.
            lastLocation = req.location;
        }
        return result;
    }

    /**
     * Builds the whole payload bottom-up: the fix table, then the cell block, then the wifi block,
     * then a root table that points to them. Each child table, string or vector is closed before
     * its offset is handed to the parent. Any Throwable aborts the build and yields null.
     */
    private byte[] encodeBlob(final CellScanner.Result cellResult, final List<WifiRecord> wifiResult,
                              final long selfWifiMac) {
        byte[] result = null;
        // Without a reset, data from the previous payload would remain in the shared builder.
        protoWriter.reset();
        final TableBuilder builder = protoWriter.builder;
        try {
            // location fix
            final long createdAt = locationSnapshot.createdAt;
            final long lastSeen = locationSnapshot.lastSeen;
            // Degrees are scaled to integer micro-degrees and truncated; for example 116.397128
            // becomes 116397128, which fits in an int.
            final int longitude = (int) (locationSnapshot.longitude * 1E06);
            final int latitude = (int) (locationSnapshot.latitude * 1E06);
            final int earthRadius = (int) locationSnapshot.earthRadius;
            final int bearing = (int) locationSnapshot.bearing;
            final int accuracy = (int) locationSnapshot.accuracy;
            // Speed is truncated to an int first, then narrowed to 16 bits.
            final short speed = (short) (int) locationSnapshot.speed;
            final byte sourceType = locationSnapshot.kind;
            // Nine of the ten declared slots (0 to 8) are filled; field order inside a table does
            // not follow slot numbers.
            builder.startTable(10);
            builder.addLong(1, createdAt);
            builder.addLong(0, lastSeen);
            builder.addInt(6, accuracy);
            builder.addInt(5, bearing);
            builder.addInt(4, earthRadius);
            builder.addInt(3, latitude);
            builder.addInt(2, longitude);
            builder.addShort(7, speed);
            builder.addByte(8, sourceType);
            int fixBlock = builder.endTable();
            // cells
            int cellBlock = -1;
            // With no result, a null list or an empty list, cellBlock stays -1 and the root omits
            // the cell field.
            if ((cellResult != null) && (cellResult.cells != null) && (cellResult.cells.size() > 0)) {
                for (final CellRecord cell : cellResult.cells) {
                    long cellKey;
                    if (cell instanceof GsmCellRecord) {
                        cellKey = CellTimeUtil.lookup(((GsmCellRecord) cell).lac, ((GsmCellRecord) cell).cid);
                    } else if (cell instanceof WcdmaCellRecord) {
                        cellKey = CellTimeUtil.lookup(((WcdmaCellRecord) cell).lac, ((WcdmaCellRecord) cell).cid);
                    } else if (cell instanceof LteCellRecord) {
                        cellKey = CellTimeUtil.lookup(((LteCellRecord) cell).lac, ((LteCellRecord) cell).cid);
                    } else if (cell instanceof CdmaCellRecord) {
                        cellKey = CellTimeUtil.lookup(((CdmaCellRecord) cell).bid, ((CdmaCellRecord) cell).latitude);
                    } else {
                        continue;
                    }
                    // Cells of any other type are skipped by the continue above, so their timeSlot
                    // keeps whatever value it already had.
                    cell.timeSlot = CellTimeUtil.quantize(cellKey);
                }
                final int count = cellResult.cells.size();
                final int[] encodedCells = new int[count];
                boolean allEncoded = true;
                // Each cell gets an inner type-specific table plus a wrapper table. Type codes are
                // 1 for GSM, 2 for CDMA, 3 for WCDMA and 4 for LTE.
                for (int i = 0; i < count; i++) {
                    int cellTable = -1;
                    byte typeRef = 0;
                    final CellRecord cell = cellResult.cells.get(i);
                    if (cell instanceof GsmCellRecord) {
                        final GsmCellRecord gs = (GsmCellRecord) cell;
                        // A non-neighbor GSM cell stores only signal, cid, lac and psc, while a
                        // neighbor cell also stores mcc, mnc, arfcn, bsic and signal quality.
                        if (!gs.isNeighbor) {
                            builder.startTable(9);
                            builder.addInt(4, gs.signalStrength);
                            builder.addInt(3, gs.cid);
                            builder.addInt(2, gs.lac);
                            builder.addInt(8, gs.psc);
                            cellTable = builder.endTable();
                            typeRef = 1;
                        } else {
                            final int mcc = gs.mcc();
                            final int mnc = gs.mnc();
                            builder.startTable(9);
                            builder.addInt(8, gs.psc);
                            builder.addInt(7, gs.signalQuality);
                            builder.addInt(6, gs.bsic);
                            builder.addInt(5, gs.arfcn);
                            builder.addInt(4, gs.signalStrength);
                            builder.addInt(3, gs.cid);
                            builder.addInt(2, gs.lac);
                            builder.addInt(1, mnc);
                            builder.addInt(0, mcc);
                            cellTable = builder.endTable();
                            typeRef = 1;
                        }
                    } else if (cell instanceof WcdmaCellRecord) {
                        final WcdmaCellRecord ws = (WcdmaCellRecord) cell;
                        final int mcc = ws.mcc();
                        final int mnc = ws.mnc();
                        builder.startTable(8);
                        builder.addInt(7, ws.signalQuality);
                        builder.addInt(6, ws.uarfcn);
                        builder.addInt(5, ws.signalStrength);
                        builder.addInt(4, ws.psc);
                        builder.addInt(3, ws.cid);
                        builder.addInt(2, ws.lac);
                        builder.addInt(1, mnc);
                        builder.addInt(0, mcc);
                        cellTable = builder.endTable();
                        typeRef = 3;
                    } else if (cell instanceof LteCellRecord) {
                        final LteCellRecord lt = (LteCellRecord) cell;
                        final int mcc = lt.mcc();
                        final int mnc = lt.mnc();
                        builder.startTable(8);
                        builder.addInt(7, lt.signalQuality);
                        builder.addInt(6, lt.earfcn);
                        builder.addInt(5, lt.signalStrength);
                        builder.addInt(4, lt.pci);
                        builder.addInt(3, lt.cid);
                        builder.addInt(2, lt.lac);
                        builder.addInt(1, mnc);
                        builder.addInt(0, mcc);
                        cellTable = builder.endTable();
                        typeRef = 4;
                    } else if (cell instanceof CdmaCellRecord) {
                        final CdmaCellRecord cs = (CdmaCellRecord) cell;
                        // For CDMA the neighbor form adds only signal quality in slot 6.
                        if (!cs.isNeighbor) {
                            builder.startTable(7);
                            builder.addInt(5, cs.signalStrength);
                            builder.addInt(4, cs.lac);
                            builder.addInt(3, cs.longitude);
                            builder.addInt(2, cs.latitude);
                            builder.addInt(1, cs.bid);
                            builder.addInt(0, cs.nid);
                            cellTable = builder.endTable();
                            typeRef = 2;
                        } else {
                            builder.startTable(7);
                            builder.addInt(6, cs.signalQuality);
                            builder.addInt(5, cs.signalStrength);
                            builder.addInt(4, cs.lac);
                            builder.addInt(3, cs.longitude);
                            builder.addInt(2, cs.latitude);
                            builder.addInt(1, cs.bid);
                            builder.addInt(0, cs.nid);
                            cellTable = builder.endTable();
                            typeRef = 2;
                        }
                    }
                    // The wrapper holds the inner table offset, the time slot, the type code and
                    // the serving and neighbor flags as 0 or 1 bytes.
                    if (cellTable != -1) {
                        final byte isServing = (byte) ((cell.isServing) ? 1 : 0);
                        final byte isNeighbor = (byte) ((cell.isNeighbor) ? 1 : 0);
                        builder.startTable(5);
                        builder.addOffsetField(4, cellTable);
                        builder.addShort(2, cell.timeSlot);
                        builder.addByte(3, typeRef);
                        builder.addByte(1, isNeighbor);
                        builder.addByte(0, isServing);
                        encodedCells[i] = builder.endTable();
                    } else {
                        // a cell of an unknown type drops the whole cell block
                        allEncoded = false;
                        break;
                    }
                }
                // If any cell had an unknown type, the loop broke early and no cell block is
                // emitted, but the fix and wifi blocks still are.
                if (allEncoded) {
                    final int carrierNameRef = builder.createString(cellResult.label);
                    // Offsets are added from the last index down to 0, the same pattern used for
                    // the nearby and wifi vectors.
                    builder.startVector(4, count, 4);
                    for (int k = count - 1; k >= 0; k--) {
                        builder.addOffset(encodedCells[k]);
                    }
                    final int standardCellList = builder.endVector();
                    // Nearby cells get their own vector, built even when nearbyCount is zero.
                    final int nearbyCount = cellResult.nearbyCells.size();
                    final int[] encodedNearbyCells = new int[nearbyCount];
                    for (int j = 0; j < nearbyCount; j++) {
                        final CellRecord n = cellResult.nearbyCells.get(j);
                        // Age is in whole seconds since the cell was seen; for example 5400 ms
                        // gives 5. Ages above 32767, or negative ones from a seenAt later than
                        // now, are stored as 32767.
                        long age = (SystemClock.elapsedRealtime() - n.seenAt) / 1000L;
                        if (age > Short.MAX_VALUE || age < 0L) {
                            age = Short.MAX_VALUE;
                        }
                        byte nearbyType = 0;
                        int nearbyInfo = 0;
                        // A nearby cell of any other type is still wrapped, with type 0 and info
                        // offset 0.
                        if (n instanceof GsmCellRecord) {
                            final GsmCellRecord gp = (GsmCellRecord) n;
                            // GSM, WCDMA and LTE nearby cells share one entry shape and type code
                            // 1, while CDMA builds its own table with code 2.
                            nearbyInfo = CellEntry.create(builder, gp.lac, gp.cid, (short) age);
                            nearbyType = 1;
                        } else if (n instanceof WcdmaCellRecord) {
                            final WcdmaCellRecord wp = (WcdmaCellRecord) n;
                            nearbyInfo = CellEntry.create(builder, wp.lac, wp.cid, (short) age);
                            nearbyType = 1;
                        } else if (n instanceof CdmaCellRecord) {
                            final CdmaCellRecord cp = (CdmaCellRecord) n;
                            builder.startTable(5);
                            builder.addInt(3, cp.latitude);
                            builder.addInt(2, cp.bid);
                            builder.addInt(1, cp.nid);
                            builder.addShort(4, (short) age);
                            // Slot 0 of the CDMA entry gets the constant 2, matching nearbyType
                            // below.
                            builder.addByte(0, (byte) 2);
                            nearbyInfo = builder.endTable();
                            nearbyType = 2;
                        } else if (n instanceof LteCellRecord) {
                            final LteCellRecord lp = (LteCellRecord) n;
                            nearbyInfo = CellEntry.create(builder, lp.lac, lp.cid, (short) age);
                            nearbyType = 1;
                        }
                        builder.startTable(2);
                        builder.addOffsetField(1, nearbyInfo);
                        builder.addByte(0, nearbyType);
                        encodedNearbyCells[j] = builder.endTable();
                    }
                    builder.startVector(4, nearbyCount, 4);
                    for (int k = nearbyCount - 1; k >= 0; k--) {
                        builder.addOffset(encodedNearbyCells[k]);
                    }
                    final int nearbyList = builder.endVector();
                    final byte flags = cellResult.flags;
                    // The cell block links the nearby list, the cell list and the label string,
                    // and stores the scanner's flags byte in slot 1.
                    builder.startTable(4);
                    builder.addOffsetField(3, nearbyList);
                    builder.addOffsetField(2, standardCellList);
                    builder.addOffsetField(0, carrierNameRef);
                    builder.addByte(1, flags);
                    cellBlock = builder.endTable();
                }
            }
            // wifis
            int wifiBlock = -1;
            if (wifiResult != null && wifiResult.size() > 0) {
                long firstSeenSeconds;
                Iterator<WifiRecord> iterator = wifiResult.iterator();
                while (iterator.hasNext()) {
                    final WifiRecord w = iterator.next();
                    // Each lookup runs while holding the CellTimeUtil class monitor, so these
                    // calls never overlap with other code that locks the same class.
                    synchronized (CellTimeUtil.class) {
                        firstSeenSeconds = WifiTimeLookup.getInstance().timeOf(w.mac);
                    }
                    // The narrowing keeps only the low 16 bits; for example 70000 becomes 4464.
                    w.timeSlot = (short) firstSeenSeconds;
                }
                final int wifiCount = wifiResult.size();
                if (wifiCount > 0) {
                    final int[] encodedWifis = new int[wifiCount];
                    for (int j = 0; j < wifiCount; j++) {
                        final WifiRecord w = wifiResult.get(j);
                        // The SSID string is created before startTable because the table then
                        // refers to it by offset.
                        int ssidRef = builder.createString(w.ssid);
                        long mac = w.mac;
                        // For example, with selfWifiMac set to 0x1A2B3C4D5E6F only the access
                        // point with that exact MAC is flagged, and a MAC of -1 is never flagged.
                        boolean wifiIsSelf = (mac == selfWifiMac && mac != -1);
                        builder.startTable(6);
                        builder.addLong(1, mac);
                        builder.addOffsetField(3, ssidRef);
                        // Frequency and RSSI are narrowed to 16 bits.
                        builder.addShort(5, (short) w.frequency);
                        builder.addShort(4, w.timeSlot);
                        builder.addShort(2, (short) w.rssi);
                        builder.addFlag(wifiIsSelf);
                        encodedWifis[j] = builder.endTable();
                    }
                    builder.startVector(4, wifiCount, 4);
                    for (int k = wifiCount - 1; k >= 0; k--) {
                        builder.addOffset(encodedWifis[k]);
                    }
                    final int wifiList = builder.endVector();
                    // The wifi list is wrapped in a one-field table so the root can point to it
                    // like the other blocks.
                    builder.startTable(1);
                    builder.addOffsetField(0, wifiList);
                    wifiBlock = builder.endTable();
                }
            }
            // The root has three slots: 0 for the fix, 1 for wifi and 2 for cells.
            builder.startTable(3);
            builder.addOffsetField(0, fixBlock);
            // A block left at -1 fails this test, so its slot is left unset.
            if (cellBlock > 0) {
                builder.addOffsetField(2, cellBlock);
            }
            if (wifiBlock > 0) {
                builder.addOffsetField(1, wifiBlock);
            }
            final int out = builder.endTable();
            // finish marks out as the root; only after that is the buffer copied out as bytes.
            builder.finish(out);
            result = builder.toByteArray();
        } catch (Throwable t) {
            // encoding failed, no payload is produced
        }
        return result;
    }

    private LocationCacheEncoder() {
    }

    /**
     * The first check skips locking once the instance exists. The second check, made under the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static LocationCacheEncoder getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LocationCacheEncoder();
                }
            }
        }
        return instance;
    }
}
