/*
 * Builds one name-to-handler table when the engine attaches, then opens the channel and routes
 * every incoming call through it. The table starts as a copy of the registry's factory handlers,
 * with the bus-line, bus-station and distance-item operations added on top. Keys have the form
 * class name, two colons, method name, and a trailing _batch marks a batch entry. onMethodCall
 * only looks up the name and delegates. Each handler answers the Result itself, and the plug-in
 * turns any thrown exception into an error reply.
 */
package plugin;

import factory.BusLineDispatcher;
import factory.ObjectFactoryRegistry;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * The plug-in that Flutter attaches. It opens one channel and answers each call by the handler
 * registered under the call's method name: the object factories and the bus-line operations.
 */
public class ObjectFactories implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * The Dart side must open a channel with exactly this name, or no call ever reaches this
     * plug-in.
     */
    public static final String CHANNEL = "mapsearch/object_factories";

    /**
     * One channel method. args is a Map for a single call and a List of such maps for a batch.
     */
    public interface MethodCallHandler {
        /**
         * A handler must answer result itself; the plug-in answers only when the handler throws.
         */
        void onMethodCall(Object args, MethodChannel.Result result) throws Exception;
    }

    private MethodChannel channel;
    /**
     * Filled once in onAttachedToEngine and only read afterwards; it is null until the plug-in
     * attaches.
     */
    private Map<String, MethodCallHandler> handlers;

    @Override
    @SuppressWarnings("unchecked")
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        // Copying into a new HashMap keeps the puts below out of the registry's own map. A put
        // whose key the registry already uses replaces that entry in this copy.
        handlers = new HashMap<>(ObjectFactoryRegistry.getObjectFactories());
        handlers.put("com.amap.api.services.busline.BusLineQuery::setCategory", BusLineDispatcher.BUS_LINE_QUERY_SET_CATEGORY);
        handlers.put("com.amap.api.services.busline.BusLineQuery::getExtensions", BusLineDispatcher.BUS_LINE_QUERY_GET_EXTENSIONS);
        handlers.put("com.amap.api.services.busline.BusLineQuery::setExtensions", BusLineDispatcher.BUS_LINE_QUERY_SET_EXTENSIONS);
        // This name ends in _batch, so its args are expected as a List of maps rather than a
        // single map.
        handlers.put("com.amap.api.services.route.DistanceItem::get_ERROR_CODE_NOT_IN_CHINA_batch", BusLineDispatcher.DISTANCE_ITEM_CONSTANT_BATCH);
        handlers.put("com.amap.api.services.busline.BusLineQuery::clone", BusLineDispatcher.BUS_LINE_QUERY_CLONE);
        handlers.put("com.amap.api.services.busline.BusLineQuery::weakEquals", BusLineDispatcher.BUS_LINE_QUERY_WEAK_EQUALS);
        handlers.put("com.amap.api.services.busline.BusLineResult::createPagedResult", BusLineDispatcher.BUS_LINE_RESULT_CREATE_PAGED_RESULT);
        handlers.put("com.amap.api.services.busline.BusLineResult::getPageCount", BusLineDispatcher.BUS_LINE_RESULT_GET_PAGE_COUNT);
        handlers.put("com.amap.api.services.busline.BusLineResult::getQuery", BusLineDispatcher.BUS_LINE_RESULT_GET_QUERY);
        handlers.put("com.amap.api.services.busline.BusLineResult::getSearchSuggestionKeywords", BusLineDispatcher.BUS_LINE_RESULT_GET_SEARCH_SUGGESTION_KEYWORDS);
        handlers.put("com.amap.api.services.busline.BusLineResult::getSearchSuggestionCities", BusLineDispatcher.BUS_LINE_RESULT_GET_SEARCH_SUGGESTION_CITIES);
        handlers.put("com.amap.api.services.busline.BusLineResult::getBusLines", BusLineDispatcher.BUS_LINE_RESULT_GET_BUS_LINES);
        handlers.put("com.amap.api.services.busline.BusStationItem::getBusStationId", BusLineDispatcher.BUS_STATION_ITEM_GET_BUS_STATION_ID);
        handlers.put("com.amap.api.services.busline.BusStationItem::setBusStationId", BusLineDispatcher.BUS_STATION_ITEM_SET_BUS_STATION_ID);
        handlers.put("com.amap.api.services.busline.BusLineItem::getDistance", BusLineDispatcher.BUS_LINE_ITEM_GET_DISTANCE);
        handlers.put("com.amap.api.services.busline.BusStationItem::getBusStationName", BusLineDispatcher.BUS_STATION_ITEM_GET_BUS_STATION_NAME);
        handlers.put("com.amap.api.services.busline.BusStationItem::setBusStationName", BusLineDispatcher.BUS_STATION_ITEM_SET_BUS_STATION_NAME);
        handlers.put("com.amap.api.services.busline.BusStationItem::getLatLonPoint", BusLineDispatcher.BUS_STATION_ITEM_GET_LAT_LON_POINT);
        handlers.put("com.amap.api.services.busline.BusStationItem::setLatLonPoint", BusLineDispatcher.BUS_STATION_ITEM_SET_LAT_LON_POINT);
        handlers.put("com.amap.api.services.busline.BusStationItem::getCityCode", BusLineDispatcher.BUS_STATION_ITEM_GET_CITY_CODE);
        handlers.put("com.amap.api.services.busline.BusStationItem::setCityCode", BusLineDispatcher.BUS_STATION_ITEM_SET_CITY_CODE);
        handlers.put("com.amap.api.services.busline.BusStationItem::getAdCode", BusLineDispatcher.BUS_STATION_ITEM_GET_AD_CODE);
        handlers.put("com.amap.api.services.busline.BusStationItem::setAdCode", BusLineDispatcher.BUS_STATION_ITEM_SET_AD_CODE);
        handlers.put("com.amap.api.services.busline.BusStationItem::getBusLineItems", BusLineDispatcher.BUS_STATION_ITEM_GET_BUS_LINE_ITEMS);
        handlers.put("com.amap.api.services.busline.BusStationItem::setBusLineItems", BusLineDispatcher.BUS_STATION_ITEM_SET_BUS_LINE_ITEMS);
        handlers.put("com.amap.api.services.busline.BusLineItem::setDistance", BusLineDispatcher.BUS_LINE_ITEM_SET_DISTANCE);
        handlers.put("com.amap.api.services.busline.BusStationQuery::getQueryString", BusLineDispatcher.BUS_STATION_QUERY_GET_QUERY_STRING);
        handlers.put("com.amap.api.services.busline.BusStationQuery::getCity", BusLineDispatcher.BUS_STATION_QUERY_GET_CITY);
        handlers.put("com.amap.api.services.busline.BusStationQuery::getPageSize", BusLineDispatcher.BUS_STATION_QUERY_GET_PAGE_SIZE);
        handlers.put("com.amap.api.services.busline.BusStationQuery::getPageNumber", BusLineDispatcher.BUS_STATION_QUERY_GET_PAGE_NUMBER);
        // The channel is opened only after the table is complete, so no call can find a
        // half-filled map.
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Only the channel handler is cleared; the handler table stays until the next attach
        // rebuilds it.
        channel.setMethodCallHandler(null);
    }

    /**
     * An unknown name answers notImplemented; an exception thrown out of a handler answers an
     * error whose code is the exception's message.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Lookup is an exact string match on the full name, including the class prefix.
        MethodCallHandler handler = handlers.get(call.method);
        if (handler == null) {
            result.notImplemented();
            return;
        }
        try {
            // call.arguments is passed through untyped. Each handler decides whether it expects a
            // Map or a List.
            handler.onMethodCall(call.arguments, result);
        } catch (Exception e) {
            e.printStackTrace();
            // The exception's message becomes the error code, so an exception without a message
            // produces a null code and no details.
            result.error(e.getMessage(), null, null);
        }
    }
}
