/*
 * Forwards Flutter method-channel calls to the AMap bus line and bus station search classes. Each
 * public constant is a shared handler. Its methodIndex picks one branch of onMethodCall, which
 * reads the receiver from the "__this__" entry of the argument map and any arguments from "var0"
 * to "var4". The branch then calls one SDK method and answers through the MethodChannel.Result.
 * When DebugLog is enabled, the call is traced to logcat before it runs. A Throwable thrown inside
 * the SDK call becomes result.error instead of escaping, except in the batch branch, which takes a
 * list of maps and replies with a list.
 */
package factory;

import android.util.Log;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.route.DistanceItem;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import plugin.ObjectFactories.MethodCallHandler;
import util.DebugLog;

/**
 * Holds no state besides methodIndex. The receiver always arrives with the call rather than living
 * on the handler, so one constant can serve any number of calls.
 */
public final class BusLineDispatcher implements MethodCallHandler {
	/**
	 * Each constant's number matches a case label in onMethodCall. If a number matched no label,
	 * the default branch would run instead of any failure being raised.
	 */
	public static final BusLineDispatcher BUS_LINE_QUERY_SET_CATEGORY = new BusLineDispatcher(0);
	public static final BusLineDispatcher BUS_LINE_QUERY_GET_EXTENSIONS = new BusLineDispatcher(1);
	public static final BusLineDispatcher BUS_LINE_QUERY_SET_EXTENSIONS = new BusLineDispatcher(2);
	/**
	 * Unlike its neighbours, this handler reads from DistanceItem and expects a list argument
	 * rather than a map (see case 3).
	 */
	public static final BusLineDispatcher DISTANCE_ITEM_CONSTANT_BATCH = new BusLineDispatcher(3);
	public static final BusLineDispatcher BUS_LINE_QUERY_CLONE = new BusLineDispatcher(4);
	public static final BusLineDispatcher BUS_LINE_QUERY_WEAK_EQUALS = new BusLineDispatcher(5);
	/**
	 * This is the only constant whose branch calls a static SDK method, so its call carries no
	 * "__this__" entry.
	 */
	public static final BusLineDispatcher BUS_LINE_RESULT_CREATE_PAGED_RESULT = new BusLineDispatcher(6);
	public static final BusLineDispatcher BUS_LINE_RESULT_GET_PAGE_COUNT = new BusLineDispatcher(7);
	public static final BusLineDispatcher BUS_LINE_RESULT_GET_QUERY = new BusLineDispatcher(8);
	public static final BusLineDispatcher BUS_LINE_RESULT_GET_SEARCH_SUGGESTION_KEYWORDS = new BusLineDispatcher(9);
	public static final BusLineDispatcher BUS_LINE_RESULT_GET_SEARCH_SUGGESTION_CITIES = new BusLineDispatcher(10);
	public static final BusLineDispatcher BUS_LINE_RESULT_GET_BUS_LINES = new BusLineDispatcher(11);
	public static final BusLineDispatcher BUS_STATION_ITEM_GET_BUS_STATION_ID = new BusLineDispatcher(12);
	public static final BusLineDispatcher BUS_STATION_ITEM_SET_BUS_STATION_ID = new BusLineDispatcher(13);
	public static final BusLineDispatcher BUS_LINE_ITEM_GET_DISTANCE = new BusLineDispatcher(14);
	public static final BusLineDispatcher BUS_STATION_ITEM_GET_BUS_STATION_NAME = new BusLineDispatcher(15);
	public static final BusLineDispatcher BUS_STATION_ITEM_SET_BUS_STATION_NAME = new BusLineDispatcher(16);
	public static final BusLineDispatcher BUS_STATION_ITEM_GET_LAT_LON_POINT = new BusLineDispatcher(17);
	public static final BusLineDispatcher BUS_STATION_ITEM_SET_LAT_LON_POINT = new BusLineDispatcher(18);
	public static final BusLineDispatcher BUS_STATION_ITEM_GET_CITY_CODE = new BusLineDispatcher(19);
	public static final BusLineDispatcher BUS_STATION_ITEM_SET_CITY_CODE = new BusLineDispatcher(20);
	public static final BusLineDispatcher BUS_STATION_ITEM_GET_AD_CODE = new BusLineDispatcher(21);
	public static final BusLineDispatcher BUS_STATION_ITEM_SET_AD_CODE = new BusLineDispatcher(22);
	public static final BusLineDispatcher BUS_STATION_ITEM_GET_BUS_LINE_ITEMS = new BusLineDispatcher(23);
	public static final BusLineDispatcher BUS_STATION_ITEM_SET_BUS_LINE_ITEMS = new BusLineDispatcher(24);
	public static final BusLineDispatcher BUS_LINE_ITEM_SET_DISTANCE = new BusLineDispatcher(25);
	public static final BusLineDispatcher BUS_STATION_QUERY_GET_QUERY_STRING = new BusLineDispatcher(26);
	public static final BusLineDispatcher BUS_STATION_QUERY_GET_CITY = new BusLineDispatcher(27);
	public static final BusLineDispatcher BUS_STATION_QUERY_GET_PAGE_SIZE = new BusLineDispatcher(28);
	/**
	 * Index 29 has no case label of its own; it reaches getPageNumber through the default branch.
	 */
	public static final BusLineDispatcher BUS_STATION_QUERY_GET_PAGE_NUMBER = new BusLineDispatcher(29);

	/**
	 * Fixed at construction and never changed, so a shared constant always runs the same branch.
	 */
	public final int methodIndex;

	@Override
	public final void onMethodCall(Object object, MethodChannel.Result result) {
		// Cases appear from high to low index with default first. Their textual order has no
		// effect, since only the label decides which branch runs.
		switch (methodIndex) {
			// Serves index 29 and also any index with no label, including negative values and
			// values above 29.
			default: {
				BusStationQuery busStationQuery = (BusStationQuery) ((Map) object).get("__this__");
				if (DebugLog.isEnabled()) {
					// The receiver is concatenated into the message, so the logged text is its
					// toString() result. With tracing off, this string is never built.
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusStationQuery@" + busStationQuery + "::getPageNumber()");
				}
				Integer pageNumber;
				try {
					// The value is held as an Integer because result.success takes an Object.
					pageNumber = busStationQuery.getPageNumber();
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					// Both paths send the same error; the enabled path only logs the heap first.
					if (!DebugLog.isEnabled()) {
						// The throwable's message is sent as the error code, and the message and
						// details fields are null. A Throwable with no message therefore produces
						// a null code.
						result.error(throwable.getMessage(), null, null);
						return;
					}
					// Logs the string form of DebugLog.getHeap() under the tag "Current HEAP: ",
					// and only when tracing is enabled.
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				// Reached only when the SDK call returns normally. Every path in the branch ends
				// with return, so the branch sends at most one reply.
				result.success(pageNumber);
				return;
			}
			// Same flow as the default branch, but for getPageSize; it also takes no argument
			// beyond the receiver.
			case 28: {
				BusStationQuery busStationQuery = (BusStationQuery) ((Map) object).get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusStationQuery@" + busStationQuery + "::getPageSize()");
				}
				Integer pageSize;
				try {
					pageSize = busStationQuery.getPageSize();
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(pageSize);
				return;
			}
			case 27: {
				BusStationQuery busStationQuery = (BusStationQuery) ((Map) object).get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusStationQuery@" + busStationQuery + "::getCity()");
				}
				String city;
				try {
					// A null city from the SDK is passed on as a null success value, not as an
					// error.
					city = busStationQuery.getCity();
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				// Getter branches reply with the returned value itself; setter branches reply with
				// null.
				result.success(city);
				return;
			}
			case 26: {
				BusStationQuery busStationQuery = (BusStationQuery) ((Map) object).get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusStationQuery@" + busStationQuery + "::getQueryString()");
				}
				String queryString;
				try {
					queryString = busStationQuery.getQueryString();
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(queryString);
				return;
			}
			case 25: {
				// Setter branch: the new value comes from "var1" and the receiver from "__this__",
				// and the reply is success(null) once the setter returns.
				Map map = (Map) object;
				// Declared as Number so any numeric type the channel decodes, such as Integer or
				// Double, is accepted. A non-numeric value still fails this cast outside the try.
				Number number = (Number) map.get("var1");
				BusLineItem busLineItem = (BusLineItem) map.get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusLineItem@" + busLineItem + "::setDistance(" + number + ")");
				}
				try {
					// floatValue narrows to the float that setDistance takes. For example, a
					// Double 1.25 becomes exactly 1.25f, while 0.1 becomes the nearest float. A
					// null "var1" throws NullPointerException here, inside the try, so it turns
					// into result.error.
					busLineItem.setDistance(number.floatValue());
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(null);
				return;
			}
			case 24: {
				Map map = (Map) object;
				// This is a raw List, so its elements are not checked against BusLineItem when
				// handed to setBusLineItems. A wrong element type only fails later, wherever an
				// element is read as a BusLineItem.
				List list = (List) map.get("var1");
				BusStationItem busStationItem = (BusStationItem) map.get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusStationItem@" + busStationItem + "::setBusLineItems(" + list + ")");
				}
				try {
					// The list reference is handed over as received; this branch makes no copy of
					// it.
					busStationItem.setBusLineItems(list);
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(null);
				return;
			}
			case 23: {
				BusStationItem busStationItem = (BusStationItem) ((Map) object).get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusStationItem@" + busStationItem + "::getBusLineItems()");
				}
				List<BusLineItem> busLineItems;
				try {
					// The list object the SDK returns is passed to result.success as is; nothing
					// here copies or filters it.
					busLineItems = busStationItem.getBusLineItems();
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(busLineItems);
				return;
			}
			case 22: {
				Map map = (Map) object;
				// A null "var1" passes the String cast and reaches setAdCode as null. Only a
				// non-String value fails, with ClassCastException before the try.
				String adCode = (String) map.get("var1");
				BusStationItem busStationItem = (BusStationItem) map.get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusStationItem@" + busStationItem + "::setAdCode(" + adCode + ")");
				}
				try {
					busStationItem.setAdCode(adCode);
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(null);
				return;
			}
			case 21: {
				BusStationItem busStationItem = (BusStationItem) ((Map) object).get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusStationItem@" + busStationItem + "::getAdCode()");
				}
				String adCode;
				try {
					adCode = busStationItem.getAdCode();
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(adCode);
				return;
			}
			case 20: {
				Map map = (Map) object;
				// Same flow as the ad code setter; the city code is taken as a String from "var1".
				String cityCode = (String) map.get("var1");
				BusStationItem busStationItem = (BusStationItem) map.get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusStationItem@" + busStationItem + "::setCityCode(" + cityCode + ")");
				}
				try {
					busStationItem.setCityCode(cityCode);
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(null);
				return;
			}
			case 19: {
				BusStationItem busStationItem = (BusStationItem) ((Map) object).get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusStationItem@" + busStationItem + "::getCityCode()");
				}
				String cityCode;
				try {
					cityCode = busStationItem.getCityCode();
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(cityCode);
				return;
			}
			case 18: {
				Map map = (Map) object;
				// The point must already be a LatLonPoint object in the map. A plain map or list
				// of coordinates fails this cast before the try is entered.
				LatLonPoint latLonPoint = (LatLonPoint) map.get("var1");
				BusStationItem busStationItem = (BusStationItem) map.get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusStationItem@" + busStationItem + "::setLatLonPoint(" + latLonPoint + ")");
				}
				try {
					busStationItem.setLatLonPoint(latLonPoint);
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(null);
				return;
			}
			case 17: {
				BusStationItem busStationItem = (BusStationItem) ((Map) object).get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusStationItem@" + busStationItem + "::getLatLonPoint()");
				}
				LatLonPoint latLonPoint;
				try {
					// The LatLonPoint object held by the station item is returned as the reply
					// value, including null if the item has none.
					latLonPoint = busStationItem.getLatLonPoint();
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(latLonPoint);
				return;
			}
			case 16: {
				Map map = (Map) object;
				// The station name is read from "var1" as a String; null is passed through to the
				// setter unchanged.
				String busStationName = (String) map.get("var1");
				BusStationItem busStationItem = (BusStationItem) map.get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusStationItem@" + busStationItem + "::setBusStationName(" + busStationName + ")");
				}
				try {
					busStationItem.setBusStationName(busStationName);
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(null);
				return;
			}
			case 15: {
				BusStationItem busStationItem = (BusStationItem) ((Map) object).get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusStationItem@" + busStationItem + "::getBusStationName()");
				}
				String busStationName;
				try {
					busStationName = busStationItem.getBusStationName();
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(busStationName);
				return;
			}
			case 14: {
				// The receiver here is a BusLineItem, not a station item, even though the
				// surrounding cases handle BusStationItem.
				BusLineItem busLineItem = (BusLineItem) ((Map) object).get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusLineItem@" + busLineItem + "::getDistance()");
				}
				Float distance;
				try {
					// Float.valueOf boxes the returned distance so it can be sent as the success
					// value.
					distance = Float.valueOf(busLineItem.getDistance());
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(distance);
				return;
			}
			case 13: {
				Map map = (Map) object;
				// The station id is read from "var1" as a String, the same way as the name and
				// code setters.
				String busStationId = (String) map.get("var1");
				BusStationItem busStationItem = (BusStationItem) map.get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusStationItem@" + busStationItem + "::setBusStationId(" + busStationId + ")");
				}
				try {
					busStationItem.setBusStationId(busStationId);
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(null);
				return;
			}
			case 12: {
				BusStationItem busStationItem = (BusStationItem) ((Map) object).get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusStationItem@" + busStationItem + "::getBusStationId()");
				}
				String busStationId;
				try {
					busStationId = busStationItem.getBusStationId();
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(busStationId);
				return;
			}
			case 11: {
				// Cases 7 to 11 all take a BusLineResult receiver and only read from it.
				BusLineResult busLineResult = (BusLineResult) ((Map) object).get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusLineResult@" + busLineResult + "::getBusLines()");
				}
				List<BusLineItem> busLines;
				try {
					// The returned list of bus lines is sent unchanged; an empty list is replied
					// as an empty list.
					busLines = busLineResult.getBusLines();
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(busLines);
				return;
			}
			case 10: {
				BusLineResult busLineResult = (BusLineResult) ((Map) object).get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusLineResult@" + busLineResult + "::getSearchSuggestionCities()");
				}
				List<SuggestionCity> suggestionCities;
				try {
					// A null or empty suggestion list is sent unchanged as the reply.
					suggestionCities = busLineResult.getSearchSuggestionCities();
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(suggestionCities);
				return;
			}
			case 9: {
				BusLineResult busLineResult = (BusLineResult) ((Map) object).get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusLineResult@" + busLineResult + "::getSearchSuggestionKeywords()");
				}
				List<String> suggestionKeywords;
				try {
					// Same read-only flow for the keyword suggestions, returned as the SDK's list
					// of strings.
					suggestionKeywords = busLineResult.getSearchSuggestionKeywords();
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(suggestionKeywords);
				return;
			}
			case 8: {
				BusLineResult busLineResult = (BusLineResult) ((Map) object).get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusLineResult@" + busLineResult + "::getQuery()");
				}
				BusLineQuery busLineQuery;
				try {
					// Returns the BusLineQuery object held by the result, not a copy made here.
					busLineQuery = busLineResult.getQuery();
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(busLineQuery);
				return;
			}
			case 7: {
				BusLineResult busLineResult = (BusLineResult) ((Map) object).get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusLineResult@" + busLineResult + "::getPageCount()");
				}
				Integer pageCount;
				try {
					// The page count is held as an Integer so it can be passed to result.success.
					pageCount = busLineResult.getPageCount();
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(pageCount);
				return;
			}
			case 6: {
				// Static factory branch: there is no receiver, and the five arguments arrive as
				// "var0" to "var4" in parameter order.
				Map map = (Map) object;
				BusLineQuery busLineQuery = (BusLineQuery) map.get("var0");
				Number number = (Number) map.get("var1");
				List list = (List) map.get("var2");
				List list2 = (List) map.get("var3");
				// "var2" and "var3" accept any List, but "var4" must be an ArrayList or a
				// subclass, or this cast throws before the try.
				ArrayList arrayList = (ArrayList) map.get("var4");
				if (DebugLog.isEnabled()) {
					// The arguments are joined without separators, so the logged text runs them
					// together.
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusLineResult::createPagedResult(" + busLineQuery + number + list + list2 + arrayList + ")");
				}
				BusLineResult busLineResult;
				try {
					// intValue truncates toward zero, so a count sent as 2.9 becomes 2. A null
					// "var1" throws here, inside the try, and becomes result.error.
					busLineResult = BusLineResult.createPagedResult(busLineQuery, number.intValue(), list, list2, arrayList);
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				// The newly created BusLineResult is itself the success value.
				result.success(busLineResult);
				return;
			}
			case 5: {
				Map map = (Map) object;
				// Both objects are BusLineQuery: "var1" is the argument compared against, and
				// "__this__" is the receiver.
				BusLineQuery busLineQuery = (BusLineQuery) map.get("var1");
				BusLineQuery thisQuery = (BusLineQuery) map.get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusLineQuery@" + thisQuery + "::weakEquals(" + busLineQuery + ")");
				}
				Boolean equal;
				try {
					// The comparison is whatever BusLineQuery.weakEquals defines; its boolean
					// result is boxed into the reply.
					equal = thisQuery.weakEquals(busLineQuery);
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(equal);
				return;
			}
			case 4: {
				BusLineQuery busLineQuery = (BusLineQuery) ((Map) object).get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusLineQuery@" + busLineQuery + "::clone()");
				}
				BusLineQuery copy;
				try {
					// The object returned by clone is what is sent back, not the receiver.
					copy = busLineQuery.clone();
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(copy);
				return;
			}
			case 3: {
				// Batch call: one constant value per DistanceItem in the list
				ArrayList arrayList = new ArrayList();
				// n indexes the incoming list, and size() is re-read on each pass of the loop.
				int n = 0;
				// An empty list skips the loop and replies with an empty list. Each element must
				// be a Map, or the cast on the next line throws.
				while (n < ((List) object).size()) {
					DistanceItem distanceItem = (DistanceItem) ((Map) ((List) object).get(n)).get("__this__");
					// A missing receiver throws here, outside any try, so the whole batch fails
					// and no partial list is sent.
					// One entry is added per input item, in input order, so the output has the
					// same size as the input. For example, two items give [3, 3].
					arrayList.add(distanceItem.ERROR_CODE_NOT_IN_CHINA);
					n += 1;
				}
				// This branch writes no DebugLog trace and no heap log, and nothing in it is
				// caught.
				result.success(arrayList);
				return;
			}
			case 2: {
				Map map = (Map) object;
				// The extensions value is read as a String from "var1" and passed to the setter
				// unchanged, including null.
				String extensions = (String) map.get("var1");
				BusLineQuery busLineQuery = (BusLineQuery) map.get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusLineQuery@" + busLineQuery + "::setExtensions(" + extensions + ")");
				}
				try {
					busLineQuery.setExtensions(extensions);
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(null);
				return;
			}
			case 1: {
				BusLineQuery busLineQuery = (BusLineQuery) ((Map) object).get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusLineQuery@" + busLineQuery + "::getExtensions()");
				}
				String extensions;
				try {
					// The current extensions string is returned as stored by the query, possibly
					// null.
					extensions = busLineQuery.getExtensions();
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(extensions);
				return;
			}
			case 0: {
				Map map = (Map) object;
				// "var1" is an enum ordinal: values()[i] picks the i-th declared SearchType, so 0
				// selects the first constant. This runs before the try, so a null entry or an
				// index outside 0 to values().length - 1 throws out of onMethodCall instead of
				// reaching result.error.
				BusLineQuery.SearchType searchType = BusLineQuery.SearchType.values()[((Integer) map.get("var1")).intValue()];
				BusLineQuery busLineQuery = (BusLineQuery) map.get("__this__");
				if (DebugLog.isEnabled()) {
					Log.d("fluttify-java", "fluttify-java: com.amap.api.services.busline.BusLineQuery@" + busLineQuery + "::setCategory(" + searchType + ")");
				}
				try {
					// Only the enum constant chosen above is passed; the ordinal itself is not
					// kept.
					busLineQuery.setCategory(searchType);
				}
				catch (Throwable throwable) {
					throwable.printStackTrace();
					if (!DebugLog.isEnabled()) {
						result.error(throwable.getMessage(), null, null);
						return;
					}
					Log.d("Current HEAP: ", DebugLog.getHeap().toString());
					result.error(throwable.getMessage(), null, null);
					return;
				}
				result.success(null);
				return;
			}
		}
	}

	/**
	 * The constructor is public, so indices beyond the listed constants can be created. Any index
	 * without a case label behaves like index 29.
	 */
	public BusLineDispatcher(int methodIndex) {
		this.methodIndex = methodIndex;
	}
}
