/*
 * Maps 26 case indexes, 0 to 25, each to one constructor call; the static fields fix which index
 * each instance uses. Arguments are read by key from the map and cast straight to the parameter
 * types. A missing key therefore passes null to an object parameter but throws a
 * NullPointerException for a numeric one, which is unboxed first. The last four fields are
 * WeatherGeocodeFactoryGroup instances, so their indexes follow that group's numbering, not the
 * cases here.
 */
package factory;

import android.content.Context;

import com.amap.api.services.cloud.CloudImage;
import com.amap.api.services.cloud.CloudItem;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.nearby.NearbyInfo;
import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.nearby.NearbySearchResult;
import com.amap.api.services.nearby.UploadInfo;
import com.amap.api.services.road.Crossroad;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.routepoisearch.RoutePOIItem;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.amap.api.services.routepoisearch.RoutePOISearchQuery;
import com.amap.api.services.routepoisearch.RoutePOISearchResult;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.WeatherSearchQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Creates the map SDK's route, road, nearby, route POI, cloud, weather-query and batch district
 * objects for the Dart side. Each shared instance is bound to one public constructor, and
 * onMethodCall runs only the case selected by the instance's index. A batch instance takes a List
 * of argument maps and answers one list of new objects in input order; any other instance takes
 * one map and answers the new object.
 */
public final class CloudAndSearchFactoryGroup extends FactoryGroup {
	/**
	 * Field order follows case order, so the nth field here uses index n-1. A new constructor
	 * needs both a new case and a field with the next free index, 26.
	 */
	public static final CloudAndSearchFactoryGroup createWalkPath = new CloudAndSearchFactoryGroup(0, false);
	public static final CloudAndSearchFactoryGroup createRouteBusLineItem = new CloudAndSearchFactoryGroup(1, false);
	public static final CloudAndSearchFactoryGroup createDrivePlanQueryWithFromAndTo = new CloudAndSearchFactoryGroup(2, false);
	public static final CloudAndSearchFactoryGroup createCrossroad = new CloudAndSearchFactoryGroup(3, false);
	public static final CloudAndSearchFactoryGroup createNearbyInfo = new CloudAndSearchFactoryGroup(4, false);
	public static final CloudAndSearchFactoryGroup createUploadInfo = new CloudAndSearchFactoryGroup(5, false);
	public static final CloudAndSearchFactoryGroup createNearbySearchResult = new CloudAndSearchFactoryGroup(6, false);
	public static final CloudAndSearchFactoryGroup createNearbyQuery = new CloudAndSearchFactoryGroup(7, false);
	public static final CloudAndSearchFactoryGroup createRoutePoiItem = new CloudAndSearchFactoryGroup(8, false);
	public static final CloudAndSearchFactoryGroup createRoutePoiSearch = new CloudAndSearchFactoryGroup(9, false);
	public static final CloudAndSearchFactoryGroup createRoutePoiSearchResult = new CloudAndSearchFactoryGroup(10, false);
	public static final CloudAndSearchFactoryGroup createRoutePoiSearchQueryWithTwoPoints = new CloudAndSearchFactoryGroup(11, false);
	public static final CloudAndSearchFactoryGroup createRoutePoiSearchQueryWithPointList = new CloudAndSearchFactoryGroup(12, false);
	public static final CloudAndSearchFactoryGroup createCloudItem = new CloudAndSearchFactoryGroup(13, false);
	public static final CloudAndSearchFactoryGroup createCloudSearchQuery = new CloudAndSearchFactoryGroup(14, false);
	public static final CloudAndSearchFactoryGroup createCloudSearch = new CloudAndSearchFactoryGroup(15, false);
	public static final CloudAndSearchFactoryGroup createCloudSearchBoundWithPointAndInt = new CloudAndSearchFactoryGroup(16, false);
	public static final CloudAndSearchFactoryGroup createCloudSearchBoundWithTwoPoints = new CloudAndSearchFactoryGroup(17, false);
	public static final CloudAndSearchFactoryGroup createCloudSearchBoundWithPointList = new CloudAndSearchFactoryGroup(18, false);
	public static final CloudAndSearchFactoryGroup createCloudSearchBoundWithString = new CloudAndSearchFactoryGroup(19, false);
	public static final CloudAndSearchFactoryGroup createCloudImage = new CloudAndSearchFactoryGroup(20, false);
	public static final CloudAndSearchFactoryGroup createSortingrulesWithStringAndBoolean = new CloudAndSearchFactoryGroup(21, false);
	public static final CloudAndSearchFactoryGroup createSortingrulesWithInt = new CloudAndSearchFactoryGroup(22, false);
	public static final CloudAndSearchFactoryGroup createCloudItemDetail = new CloudAndSearchFactoryGroup(23, false);
	public static final CloudAndSearchFactoryGroup createLocalDayWeatherForecast = new CloudAndSearchFactoryGroup(24, false);
	public static final CloudAndSearchFactoryGroup createWeatherSearchQueryWithStringAndInt = new CloudAndSearchFactoryGroup(25, false);
	/**
	 * These indexes, 17 to 20, belong to WeatherGeocodeFactoryGroup. In this class the same
	 * numbers would build CloudSearch bounds and a CloudImage.
	 */
	public static final WeatherGeocodeFactoryGroup createBatchDistrictSearchQuery = new WeatherGeocodeFactoryGroup(17, true);
	public static final WeatherGeocodeFactoryGroup createBatchDistrictSearchQueryWithStringsAndInt = new WeatherGeocodeFactoryGroup(18, true);
	public static final WeatherGeocodeFactoryGroup createBatchDistrictSearchQueryWithAllParams = new WeatherGeocodeFactoryGroup(19, true);
	public static final WeatherGeocodeFactoryGroup createBatchDistrictSearch = new WeatherGeocodeFactoryGroup(20, true);

	@Override
	void create(Map map, List<Object> created) throws Exception {
		// There is no default branch, so an index outside 0 to 25 leaves created unchanged.
		switch (methodIndex) {
			case 0:
				created.add(new WalkPath());
				break;
			case 1:
				created.add(new RouteBusLineItem());
				break;
			case 2:
				// intValue truncates a fractional number, so 2.9 passed as var1 becomes 2. A
				// missing var1, var2 or var3 throws before the constructor runs, while a missing
				// var0 passes null.
				created.add(new RouteSearch.DrivePlanQuery((RouteSearch.FromAndTo) map.get("var0"),
						((Number) map.get("var1")).intValue(),
						((Number) map.get("var2")).intValue(),
						((Number) map.get("var3")).intValue()));
				break;
			case 3:
				created.add(new Crossroad());
				break;
			case 4:
				created.add(new NearbyInfo());
				break;
			case 5:
				created.add(new UploadInfo());
				break;
			case 6:
				created.add(new NearbySearchResult());
				break;
			case 7:
				created.add(new NearbySearch.NearbyQuery());
				break;
			case 8:
				created.add(new RoutePOIItem());
				break;
			case 9:
				// var0 must already be an Android Context object in the map. Any other type fails
				// the cast with a ClassCastException, and a missing key gives the constructor
				// null.
				created.add(new RoutePOISearch((Context) map.get("var0"), (RoutePOISearchQuery) map.get("var1")));
				break;
			case 10:
				// The cast needs an ArrayList itself, not just any List, and checks none of its
				// elements. Case 12 below accepts any List.
				created.add(new RoutePOISearchResult((ArrayList) map.get("var0"),
						(RoutePOISearchQuery) map.get("var1")));
				break;
			case 11:
				// var3 is cast to Integer directly rather than read through Number. It indexes the
				// enum's values() array: 1 picks the second declared constant, and a value below 0
				// or not less than the constant count throws ArrayIndexOutOfBoundsException.
				created.add(new RoutePOISearchQuery((LatLonPoint) map.get("var0"),
						(LatLonPoint) map.get("var1"),
						((Number) map.get("var2")).intValue(),
						RoutePOISearch.RoutePOISearchType.values()[(Integer) map.get("var3")],
						((Number) map.get("var4")).intValue()));
				break;
			case 12:
				// This is the same enum lookup as case 11, but the type comes from var1 and the
				// int from var2. var0 is a raw List whose elements are not checked here.
				created.add(new RoutePOISearchQuery((List) map.get("var0"),
						RoutePOISearch.RoutePOISearchType.values()[(Integer) map.get("var1")],
						((Number) map.get("var2")).intValue()));
				break;
			case 13:
				created.add(new CloudItem((String) map.get("var0"),
						(LatLonPoint) map.get("var1"),
						(String) map.get("var2"),
						(String) map.get("var3")));
				break;
			case 14:
				// var2 has the CloudSearch.SearchBound type that cases 16 to 19 of this group
				// create.
				created.add(new CloudSearch.Query((String) map.get("var0"),
						(String) map.get("var1"),
						(CloudSearch.SearchBound) map.get("var2")));
				break;
			case 15:
				created.add(new CloudSearch((Context) map.get("var0")));
				break;
			case 16:
				// The four SearchBound overloads, cases 16 to 19, are told apart only by index.
				// For example, sending two points to index 16 fails when var1 is cast to Number.
				created.add(new CloudSearch.SearchBound((LatLonPoint) map.get("var0"),
						((Number) map.get("var1")).intValue()));
				break;
			case 17:
				created.add(new CloudSearch.SearchBound((LatLonPoint) map.get("var0"),
						(LatLonPoint) map.get("var1")));
				break;
			case 18:
				created.add(new CloudSearch.SearchBound((List) map.get("var0")));
				break;
			case 19:
				created.add(new CloudSearch.SearchBound((String) map.get("var0")));
				break;
			case 20:
				created.add(new CloudImage((String) map.get("var0"),
						(String) map.get("var1"),
						(String) map.get("var2")));
				break;
			case 21:
				// var1 is cast to Boolean, so it must be a boolean value, not a number such as 1.
				created.add(new CloudSearch.Sortingrules((String) map.get("var0"), (Boolean) map.get("var1")));
				break;
			case 22:
				// This overload takes only a number, so 0.5 becomes 0 through intValue.
				created.add(new CloudSearch.Sortingrules(((Number) map.get("var0")).intValue()));
				break;
			case 23:
				created.add(new CloudItemDetail((String) map.get("var0"),
						(LatLonPoint) map.get("var1"),
						(String) map.get("var2"),
						(String) map.get("var3")));
				break;
			case 24:
				created.add(new LocalDayWeatherForecast());
				break;
			case 25:
				// var1 goes through Number, so any numeric type is accepted and narrowed to int.
				created.add(new WeatherSearchQuery((String) map.get("var0"),
						((Number) map.get("var1")).intValue()));
				break;
		}
	}

	public CloudAndSearchFactoryGroup(int methodIndex, boolean batch) {
		super(methodIndex, batch);
	}
}
