/*
 * Checks the plug-in's three kinds of answer, and that it stops answering once detached.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.amap.api.services.busline.BusStationQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectFactoriesTest {
    private final ChannelHost host = new ChannelHost();

    @Test
    public void answersKnownUnknownAndThrowingCalls() {
        BusStationQuery query = new BusStationQuery("望京", "010");
        // A single value goes in as the receiver, with no varN entries.
        assertEquals("010", host.call("com.amap.api.services.busline.BusStationQuery::getCity", ChannelHost.args(query)));
        assertEquals("success", host.kind);

        host.call("com.amap.api.services.busline.BusLineSearch::searchBusLine", ChannelHost.args(query));
        // A method with no handler in the plug-in answers notImplemented.
        assertEquals("notImplemented", host.kind);

        // A receiver of the wrong type fails at the handler's cast, outside its own try.
        host.call("com.amap.api.services.busline.BusStationQuery::getCity", ChannelHost.args("not a query"));
        assertEquals("error", host.kind);
    }

    @Test
    public void detachStopsAnswering() {
        host.plugin.onDetachedFromEngine(host.binding);
        host.call("com.amap.api.services.busline.BusStationQuery::getCity", ChannelHost.args(new BusStationQuery("a", "b")));
        // After detaching, no answer arrives, so kind stays null.
        assertNull(host.kind);
    }
}
