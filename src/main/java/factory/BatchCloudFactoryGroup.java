/*
 * Holds shared factory instances that turn a channel call into a new map-SDK object. This class's
 * own three instances build Path, Road and Road(String, String). The other constants are batch
 * instances of CloudAndSearchFactoryGroup and WeatherGeocodeFactoryGroup, kept here so the plug-in
 * can reach them. Every instance builds through create, which appends to a list the caller owns.
 */
package factory;

import com.amap.api.services.road.Road;
import com.amap.api.services.route.Path;

import java.util.List;
import java.util.Map;

/**
 * Creates the map SDK's path, road, cloud, weather and geocoder objects for the Dart side. Each
 * shared instance is bound to one public constructor, and onMethodCall runs only the case selected
 * by the instance's index. A batch instance takes a List of argument maps and answers one list of
 * new objects in input order; any other instance takes one map and answers the new object.
 * A batch field whose constructor a single field also serves is an instance of that field's group
 * with the batch flag set, so each constructor is called in one place.
 */
public final class BatchCloudFactoryGroup extends FactoryGroup {
	/**
	 * Non-batch instances, each taking one argument map. The index matches a case in create below,
	 * so changing it binds the field to a different constructor.
	 */
	public static final BatchCloudFactoryGroup createPath = new BatchCloudFactoryGroup(0, false);
	public static final BatchCloudFactoryGroup createRoad = new BatchCloudFactoryGroup(1, false);
	public static final BatchCloudFactoryGroup createRoadWithStrings = new BatchCloudFactoryGroup(2, false);
	/**
	 * Batch instances of another group class. create is virtual, so each index is read by that
	 * class's own create and never by the switch here; 14 to 25 select constructors there.
	 */
	public static final CloudAndSearchFactoryGroup createBatchCloudSearchQuery = new CloudAndSearchFactoryGroup(14, true);
	public static final CloudAndSearchFactoryGroup createBatchCloudSearch = new CloudAndSearchFactoryGroup(15, true);
	public static final CloudAndSearchFactoryGroup createBatchCloudSearchBoundWithPointAndInt = new CloudAndSearchFactoryGroup(16, true);
	public static final CloudAndSearchFactoryGroup createBatchCloudSearchBoundWithTwoPoints = new CloudAndSearchFactoryGroup(17, true);
	public static final CloudAndSearchFactoryGroup createBatchCloudSearchBoundWithPointList = new CloudAndSearchFactoryGroup(18, true);
	public static final CloudAndSearchFactoryGroup createBatchCloudSearchBoundWithString = new CloudAndSearchFactoryGroup(19, true);
	public static final CloudAndSearchFactoryGroup createBatchCloudImage = new CloudAndSearchFactoryGroup(20, true);
	public static final CloudAndSearchFactoryGroup createBatchSortingrulesWithStringAndBoolean = new CloudAndSearchFactoryGroup(21, true);
	public static final CloudAndSearchFactoryGroup createBatchSortingrulesWithInt = new CloudAndSearchFactoryGroup(22, true);
	public static final CloudAndSearchFactoryGroup createBatchCloudItemDetail = new CloudAndSearchFactoryGroup(23, true);
	public static final CloudAndSearchFactoryGroup createBatchLocalDayWeatherForecast = new CloudAndSearchFactoryGroup(24, true);
	public static final CloudAndSearchFactoryGroup createBatchWeatherSearchQueryWithStringAndInt = new CloudAndSearchFactoryGroup(25, true);
	/**
	 * Read by WeatherGeocodeFactoryGroup's create in the same way, so its index 2 has nothing to
	 * do with the 2 of createRoadWithStrings.
	 */
	public static final WeatherGeocodeFactoryGroup createBatchWeatherSearchQuery = new WeatherGeocodeFactoryGroup(2, true);
	public static final WeatherGeocodeFactoryGroup createBatchLocalWeatherForecast = new WeatherGeocodeFactoryGroup(3, true);
	public static final WeatherGeocodeFactoryGroup createBatchWeatherSearch = new WeatherGeocodeFactoryGroup(4, true);
	public static final WeatherGeocodeFactoryGroup createBatchLocalWeatherLive = new WeatherGeocodeFactoryGroup(5, true);
	public static final WeatherGeocodeFactoryGroup createBatchBusinessArea = new WeatherGeocodeFactoryGroup(6, true);
	public static final WeatherGeocodeFactoryGroup createBatchGeocodeQuery = new WeatherGeocodeFactoryGroup(7, true);
	public static final WeatherGeocodeFactoryGroup createBatchGeocodeSearch = new WeatherGeocodeFactoryGroup(8, true);
	public static final WeatherGeocodeFactoryGroup createBatchRegeocodeResult = new WeatherGeocodeFactoryGroup(9, true);
	public static final WeatherGeocodeFactoryGroup createBatchGeocodeResult = new WeatherGeocodeFactoryGroup(10, true);
	public static final WeatherGeocodeFactoryGroup createBatchAoiItem = new WeatherGeocodeFactoryGroup(11, true);
	public static final WeatherGeocodeFactoryGroup createBatchRegeocodeRoad = new WeatherGeocodeFactoryGroup(12, true);
	public static final WeatherGeocodeFactoryGroup createBatchGeocodeAddress = new WeatherGeocodeFactoryGroup(13, true);
	public static final WeatherGeocodeFactoryGroup createBatchRegeocodeQuery = new WeatherGeocodeFactoryGroup(14, true);
	public static final WeatherGeocodeFactoryGroup createBatchStreetNumber = new WeatherGeocodeFactoryGroup(15, true);
	public static final WeatherGeocodeFactoryGroup createBatchRegeocodeAddress = new WeatherGeocodeFactoryGroup(16, true);

	/**
	 * Appends one new object for index 0, 1 or 2 and nothing for any other index. It never clears
	 * or reads created, so a caller can pass the same list for each map of a batch and get the
	 * objects back in input order.
	 */
	@Override
	void create(Map map, List<Object> created) throws Exception {
		switch (methodIndex) {
			case 0:
				// Path() and Road() ignore map, so it may be empty or even null for these two
				// cases.
				created.add(new Path());
				break;
			case 1:
				created.add(new Road());
				break;
			case 2:
				// var0 and var1 are the first and second positional arguments: {var0="a",
				// var1="b"} gives new Road("a", "b"). A missing key passes null, and a value that
				// is not a String throws ClassCastException out through create's throws clause.
				created.add(new Road((String) map.get("var0"), (String) map.get("var1")));
				break;
		}
	}

	/**
	 * The index selects the case in create, and the batch flag chooses between one argument map
	 * and a list of them; both go to FactoryGroup's constructor.
	 */
	public BatchCloudFactoryGroup(int methodIndex, boolean batch) {
		super(methodIndex, batch);
	}
}
