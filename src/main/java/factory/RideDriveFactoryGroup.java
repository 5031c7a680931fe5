/*
 * Maps 28 case indexes, 0 to 27, to constructor calls. The query cases read a
 * RouteSearch.FromAndTo from var0, followed by numbers, lists or Strings. Only indexes 0 to 2 have
 * single-call fields; every other field here answers lists. That includes the last two fields,
 * which point at cases in RouteFactoryGroup and CloudAndSearchFactoryGroup.
 */
package factory;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.District;
import com.amap.api.services.route.Doorway;
import com.amap.api.services.route.DrivePlanPath;
import com.amap.api.services.route.RailwayStationItem;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteRailwayItem;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearchCity;
import com.amap.api.services.route.SearchCity;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckRouteRestult;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;

import java.util.List;
import java.util.Map;

/**
 * Creates the map SDK's ride, walk, drive, truck, railway and distance route objects for the Dart
 * side. Each shared instance is bound to one public constructor, and onMethodCall runs only the
 * case selected by the instance's index. A batch instance takes a List of argument maps and
 * answers one list of new objects in input order; any other instance takes one map and answers the
 * new object.
 */
public final class RideDriveFactoryGroup extends FactoryGroup {
	/**
	 * Fields are declared in case order, so each field's index equals its position in this block,
	 * ending with createBatchSearchCity at 27.
	 */
	public static final RideDriveFactoryGroup createTruckPath = new RideDriveFactoryGroup(0, false);
	public static final RideDriveFactoryGroup createDoorway = new RideDriveFactoryGroup(1, false);
	public static final RideDriveFactoryGroup createDrivePlanPath = new RideDriveFactoryGroup(2, false);
	public static final RideDriveFactoryGroup createBatchTruckRouteResult = new RideDriveFactoryGroup(3, true);
	public static final RideDriveFactoryGroup createBatchRideRouteQueryWithFromAndToAndInt = new RideDriveFactoryGroup(4, true);
	public static final RideDriveFactoryGroup createBatchRideRouteQueryWithFromAndTo = new RideDriveFactoryGroup(5, true);
	public static final RideDriveFactoryGroup createBatchRideRouteQuery = new RideDriveFactoryGroup(6, true);
	public static final RideDriveFactoryGroup createBatchDriveRouteQueryWithParams = new RideDriveFactoryGroup(7, true);
	public static final RideDriveFactoryGroup createBatchDriveRouteQuery = new RideDriveFactoryGroup(8, true);
	public static final RideDriveFactoryGroup createBatchRouteRailwayItem = new RideDriveFactoryGroup(9, true);
	public static final RideDriveFactoryGroup createBatchWalkStep = new RideDriveFactoryGroup(10, true);
	public static final RideDriveFactoryGroup createBatchRailwayStationItem = new RideDriveFactoryGroup(11, true);
	public static final RideDriveFactoryGroup createBatchRideRouteResult = new RideDriveFactoryGroup(12, true);
	public static final RideDriveFactoryGroup createBatchFromAndToWithTwoPoints = new RideDriveFactoryGroup(13, true);
	public static final RideDriveFactoryGroup createBatchFromAndTo = new RideDriveFactoryGroup(14, true);
	public static final RideDriveFactoryGroup createBatchRidePath = new RideDriveFactoryGroup(15, true);
	public static final RideDriveFactoryGroup createBatchBusRouteQueryWithParams = new RideDriveFactoryGroup(16, true);
	public static final RideDriveFactoryGroup createBatchBusRouteQuery = new RideDriveFactoryGroup(17, true);
	public static final RideDriveFactoryGroup createBatchRideStep = new RideDriveFactoryGroup(18, true);
	public static final RideDriveFactoryGroup createBatchRouteSearchCity = new RideDriveFactoryGroup(19, true);
	public static final RideDriveFactoryGroup createBatchDistanceResult = new RideDriveFactoryGroup(20, true);
	public static final RideDriveFactoryGroup createBatchWalkRouteQueryWithFromAndToAndInt = new RideDriveFactoryGroup(21, true);
	public static final RideDriveFactoryGroup createBatchWalkRouteQueryWithFromAndTo = new RideDriveFactoryGroup(22, true);
	public static final RideDriveFactoryGroup createBatchWalkRouteQuery = new RideDriveFactoryGroup(23, true);
	public static final RideDriveFactoryGroup createBatchDistrict = new RideDriveFactoryGroup(24, true);
	public static final RideDriveFactoryGroup createBatchWalkRouteResult = new RideDriveFactoryGroup(25, true);
	public static final RideDriveFactoryGroup createBatchDistanceQuery = new RideDriveFactoryGroup(26, true);
	public static final RideDriveFactoryGroup createBatchSearchCity = new RideDriveFactoryGroup(27, true);
	/**
	 * Index 0 here means RouteFactoryGroup's DistanceSearch case and CloudAndSearchFactoryGroup's
	 * WalkPath case, not this class's TruckPath case.
	 */
	public static final RouteFactoryGroup createBatchDistanceSearch = new RouteFactoryGroup(0, true);
	public static final CloudAndSearchFactoryGroup createBatchWalkPath = new CloudAndSearchFactoryGroup(0, true);

	@Override
	void create(Map map, List<Object> created) throws Exception {
		// There is no default branch, so an index above 27 adds nothing to created.
		switch (methodIndex) {
			case 0:
				created.add(new TruckPath());
				break;
			case 1:
				created.add(new Doorway());
				break;
			case 2:
				created.add(new DrivePlanPath());
				break;
			case 3:
				created.add(new TruckRouteRestult());
				break;
			case 4:
				// Cases 4 to 6 are the RideRouteQuery overloads with two, one and no arguments.
				// The int in var1 goes through Number, so 2.0 becomes 2.
				created.add(new RouteSearch.RideRouteQuery((RouteSearch.FromAndTo) map.get("var0"),
						((Number) map.get("var1")).intValue()));
				break;
			case 5:
				created.add(new RouteSearch.RideRouteQuery((RouteSearch.FromAndTo) map.get("var0")));
				break;
			case 6:
				// The no-argument overloads at 6, 8, 14, 17 and 23 never read the map, so an empty
				// map per item is enough.
				created.add(new RouteSearch.RideRouteQuery());
				break;
			case 7:
				// var2 and var3 are raw Lists whose element types are not checked here, and var4
				// is cast to String. Only var1 is unboxed, so its key is the only one whose
				// absence throws a NullPointerException here.
				created.add(new RouteSearch.DriveRouteQuery((RouteSearch.FromAndTo) map.get("var0"),
						((Number) map.get("var1")).intValue(),
						(List) map.get("var2"),
						(List) map.get("var3"),
						(String) map.get("var4")));
				break;
			case 8:
				created.add(new RouteSearch.DriveRouteQuery());
				break;
			case 9:
				created.add(new RouteRailwayItem());
				break;
			case 10:
				created.add(new WalkStep());
				break;
			case 11:
				created.add(new RailwayStationItem());
				break;
			case 12:
				created.add(new RideRouteResult());
				break;
			case 13:
				// Index 13 needs both points, while index 14 builds an empty FromAndTo. A
				// FromAndTo built either way has the type the query cases read from var0.
				created.add(new RouteSearch.FromAndTo((LatLonPoint) map.get("var0"),
						(LatLonPoint) map.get("var1")));
				break;
			case 14:
				created.add(new RouteSearch.FromAndTo());
				break;
			case 15:
				created.add(new RidePath());
				break;
			case 16:
				// var1 and var3 are unboxed through Number and throw when their key is missing.
				// var2, the String, may be null.
				created.add(new RouteSearch.BusRouteQuery((RouteSearch.FromAndTo) map.get("var0"),
						((Number) map.get("var1")).intValue(),
						(String) map.get("var2"),
						((Number) map.get("var3")).intValue()));
				break;
			case 17:
				created.add(new RouteSearch.BusRouteQuery());
				break;
			case 18:
				created.add(new RideStep());
				break;
			case 19:
				created.add(new RouteSearchCity());
				break;
			case 20:
				created.add(new DistanceResult());
				break;
			case 21:
				// Cases 21 to 23 mirror the RideRouteQuery overloads in cases 4 to 6, using
				// WalkRouteQuery.
				created.add(new RouteSearch.WalkRouteQuery((RouteSearch.FromAndTo) map.get("var0"),
						((Number) map.get("var1")).intValue()));
				break;
			case 22:
				created.add(new RouteSearch.WalkRouteQuery((RouteSearch.FromAndTo) map.get("var0")));
				break;
			case 23:
				created.add(new RouteSearch.WalkRouteQuery());
				break;
			case 24:
				created.add(new District());
				break;
			case 25:
				created.add(new WalkRouteResult());
				break;
			case 26:
				created.add(new DistanceSearch.DistanceQuery());
				break;
			case 27:
				created.add(new SearchCity());
				break;
		}
	}

	public RideDriveFactoryGroup(int methodIndex, boolean batch) {
		super(methodIndex, batch);
	}
}
