/*
 * Maps thirty constructor calls for drive plans, weather, geocoding, districts, input tips and
 * share queries to shared instances, each fixed to one index that picks a case in create. Every
 * instance here is built with batch false, so each call answers a single object. create reads
 * positional arguments under var0, var1 and so on, casts them to the constructor's parameter
 * types, and appends exactly one object to the caller's list. Numeric arguments are read through
 * Number and narrowed to the width the constructor takes. Object arguments must already be Java
 * objects of the right type.
 */
package factory;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.BusinessArea;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.RegeocodeRoad;
import com.amap.api.services.geocoder.StreetNumber;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.route.DrivePlanStep;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.share.ShareSearch;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Creates the map SDK's drive-plan, weather, geocoder, district, input-tip and share query objects
 * for the Dart side. Each shared instance is bound to one public constructor, and onMethodCall
 * runs only the case selected by the instance's index. A batch instance takes a List of argument
 * maps and answers one list of new objects in input order; any other instance takes one map and
 * answers the new object.
 */
public final class WeatherGeocodeFactoryGroup extends FactoryGroup {
	/**
	 * All thirty fields pass false for batch. This differs from ShareBusFactoryGroup, where
	 * indices 7 and above are batch.
	 */
	public static final WeatherGeocodeFactoryGroup createDrivePlanQuery = new WeatherGeocodeFactoryGroup(0, false);
	public static final WeatherGeocodeFactoryGroup createDrivePlanStep = new WeatherGeocodeFactoryGroup(1, false);
	public static final WeatherGeocodeFactoryGroup createWeatherSearchQuery = new WeatherGeocodeFactoryGroup(2, false);
	public static final WeatherGeocodeFactoryGroup createLocalWeatherForecast = new WeatherGeocodeFactoryGroup(3, false);
	public static final WeatherGeocodeFactoryGroup createWeatherSearch = new WeatherGeocodeFactoryGroup(4, false);
	public static final WeatherGeocodeFactoryGroup createLocalWeatherLive = new WeatherGeocodeFactoryGroup(5, false);
	public static final WeatherGeocodeFactoryGroup createBusinessArea = new WeatherGeocodeFactoryGroup(6, false);
	public static final WeatherGeocodeFactoryGroup createGeocodeQuery = new WeatherGeocodeFactoryGroup(7, false);
	public static final WeatherGeocodeFactoryGroup createGeocodeSearch = new WeatherGeocodeFactoryGroup(8, false);
	public static final WeatherGeocodeFactoryGroup createRegeocodeResult = new WeatherGeocodeFactoryGroup(9, false);
	public static final WeatherGeocodeFactoryGroup createGeocodeResult = new WeatherGeocodeFactoryGroup(10, false);
	public static final WeatherGeocodeFactoryGroup createAoiItem = new WeatherGeocodeFactoryGroup(11, false);
	public static final WeatherGeocodeFactoryGroup createRegeocodeRoad = new WeatherGeocodeFactoryGroup(12, false);
	public static final WeatherGeocodeFactoryGroup createGeocodeAddress = new WeatherGeocodeFactoryGroup(13, false);
	public static final WeatherGeocodeFactoryGroup createRegeocodeQuery = new WeatherGeocodeFactoryGroup(14, false);
	public static final WeatherGeocodeFactoryGroup createStreetNumber = new WeatherGeocodeFactoryGroup(15, false);
	public static final WeatherGeocodeFactoryGroup createRegeocodeAddress = new WeatherGeocodeFactoryGroup(16, false);
	public static final WeatherGeocodeFactoryGroup createDistrictSearchQuery = new WeatherGeocodeFactoryGroup(17, false);
	public static final WeatherGeocodeFactoryGroup createDistrictSearchQueryWithStringsAndInt = new WeatherGeocodeFactoryGroup(18, false);
	public static final WeatherGeocodeFactoryGroup createDistrictSearchQueryWithAllParams = new WeatherGeocodeFactoryGroup(19, false);
	public static final WeatherGeocodeFactoryGroup createDistrictSearch = new WeatherGeocodeFactoryGroup(20, false);
	public static final WeatherGeocodeFactoryGroup createDistrictResultWithQueryAndItems = new WeatherGeocodeFactoryGroup(21, false);
	public static final WeatherGeocodeFactoryGroup createDistrictResult = new WeatherGeocodeFactoryGroup(22, false);
	public static final WeatherGeocodeFactoryGroup createDistrictItem = new WeatherGeocodeFactoryGroup(23, false);
	public static final WeatherGeocodeFactoryGroup createDistrictItemWithFields = new WeatherGeocodeFactoryGroup(24, false);
	public static final WeatherGeocodeFactoryGroup createTip = new WeatherGeocodeFactoryGroup(25, false);
	public static final WeatherGeocodeFactoryGroup createInputtipsQuery = new WeatherGeocodeFactoryGroup(26, false);
	public static final WeatherGeocodeFactoryGroup createInputtips = new WeatherGeocodeFactoryGroup(27, false);
	public static final WeatherGeocodeFactoryGroup createShareNaviQuery = new WeatherGeocodeFactoryGroup(28, false);
	public static final WeatherGeocodeFactoryGroup createShareBusRouteQuery = new WeatherGeocodeFactoryGroup(29, false);

	/**
	 * Appends one object for the constructor selected by methodIndex. An index outside 0 to 29
	 * matches no case and appends nothing. A missing numeric argument throws NullPointerException
	 * at its Number cast, and a value of the wrong type throws ClassCastException.
	 */
	@Override
	void create(Map map, List<Object> created) throws Exception {
		switch (methodIndex) {
			case 0:
				// Argument-free cases never read map, so its contents do not matter for them.
				created.add(new RouteSearch.DrivePlanQuery());
				break;
			case 1:
				created.add(new DrivePlanStep());
				break;
			case 2:
				created.add(new WeatherSearchQuery());
				break;
			case 3:
				created.add(new LocalWeatherForecast());
				break;
			case 4:
				// var0 is cast to Context as is, so the caller must supply a real Context object.
				created.add(new WeatherSearch((Context) map.get("var0")));
				break;
			case 5:
				created.add(new LocalWeatherLive());
				break;
			case 6:
				created.add(new BusinessArea());
				break;
			case 7:
				// Strings are cast, not converted: a number under var0 or var1 throws
				// ClassCastException, while a missing key passes null to the constructor.
				created.add(new GeocodeQuery((String) map.get("var0"), (String) map.get("var1")));
				break;
			case 8:
				created.add(new GeocodeSearch((Context) map.get("var0")));
				break;
			case 9:
				created.add(new RegeocodeResult((RegeocodeQuery) map.get("var0"),
						(RegeocodeAddress) map.get("var1")));
				break;
			case 10:
				// Any List implementation is accepted here, and its elements are not checked.
				created.add(new GeocodeResult((GeocodeQuery) map.get("var0"), (List) map.get("var1")));
				break;
			case 11:
				created.add(new AoiItem());
				break;
			case 12:
				created.add(new RegeocodeRoad());
				break;
			case 13:
				created.add(new GeocodeAddress());
				break;
			case 14:
				created.add(new RegeocodeQuery((LatLonPoint) map.get("var0"),
						((Number) map.get("var1")).floatValue(),
						(String) map.get("var2")));
				break;
			case 15:
				created.add(new StreetNumber());
				break;
			case 16:
				created.add(new RegeocodeAddress());
				break;
			case 17:
				created.add(new DistrictSearchQuery());
				break;
			case 18:
				created.add(new DistrictSearchQuery((String) map.get("var0"),
						(String) map.get("var1"),
						((Number) map.get("var2")).intValue()));
				break;
			case 19:
				created.add(new DistrictSearchQuery((String) map.get("var0"),
						(String) map.get("var1"),
						((Number) map.get("var2")).intValue(),
						(Boolean) map.get("var3"),
						((Number) map.get("var4")).intValue()));
				break;
			case 20:
				created.add(new DistrictSearch((Context) map.get("var0")));
				break;
			case 21:
				// This cast requires an ArrayList. Any other List implementation throws
				// ClassCastException, unlike case 10, which takes any List.
				created.add(new DistrictResult((DistrictSearchQuery) map.get("var0"), (ArrayList) map.get("var1")));
				break;
			case 22:
				created.add(new DistrictResult());
				break;
			case 23:
				created.add(new DistrictItem());
				break;
			case 24:
				created.add(new DistrictItem((String) map.get("var0"),
						(String) map.get("var1"),
						(String) map.get("var2"),
						(LatLonPoint) map.get("var3"),
						(String) map.get("var4")));
				break;
			case 25:
				created.add(new Tip());
				break;
			case 26:
				created.add(new InputtipsQuery((String) map.get("var0"), (String) map.get("var1")));
				break;
			case 27:
				created.add(new Inputtips((Context) map.get("var0"), (InputtipsQuery) map.get("var1")));
				break;
			case 28:
				created.add(new ShareSearch.ShareNaviQuery((ShareSearch.ShareFromAndTo) map.get("var0"),
						((Number) map.get("var1")).intValue()));
				break;
			case 29:
				created.add(new ShareSearch.ShareBusRouteQuery((ShareSearch.ShareFromAndTo) map.get("var0"),
						((Number) map.get("var1")).intValue()));
				break;
		}
	}

	/**
	 * Passes both values to FactoryGroup unchanged; create switches on the inherited methodIndex.
	 */
	public WeatherGeocodeFactoryGroup(int methodIndex, boolean batch) {
		super(methodIndex, batch);
	}
}
