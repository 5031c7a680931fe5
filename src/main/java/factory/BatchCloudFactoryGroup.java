package factory;

import android.content.Context;

import com.amap.api.services.cloud.CloudImage;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.core.LatLonPoint;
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
import com.amap.api.services.road.Road;
import com.amap.api.services.route.Path;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import plugin.ObjectFactories.MethodCallHandler;

/**
 * Creates the map SDK's path, road, cloud, weather and geocoder objects for the Dart side. Each
 * shared instance is bound to one public constructor, and onMethodCall runs only the case selected
 * by the instance's index. A batch instance takes a List of argument maps and answers one list of
 * new objects in input order; any other instance takes one map and answers the new object.
 */
public final class BatchCloudFactoryGroup implements MethodCallHandler {
	public static final BatchCloudFactoryGroup createPath = new BatchCloudFactoryGroup(0, false);
	public static final BatchCloudFactoryGroup createRoad = new BatchCloudFactoryGroup(1, false);
	public static final BatchCloudFactoryGroup createRoadWithStrings = new BatchCloudFactoryGroup(2, false);
	public static final BatchCloudFactoryGroup createBatchCloudSearchQuery = new BatchCloudFactoryGroup(3, true);
	public static final BatchCloudFactoryGroup createBatchCloudSearch = new BatchCloudFactoryGroup(4, true);
	public static final BatchCloudFactoryGroup createBatchCloudSearchBoundWithPointAndInt = new BatchCloudFactoryGroup(5, true);
	public static final BatchCloudFactoryGroup createBatchCloudSearchBoundWithTwoPoints = new BatchCloudFactoryGroup(6, true);
	public static final BatchCloudFactoryGroup createBatchCloudSearchBoundWithPointList = new BatchCloudFactoryGroup(7, true);
	public static final BatchCloudFactoryGroup createBatchCloudSearchBoundWithString = new BatchCloudFactoryGroup(8, true);
	public static final BatchCloudFactoryGroup createBatchCloudImage = new BatchCloudFactoryGroup(9, true);
	public static final BatchCloudFactoryGroup createBatchSortingrulesWithStringAndBoolean = new BatchCloudFactoryGroup(10, true);
	public static final BatchCloudFactoryGroup createBatchSortingrulesWithInt = new BatchCloudFactoryGroup(11, true);
	public static final BatchCloudFactoryGroup createBatchCloudItemDetail = new BatchCloudFactoryGroup(12, true);
	public static final BatchCloudFactoryGroup createBatchLocalDayWeatherForecast = new BatchCloudFactoryGroup(13, true);
	public static final BatchCloudFactoryGroup createBatchWeatherSearchQueryWithStringAndInt = new BatchCloudFactoryGroup(14, true);
	public static final BatchCloudFactoryGroup createBatchWeatherSearchQuery = new BatchCloudFactoryGroup(15, true);
	public static final BatchCloudFactoryGroup createBatchLocalWeatherForecast = new BatchCloudFactoryGroup(16, true);
	public static final BatchCloudFactoryGroup createBatchWeatherSearch = new BatchCloudFactoryGroup(17, true);
	public static final BatchCloudFactoryGroup createBatchLocalWeatherLive = new BatchCloudFactoryGroup(18, true);
	public static final BatchCloudFactoryGroup createBatchBusinessArea = new BatchCloudFactoryGroup(19, true);
	public static final BatchCloudFactoryGroup createBatchGeocodeQuery = new BatchCloudFactoryGroup(20, true);
	public static final BatchCloudFactoryGroup createBatchGeocodeSearch = new BatchCloudFactoryGroup(21, true);
	public static final BatchCloudFactoryGroup createBatchRegeocodeResult = new BatchCloudFactoryGroup(22, true);
	public static final BatchCloudFactoryGroup createBatchGeocodeResult = new BatchCloudFactoryGroup(23, true);
	public static final BatchCloudFactoryGroup createBatchAoiItem = new BatchCloudFactoryGroup(24, true);
	public static final BatchCloudFactoryGroup createBatchRegeocodeRoad = new BatchCloudFactoryGroup(25, true);
	public static final BatchCloudFactoryGroup createBatchGeocodeAddress = new BatchCloudFactoryGroup(26, true);
	public static final BatchCloudFactoryGroup createBatchRegeocodeQuery = new BatchCloudFactoryGroup(27, true);
	public static final BatchCloudFactoryGroup createBatchStreetNumber = new BatchCloudFactoryGroup(28, true);
	public static final BatchCloudFactoryGroup createBatchRegeocodeAddress = new BatchCloudFactoryGroup(29, true);

	/**
	 * Set once in the constructor, like the batch flag, so an instance always runs the same case.
	 */
	public final int $method_index;
	private final boolean batch;

	@Override
	public final void onMethodCall(Object object, MethodChannel.Result result) throws Exception {
		ArrayList<Object> created = new ArrayList<>();
		// Constructor arguments arrive as "var0", "var1", ... in parameter order; there is no
		// receiver. A constructor that throws ends the whole call before any answer is sent.
		for (Object item : batch ? (List) object : Collections.singletonList(object)) {
			Map map = (Map) item;
			switch ($method_index) {
				case 0:
					created.add(new Path());
					break;
				case 1:
					created.add(new Road());
					break;
				case 2:
					created.add(new Road((String) map.get("var0"), (String) map.get("var1")));
					break;
				case 3:
					created.add(new CloudSearch.Query((String) map.get("var0"),
							(String) map.get("var1"),
							(CloudSearch.SearchBound) map.get("var2")));
					break;
				case 4:
					created.add(new CloudSearch((Context) map.get("var0")));
					break;
				case 5:
					created.add(new CloudSearch.SearchBound((LatLonPoint) map.get("var0"),
							((Number) map.get("var1")).intValue()));
					break;
				case 6:
					created.add(new CloudSearch.SearchBound((LatLonPoint) map.get("var0"),
							(LatLonPoint) map.get("var1")));
					break;
				case 7:
					created.add(new CloudSearch.SearchBound((List) map.get("var0")));
					break;
				case 8:
					created.add(new CloudSearch.SearchBound((String) map.get("var0")));
					break;
				case 9:
					created.add(new CloudImage((String) map.get("var0"),
							(String) map.get("var1"),
							(String) map.get("var2")));
					break;
				case 10:
					created.add(new CloudSearch.Sortingrules((String) map.get("var0"), (Boolean) map.get("var1")));
					break;
				case 11:
					created.add(new CloudSearch.Sortingrules(((Number) map.get("var0")).intValue()));
					break;
				case 12:
					created.add(new CloudItemDetail((String) map.get("var0"),
							(LatLonPoint) map.get("var1"),
							(String) map.get("var2"),
							(String) map.get("var3")));
					break;
				case 13:
					created.add(new LocalDayWeatherForecast());
					break;
				case 14:
					created.add(new WeatherSearchQuery((String) map.get("var0"),
							((Number) map.get("var1")).intValue()));
					break;
				case 15:
					created.add(new WeatherSearchQuery());
					break;
				case 16:
					created.add(new LocalWeatherForecast());
					break;
				case 17:
					created.add(new WeatherSearch((Context) map.get("var0")));
					break;
				case 18:
					created.add(new LocalWeatherLive());
					break;
				case 19:
					created.add(new BusinessArea());
					break;
				case 20:
					created.add(new GeocodeQuery((String) map.get("var0"), (String) map.get("var1")));
					break;
				case 21:
					created.add(new GeocodeSearch((Context) map.get("var0")));
					break;
				case 22:
					created.add(new RegeocodeResult((RegeocodeQuery) map.get("var0"),
							(RegeocodeAddress) map.get("var1")));
					break;
				case 23:
					created.add(new GeocodeResult((GeocodeQuery) map.get("var0"), (List) map.get("var1")));
					break;
				case 24:
					created.add(new AoiItem());
					break;
				case 25:
					created.add(new RegeocodeRoad());
					break;
				case 26:
					created.add(new GeocodeAddress());
					break;
				case 27:
					created.add(new RegeocodeQuery((LatLonPoint) map.get("var0"),
							((Number) map.get("var1")).floatValue(),
							(String) map.get("var2")));
					break;
				case 28:
					created.add(new StreetNumber());
					break;
				case 29:
					created.add(new RegeocodeAddress());
					break;
			}
		}
		result.success(batch ? created : created.get(0));
	}

	public BatchCloudFactoryGroup(int methodIndex, boolean batch) {
		$method_index = methodIndex;
		this.batch = batch;
	}
}
