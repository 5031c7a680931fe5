/*
 * Drives bus-line SDK objects through the plug-in's method channel the way the Dart side would.
 * Each call names "Class::method" under the busline package, passes the receiver as "__this__" and
 * the arguments as varN, and the test compares the answer with what the object itself reports. It
 * covers setter/getter round trips, number and enum conversion, clone, a static paged-result
 * factory and a batch call over several receivers.
 */
package factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugin.ChannelHost;

@RunWith(RobolectricTestRunner.class)
public class BusLineDispatcherTest {
    private static final String BUSLINE = "com.amap.api.services.busline.";
    private final ChannelHost host = new ChannelHost();

    // Instance methods take their argument as "var1".
    private Object call(String method, Object receiver, Object... value) {
        // With no value the map holds only the receiver; with one it holds var0 as null and the
        // value as var1.
        return host.call(BUSLINE + method, ChannelHost.args(receiver, value.length == 0 ? new Object[0] : new Object[] {null, value[0]}));
    }

    @Test
    public void stationAndLineItemsKeepWhatIsSet() {
        BusStationItem station = new BusStationItem();
        // Each property is set through the channel, must answer success, and must then read back
        // equal; LatLonPoint and BusLineItems get real objects, the others plain strings.
        for (String property : new String[] {"BusStationId", "BusStationName", "CityCode", "AdCode", "LatLonPoint", "BusLineItems"}) {
            Object value = property.equals("LatLonPoint") ? new LatLonPoint(39.9, 116.4)
                    : property.equals("BusLineItems") ? Collections.singletonList(new BusLineItem()) : property + "-1";
            call("BusStationItem::set" + property, station, value);
            assertEquals(property, "success", host.kind);
            assertEquals(property, value, call("BusStationItem::get" + property, station));
        }
        BusLineItem line = new BusLineItem();
        call("BusLineItem::setDistance", line, 3);
        // The Integer 3 sent for the distance comes back as the float 3.0, so the handler converts
        // wire numbers to the parameter's type.
        assertEquals(3.0f, call("BusLineItem::getDistance", line));
    }

    @Test
    public void queriesAndResultsAnswerThroughTheChannel() {
        BusLineQuery query = new BusLineQuery("1", BusLineQuery.SearchType.BY_LINE_ID, "010");
        // The enum travels as its ordinal and arrives as the constant.
        call("BusLineQuery::setCategory", query, BusLineQuery.SearchType.BY_LINE_NAME.ordinal());
        assertEquals(BusLineQuery.SearchType.BY_LINE_NAME, query.getCategory());
        call("BusLineQuery::setExtensions", query, "all");
        assertEquals("all", call("BusLineQuery::getExtensions", query));
        Object copy = call("BusLineQuery::clone", query);
        assertNotSame(query, copy);
        // The clone is a separate object yet weakEquals the original.
        assertEquals(true, call("BusLineQuery::weakEquals", query, copy));

        List<String> keywords = Collections.singletonList("1路");
        ArrayList<BusLineItem> lines = new ArrayList<>(Collections.singletonList(new BusLineItem()));
        // A static call with no receiver: var0 is the query, var1 the page count as a double, then
        // the suggestion cities, the keywords and the lines, in that order.
        BusLineResult result = (BusLineResult) host.call(BUSLINE + "BusLineResult::createPagedResult",
                ChannelHost.args(null, query, 40.7, new ArrayList<>(), keywords, lines));
        // The int argument is truncated: 40.7 gives the page count of 40 items, not 41.
        assertEquals(BusLineResult.createPagedResult(query, 40, null, null, lines).getPageCount(), call("BusLineResult::getPageCount", result));
        // The very query instance comes back, not a copy.
        assertSame(query, call("BusLineResult::getQuery", result));
        assertEquals(keywords, call("BusLineResult::getSearchSuggestionKeywords", result));
        assertEquals(Collections.emptyList(), call("BusLineResult::getSearchSuggestionCities", result));
        assertEquals(lines, call("BusLineResult::getBusLines", result));

        BusStationQuery station = new BusStationQuery("望京", "010");
        assertEquals("望京", call("BusStationQuery::getQueryString", station));
        assertEquals("010", call("BusStationQuery::getCity", station));
        assertEquals(station.getPageSize(), call("BusStationQuery::getPageSize", station));
        assertEquals(station.getPageNumber(), call("BusStationQuery::getPageNumber", station));

        // The "_batch" suffix takes a list of argument maps and answers a list with one value per
        // map, in order.
        Object constants = host.call("com.amap.api.services.route.DistanceItem::get_ERROR_CODE_NOT_IN_CHINA_batch",
                Arrays.asList(ChannelHost.args(new DistanceItem()), ChannelHost.args(new DistanceItem())));
        assertEquals(Arrays.asList(3, 3), constants);
    }
}
