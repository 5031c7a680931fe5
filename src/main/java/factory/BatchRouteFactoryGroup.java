/*
 * Holds shared channel handlers. Each static field pairs a group class with a case index, and that
 * index must match the case in that group's create that builds the named type. The two cases in
 * this class build TimeInfosElement and DistanceItem with no arguments, so create never reads the
 * map. Most fields here are batch handlers for types whose constructor calls live in other groups;
 * those fields reuse the other groups' cases with the batch flag set.
 */
package factory;

import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.TimeInfosElement;

import java.util.List;
import java.util.Map;

/**
 * Creates the map SDK's route, road, nearby, route POI and cloud-item objects for the Dart side.
 * Each shared instance is bound to one public constructor, and onMethodCall runs only the case
 * selected by the instance's index. A batch instance takes a List of argument maps and answers one
 * list of new objects in input order; any other instance takes one map and answers the new object.
 * A batch field whose constructor a single field also serves is an instance of that field's group
 * with the batch flag set, so each constructor is called in one place.
 */
public final class BatchRouteFactoryGroup extends FactoryGroup {
	/**
	 * A single instance and its batch twin share an index. Index 0 here and in
	 * createBatchTimeInfosElement both reach the TimeInfosElement case and differ only in the
	 * batch flag.
	 */
	public static final BatchRouteFactoryGroup createTimeInfosElement = new BatchRouteFactoryGroup(0, false);
	public static final BatchRouteFactoryGroup createDistanceItem = new BatchRouteFactoryGroup(1, false);
	/**
	 * Index 1 in CloudAndSearchFactoryGroup is the no-argument RouteBusLineItem case, so each map
	 * in the list yields one new RouteBusLineItem.
	 */
	public static final CloudAndSearchFactoryGroup createBatchRouteBusLineItem = new CloudAndSearchFactoryGroup(1, true);
	/**
	 * Index 2 there reads var0 as a RouteSearch.FromAndTo and var1 to var3 as numbers, so every
	 * map in the batch needs all three numeric keys present.
	 */
	public static final CloudAndSearchFactoryGroup createBatchDrivePlanQueryWithFromAndTo = new CloudAndSearchFactoryGroup(2, true);
	public static final WeatherGeocodeFactoryGroup createBatchDrivePlanQuery = new WeatherGeocodeFactoryGroup(0, true);
	public static final WeatherGeocodeFactoryGroup createBatchDrivePlanStep = new WeatherGeocodeFactoryGroup(1, true);
	public static final ShareBusFactoryGroup createBatchTimeInfo = new ShareBusFactoryGroup(0, true);
	public static final ShareBusFactoryGroup createBatchDriveStep = new ShareBusFactoryGroup(1, true);
	public static final ShareBusFactoryGroup createBatchTruckStep = new ShareBusFactoryGroup(2, true);
	/**
	 * PoiFactoryGroup case 0 builds a DriveRouteResult and RouteFactoryGroup case 1 builds a
	 * DrivePath. RideDriveFactoryGroup cases 0 to 2 build TruckPath, Doorway and DrivePlanPath.
	 */
	public static final PoiFactoryGroup createBatchDriveRouteResult = new PoiFactoryGroup(0, true);
	public static final RouteFactoryGroup createBatchDrivePath = new RouteFactoryGroup(1, true);
	public static final RideDriveFactoryGroup createBatchTruckPath = new RideDriveFactoryGroup(0, true);
	public static final RideDriveFactoryGroup createBatchDoorway = new RideDriveFactoryGroup(1, true);
	public static final RideDriveFactoryGroup createBatchDrivePlanPath = new RideDriveFactoryGroup(2, true);
	public static final BatchRouteFactoryGroup createBatchTimeInfosElement = new BatchRouteFactoryGroup(0, true);
	public static final BatchRouteFactoryGroup createBatchDistanceItem = new BatchRouteFactoryGroup(1, true);
	public static final BatchCloudFactoryGroup createBatchPath = new BatchCloudFactoryGroup(0, true);
	public static final BatchCloudFactoryGroup createBatchRoad = new BatchCloudFactoryGroup(1, true);
	public static final BatchCloudFactoryGroup createBatchRoadWithStrings = new BatchCloudFactoryGroup(2, true);
	/**
	 * Cases 3 to 13 of CloudAndSearchFactoryGroup follow in declaration order, so these indexes
	 * run from 3 through 13 without gaps.
	 */
	public static final CloudAndSearchFactoryGroup createBatchCrossroad = new CloudAndSearchFactoryGroup(3, true);
	public static final CloudAndSearchFactoryGroup createBatchNearbyInfo = new CloudAndSearchFactoryGroup(4, true);
	public static final CloudAndSearchFactoryGroup createBatchUploadInfo = new CloudAndSearchFactoryGroup(5, true);
	public static final CloudAndSearchFactoryGroup createBatchNearbySearchResult = new CloudAndSearchFactoryGroup(6, true);
	public static final CloudAndSearchFactoryGroup createBatchNearbyQuery = new CloudAndSearchFactoryGroup(7, true);
	public static final CloudAndSearchFactoryGroup createBatchRoutePoiItem = new CloudAndSearchFactoryGroup(8, true);
	public static final CloudAndSearchFactoryGroup createBatchRoutePoiSearch = new CloudAndSearchFactoryGroup(9, true);
	public static final CloudAndSearchFactoryGroup createBatchRoutePoiSearchResult = new CloudAndSearchFactoryGroup(10, true);
	public static final CloudAndSearchFactoryGroup createBatchRoutePoiSearchQueryWithTwoPoints = new CloudAndSearchFactoryGroup(11, true);
	public static final CloudAndSearchFactoryGroup createBatchRoutePoiSearchQueryWithPointList = new CloudAndSearchFactoryGroup(12, true);
	public static final CloudAndSearchFactoryGroup createBatchCloudItem = new CloudAndSearchFactoryGroup(13, true);

	@Override
	void create(Map map, List<Object> created) throws Exception {
		// Only indexes 0 and 1 have a case. Both constructors take no arguments, so an empty map,
		// or even a null one, still yields an object.
		switch (methodIndex) {
			case 0:
				created.add(new TimeInfosElement());
				break;
			case 1:
				created.add(new DistanceItem());
				break;
		}
	}

	public BatchRouteFactoryGroup(int methodIndex, boolean batch) {
		super(methodIndex, batch);
	}
}
