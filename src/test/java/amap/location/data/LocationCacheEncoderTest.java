/*
 * Tests LocationCacheEncoder by parsing its output bytes with a small FlatBuffers table reader
 * instead of generated classes. All tests share one encoder from getInstance and a static
 * latitude. Because the encoder's record of earlier positions and cells carries from test to test,
 * nextRequest moves each test to a fresh position first. Assertions name fields by id and byte
 * width, so a change in the encoder's field ids or types shows up here as wrong numbers or null
 * tables.
 */
package amap.location.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric lets Android framework classes used by the code under test run on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationCacheEncoderTest {
    /**
     * A single instance shared by all tests, so results depend on what earlier encodes left
     * behind.
     */
    private static final LocationCacheEncoder encoder = LocationCacheEncoder.getInstance();
    // Each test starts about 1 km from where the last one ended, so its first request is handled.
    private static double latitude = 10.0;

    /** Reads a FlatBuffers table by the field ids the encoder writes. */
    static final class Node extends Table {
        /**
         * The first four bytes hold the little-endian offset of the root table, as FlatBuffers
         * lays it out.
         */
        static Node root(byte[] bytes) {
            ByteBuffer bb = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            return at(bb.getInt(0), bb);
        }

        static Node at(int position, ByteBuffer bb) {
            Node node = new Node();
            node.__reset(position, bb);
            return node;
        }

        int field(int id) {
            // Field id n sits at vtable slot 4 + 2n, after the two shorts for vtable and table
            // size; for example, id 3 reads slot 10. A zero slot means the field was not written.
            int offset = __offset(4 + 2 * id);
            return offset == 0 ? 0 : offset + bb_pos;
        }

        long number(int id, int size) {
            int at = field(id);
            // An absent field reads as 0, so a default of 0 and a missing field look the same.
            // Width 1 reads a signed byte, so 0xFF comes back as -1.
            return at == 0 ? 0 : size == 8 ? bb.getLong(at) : size == 4 ? bb.getInt(at) : size == 2 ? bb.getShort(at) : bb.get(at);
        }

        Node table(int id) {
            // __indirect follows the offset stored in the field to the child table; an absent
            // field yields null.
            return field(id) == 0 ? null : at(__indirect(field(id)), bb);
        }

        List<Node> list(int id) {
            List<Node> items = new ArrayList<>();
            int offset = __offset(4 + 2 * id);
            // Each vector element is a 4-byte offset to a table, hence 4 * i. An absent vector
            // gives an empty list, not null.
            for (int i = 0; offset != 0 && i < __vector_len(offset); i++) {
                items.add(at(__indirect(__vector(offset) + 4 * i), bb));
            }
            return items;
        }

        String text(int id) {
            // Absent strings return null rather than an empty string.
            return field(id) == 0 ? null : __string(field(id));
        }
    }

    private static LocationCacheEncoder.Request request(double lat, double lon, List<CellRecord> cells, WifiRecord... wifis) {
        LocationCacheEncoder.Request request = new LocationCacheEncoder.Request();
        request.location = new LocationFix();
        request.location.latitude = lat;
        request.location.longitude = lon;
        // hasCells follows whether a cell list was given; null means no cell block is requested.
        request.hasCells = cells != null;
        request.cells = cells;
        request.source = 5;
        request.provider = "China Mobile";
        // With no wifis passed, the list is empty, not null.
        request.wifis = Arrays.asList(wifis);
        request.windowMillis = 60000;
        // -1 means that no wifi is the device's own. A scanned wifi with mac -1 is still not
        // flagged, as the last test checks.
        request.selfWifiMac = -1;
        return request;
    }

    private static LocationCacheEncoder.Request nextRequest(List<CellRecord> cells, WifiRecord... wifis) {
        // The shared latitude moves before use, so the returned request sits exactly at the new
        // value. Later calls to request can then be placed relative to it.
        latitude += 0.01;
        return request(latitude, 116.0, cells, wifis);
    }

    private static WifiRecord wifi(long mac, long seenAt) {
        WifiRecord wifi = new WifiRecord();
        wifi.mac = mac;
        // The SSID is derived from the MAC so the assertion can rebuild the expected text.
        wifi.ssid = "ap-" + mac;
        wifi.rssi = -60;
        wifi.frequency = 2412;
        wifi.seenAt = seenAt;
        return wifi;
    }

    private static GsmCellRecord gsm(int lac, int cid) {
        GsmCellRecord cell = new GsmCellRecord(true, true);
        cell.lac = lac;
        cell.cid = cid;
        return cell;
    }

    @Test
    public void payloadHoldsFixCellsAndWifis() {
        GsmCellRecord serving = gsm(4321, 8765);
        serving.isServing = true;
        serving.signalStrength = -70;
        LteCellRecord lte = new LteCellRecord(true);
        lte.lac = 11;
        lte.cid = 22;
        lte.countryCode = "460";
        lte.networkCode = "01";
        // Uses a fixed position rather than nextRequest; the 0.01 steps of the other tests never
        // reach latitude 39.5, so this first request is encoded.
        LocationCacheEncoder.Request request = request(39.5, 116.25, Arrays.asList(serving, lte), wifi(0xA1B2C3L, System.currentTimeMillis()));
        request.location.kind = 2;
        EncodedResult result = encoder.encode(request);

        Node root = Node.root(result.bytes);
        Node fix = root.table(0);
        // Coordinates are stored as ints scaled by 1e6: 39.5 becomes 39500000 and 116.25 becomes
        // 116250000. Latitude is field 3 and longitude field 2.
        assertEquals(39500000, fix.number(3, 4));
        assertEquals(116250000, fix.number(2, 4));
        assertEquals(2, fix.number(8, 1));

        Node cellBlock = root.table(2);
        assertEquals("China Mobile", cellBlock.text(0));
        assertEquals(5, cellBlock.number(1, 1));
        List<Node> cells = cellBlock.list(2);
        assertEquals(2, cells.size());
        // Field 3 holds the cell type, 1 for the GSM cell and 4 for the LTE cell. Field 0 is 1
        // only for the cell marked serving.
        assertEquals(1, cells.get(0).number(3, 1));
        assertEquals(1, cells.get(0).number(0, 1));
        assertEquals(4321, cells.get(0).table(4).number(2, 4));
        assertEquals(8765, cells.get(0).table(4).number(3, 4));
        assertEquals(-70, cells.get(0).table(4).number(4, 4));
        assertEquals(4, cells.get(1).number(3, 1));
        assertEquals(0, cells.get(1).number(0, 1));
        // The country and network codes are stored as numbers, so "01" comes back as 1 without its
        // leading zero.
        assertEquals(460, cells.get(1).table(4).number(0, 4));
        assertEquals(1, cells.get(1).table(4).number(1, 4));
        assertEquals(22, cells.get(1).table(4).number(3, 4));

        List<Node> wifis = root.table(1).list(0);
        assertEquals(1, wifis.size());
        // The MAC is written as 8 bytes, while signal and frequency are written as 2 bytes each.
        assertEquals(0xA1B2C3L, wifis.get(0).number(1, 8));
        assertEquals("ap-" + 0xA1B2C3L, wifis.get(0).text(3));
        assertEquals(-60, wifis.get(0).number(2, 2));
        assertEquals(2412, wifis.get(0).number(5, 2));
    }

    @Test
    public void onlyAMoveOfTenIsEncoded() {
        long now = System.currentTimeMillis();
        LocationCacheEncoder.Request first = nextRequest(null, wifi(1, now));
        // The first request at a new position is encoded.
        assertNotNull(encoder.encode(first));
        // 0.00005 degrees of latitude is about 5.6 and 0.00018 about 20.
        assertNull(encoder.encode(request(latitude + 0.00005, 116.0, null, wifi(1, now))));
        // Moving the shared latitude to the last encoded spot keeps the next test's step measured
        // from there.
        latitude += 0.00018;
        assertNotNull(encoder.encode(request(latitude, 116.0, null, wifi(1, now))));
        // A large move with neither cells nor wifis still yields null.
        assertNull("nothing scanned", encoder.encode(nextRequest(null)));
    }

    @Test
    public void unknownCellTypeDropsOnlyTheCellBlock() {
        // A subclass that is neither GSM nor LTE, standing for a cell type the encoder does not
        // handle.
        CellRecord unknown = new CellRecord(true, true) {
            @Override
            public CellRecord copy() {
                return this;
            }
        };
        Node root = Node.root(encoder.encode(nextRequest(Arrays.asList(gsm(1, 2), unknown), wifi(3, System.currentTimeMillis()))).bytes);
        // The whole cell block, field 2, is absent, yet the wifi block keeps its single entry.
        assertNull(root.table(2));
        assertEquals(1, root.table(1).list(0).size());
    }

    @Test
    public void cellMissingFromALaterScanIsNearby() {
        // The first scan records both cells; its own output is not checked.
        encoder.encode(nextRequest(Arrays.asList(gsm(7, 70), gsm(8, 80))));
        Node cellBlock = Node.root(encoder.encode(nextRequest(Collections.singletonList(gsm(7, 70)))).bytes).table(2);
        assertEquals(1, cellBlock.list(2).size());
        boolean found = false;
        for (Node nearby : cellBlock.list(3)) {
            Node entry = nearby.table(1);
            // A nearby entry carries flag 1 in field 0 and a table in field 1 with lac at 0 and
            // cid at 1. Cell 8/80, missing from the second scan, must appear there.
            found |= nearby.number(0, 1) == 1 && entry.number(0, 4) == 8 && entry.number(1, 4) == 80;
            // Cell 7/70 is in the current scan, so it must not repeat among the nearby entries.
            assertFalse("a cell of this scan", entry != null && entry.number(0, 4) == 7 && entry.number(1, 4) == 70);
        }
        assertTrue(found);
    }

    @Test
    public void selfWifiIsFlaggedAndStaleOnesDropped() {
        long now = System.currentTimeMillis();
        LocationCacheEncoder.Request request = nextRequest(null, wifi(42, now), wifi(-1, now));
        request.selfWifiMac = 42;
        List<Node> wifis = Node.root(encoder.encode(request).bytes).table(1).list(0);
        // Order is kept: mac 42 matches selfWifiMac and gets flag 1, while mac -1 gets 0.
        assertEquals(1, wifis.get(0).number(0, 1));
        assertEquals(0, wifis.get(1).number(0, 1));

        LocationCacheEncoder.Request minusOne = nextRequest(null, wifi(-1, now));
        // With the default selfWifiMac of -1, a wifi whose mac is -1 is still not flagged.
        assertEquals(0, Node.root(encoder.encode(minusOne).bytes).table(1).list(0).get(0).number(0, 1));

        // Seen 120000 ms ago, beyond the 60000 ms window, the only wifi is dropped; with nothing
        // left, encode returns null.
        assertNull(encoder.encode(nextRequest(null, wifi(5, now - 120000))));
        LocationCacheEncoder.Request stale = nextRequest(null, wifi(5, now - 120000));
        // allowStale keeps the same old wifi, so one entry is encoded.
        stale.allowStale = true;
        assertEquals(1, Node.root(encoder.encode(stale).bytes).table(1).list(0).size());
    }
}
