/*
 * Maps thirty constructor calls of the map search SDK to shared instances, each fixed to one index
 * that selects a single case in create. create reads positional arguments from the map under the
 * keys var0, var1 and so on. It casts each one to the constructor's parameter type and appends
 * exactly one new object to the caller's list. Object arguments such as a Context or a LatLonPoint
 * are cast directly, so the map must already hold those Java objects. Numeric arguments go through
 * Number, so an Integer, Long or Double from the channel all convert.
 */
package factory;

import android.content.Context;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LatLonSharePoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchUtils;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.Photo;
import com.amap.api.services.poisearch.PoiItemExtension;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.SubPoiItem;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TimeInfo;
import com.amap.api.services.route.TruckStep;
import com.amap.api.services.share.ShareSearch;

import java.util.List;
import java.util.Map;

/**
 * Creates the map SDK's route step, share search, bus-line, core and POI objects for the Dart
 * side. Each shared instance is bound to one public constructor, and onMethodCall runs only the
 * case selected by the instance's index. A batch instance takes a List of argument maps and
 * answers one list of new objects in input order; any other instance takes one map and answers the
 * new object.
 */
public final class ShareBusFactoryGroup extends FactoryGroup {
	/**
	 * Field order follows the case numbers in create. Adding a constructor therefore needs a new
	 * case and a new field with the same index.
	 */
	public static final ShareBusFactoryGroup createTimeInfo = new ShareBusFactoryGroup(0, false);
	public static final ShareBusFactoryGroup createDriveStep = new ShareBusFactoryGroup(1, false);
	public static final ShareBusFactoryGroup createTruckStep = new ShareBusFactoryGroup(2, false);
	public static final ShareBusFactoryGroup createShareSearch = new ShareBusFactoryGroup(3, false);
	public static final ShareBusFactoryGroup createShareFromAndTo = new ShareBusFactoryGroup(4, false);
	public static final ShareBusFactoryGroup createShareWalkRouteQuery = new ShareBusFactoryGroup(5, false);
	public static final ShareBusFactoryGroup createShareDrivingRouteQuery = new ShareBusFactoryGroup(6, false);
	/**
	 * From index 7 on, every instance is built with batch set to true. Indices 0 to 6 are
	 * single-call instances.
	 */
	public static final ShareBusFactoryGroup createBatchBusLineItem = new ShareBusFactoryGroup(7, true);
	public static final ShareBusFactoryGroup createBatchBusStationSearch = new ShareBusFactoryGroup(8, true);
	public static final ShareBusFactoryGroup createBatchBusLineSearch = new ShareBusFactoryGroup(9, true);
	public static final ShareBusFactoryGroup createBatchBusLineQuery = new ShareBusFactoryGroup(10, true);
	public static final ShareBusFactoryGroup createBatchBusStationItem = new ShareBusFactoryGroup(11, true);
	public static final ShareBusFactoryGroup createBatchBusStationQuery = new ShareBusFactoryGroup(12, true);
	public static final ShareBusFactoryGroup createBatchAMapExceptionWithString = new ShareBusFactoryGroup(13, true);
	public static final ShareBusFactoryGroup createBatchAMapExceptionWithStringIntString = new ShareBusFactoryGroup(14, true);
	public static final ShareBusFactoryGroup createBatchAMapExceptionWithStringIntStringInt = new ShareBusFactoryGroup(15, true);
	public static final ShareBusFactoryGroup createBatchAMapException = new ShareBusFactoryGroup(16, true);
	public static final ShareBusFactoryGroup createBatchSearchUtils = new ShareBusFactoryGroup(17, true);
	public static final ShareBusFactoryGroup createBatchLatLonSharePoint = new ShareBusFactoryGroup(18, true);
	public static final ShareBusFactoryGroup createBatchLatLonPoint = new ShareBusFactoryGroup(19, true);
	public static final ShareBusFactoryGroup createBatchPoiItem = new ShareBusFactoryGroup(20, true);
	public static final ShareBusFactoryGroup createBatchSuggestionCity = new ShareBusFactoryGroup(21, true);
	public static final ShareBusFactoryGroup createBatchPhoto = new ShareBusFactoryGroup(22, true);
	public static final ShareBusFactoryGroup createBatchPhotoWithStrings = new ShareBusFactoryGroup(23, true);
	public static final ShareBusFactoryGroup createBatchSubPoiItem = new ShareBusFactoryGroup(24, true);
	public static final ShareBusFactoryGroup createBatchPoiItemExtension = new ShareBusFactoryGroup(25, true);
	public static final ShareBusFactoryGroup createBatchPoiSearchBoundWithPointAndInt = new ShareBusFactoryGroup(26, true);
	public static final ShareBusFactoryGroup createBatchPoiSearchBoundWithPointIntAndBoolean = new ShareBusFactoryGroup(27, true);
	public static final ShareBusFactoryGroup createBatchPoiSearchBoundWithTwoPoints = new ShareBusFactoryGroup(28, true);
	public static final ShareBusFactoryGroup createBatchPoiSearchBoundWithPointList = new ShareBusFactoryGroup(29, true);

	/**
	 * Appends one object for the constructor selected by methodIndex. An index with no case adds
	 * nothing, so the list comes back short instead of failing. A missing key makes a Number cast
	 * throw NullPointerException, and a wrong type throws ClassCastException. In a batch, objects
	 * appended before the failure stay in created.
	 */
	@Override
	void create(Map map, List<Object> created) throws Exception {
		switch (methodIndex) {
			case 0:
				// Cases without arguments never touch map, so any map works here, even null.
				created.add(new TimeInfo());
				break;
			case 1:
				created.add(new DriveStep());
				break;
			case 2:
				created.add(new TruckStep());
				break;
			case 3:
				// var0 must already be a Context object; it is cast, not built from a value.
				created.add(new ShareSearch((Context) map.get("var0")));
				break;
			case 4:
				created.add(new ShareSearch.ShareFromAndTo((LatLonPoint) map.get("var0"),
						(LatLonPoint) map.get("var1")));
				break;
			case 5:
				created.add(new ShareSearch.ShareWalkRouteQuery((ShareSearch.ShareFromAndTo) map.get("var0"),
						((Number) map.get("var1")).intValue()));
				break;
			case 6:
				created.add(new ShareSearch.ShareDrivingRouteQuery((ShareSearch.ShareFromAndTo) map.get("var0"),
						((Number) map.get("var1")).intValue()));
				break;
			case 7:
				created.add(new BusLineItem());
				break;
			case 8:
				created.add(new BusStationSearch((Context) map.get("var0"), (BusStationQuery) map.get("var1")));
				break;
			case 9:
				created.add(new BusLineSearch((Context) map.get("var0"), (BusLineQuery) map.get("var1")));
				break;
			case 10:
				created.add(new BusLineQuery((String) map.get("var0"),
						BusLineQuery.SearchType.values()[(Integer) map.get("var1")],
						(String) map.get("var2")));
				break;
			case 11:
				created.add(new BusStationItem());
				break;
			case 12:
				created.add(new BusStationQuery((String) map.get("var0"), (String) map.get("var1")));
				break;
			case 13:
				// Cases 13 to 16 cover AMapException's four constructors. The exception is created
				// and returned as a plain object, never thrown.
				created.add(new AMapException((String) map.get("var0")));
				break;
			case 14:
				created.add(new AMapException((String) map.get("var0"),
						((Number) map.get("var1")).intValue(),
						(String) map.get("var2")));
				break;
			case 15:
				created.add(new AMapException((String) map.get("var0"),
						((Number) map.get("var1")).intValue(),
						(String) map.get("var2"),
						((Number) map.get("var3")).intValue()));
				break;
			case 16:
				created.add(new AMapException());
				break;
			case 17:
				created.add(new SearchUtils());
				break;
			case 18:
				// doubleValue widens an integer from the channel, so 39 becomes 39.0. The order is
				// var0 then var1, exactly as the constructor takes them.
				created.add(new LatLonSharePoint(((Number) map.get("var0")).doubleValue(),
						((Number) map.get("var1")).doubleValue(),
						(String) map.get("var2")));
				break;
			case 19:
				created.add(new LatLonPoint(((Number) map.get("var0")).doubleValue(),
						((Number) map.get("var1")).doubleValue()));
				break;
			case 20:
				created.add(new PoiItem((String) map.get("var0"),
						(LatLonPoint) map.get("var1"),
						(String) map.get("var2"),
						(String) map.get("var3")));
				break;
			case 21:
				created.add(new SuggestionCity((String) map.get("var0"),
						(String) map.get("var1"),
						(String) map.get("var2"),
						((Number) map.get("var3")).intValue()));
				break;
			case 22:
				created.add(new Photo());
				break;
			case 23:
				created.add(new Photo((String) map.get("var0"), (String) map.get("var1")));
				break;
			case 24:
				created.add(new SubPoiItem((String) map.get("var0"),
						(LatLonPoint) map.get("var1"),
						(String) map.get("var2"),
						(String) map.get("var3")));
				break;
			case 25:
				created.add(new PoiItemExtension((String) map.get("var0"), (String) map.get("var1")));
				break;
			case 26:
				created.add(new PoiSearch.SearchBound((LatLonPoint) map.get("var0"),
						((Number) map.get("var1")).intValue()));
				break;
			case 27:
				created.add(new PoiSearch.SearchBound((LatLonPoint) map.get("var0"),
						((Number) map.get("var1")).intValue(),
						(Boolean) map.get("var2")));
				break;
			case 28:
				created.add(new PoiSearch.SearchBound((LatLonPoint) map.get("var0"),
						(LatLonPoint) map.get("var1")));
				break;
			case 29:
				// The raw List is passed through without checking its elements here.
				created.add(new PoiSearch.SearchBound((List) map.get("var0")));
				break;
		}
	}

	/**
	 * Passes both values unchanged to FactoryGroup. The inherited methodIndex is what create
	 * switches on.
	 */
	public ShareBusFactoryGroup(int methodIndex, boolean batch) {
		super(methodIndex, batch);
	}
}
