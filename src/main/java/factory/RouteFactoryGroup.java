/*
 * Maps 16 case indexes, 0 to 15, to constructor calls. Only DistanceSearch and DrivePath have
 * single-call fields; the rest answer lists. Cases 0 and 10 need an Android Context in the map
 * under var0. IndoorData, TruckRouteQuery and RailwaySpace read typed values by key, and the
 * remaining cases take no arguments.
 */
package factory;

import android.content.Context;

import com.amap.api.services.poisearch.IndoorData;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRoutePlanResult;
import com.amap.api.services.route.Railway;
import com.amap.api.services.route.RailwaySpace;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.RoutePlanResult;
import com.amap.api.services.route.RouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TMC;
import com.amap.api.services.route.TaxiItem;

import java.util.List;
import java.util.Map;

/**
 * Creates the map SDK's route search, distance search, indoor data and bus path objects for the
 * Dart side. Each shared instance is bound to one public constructor, and onMethodCall runs only
 * the case selected by the instance's index. A batch instance takes a List of argument maps and
 * answers one list of new objects in input order; any other instance takes one map and answers the
 * new object.
 */
public final class RouteFactoryGroup extends FactoryGroup {
	/**
	 * RideDriveFactoryGroup's createBatchDistanceSearch reuses index 0 and
	 * BatchRouteFactoryGroup's createBatchDrivePath reuses index 1, both with the batch flag set
	 * on this group.
	 */
	public static final RouteFactoryGroup createDistanceSearch = new RouteFactoryGroup(0, false);
	public static final RouteFactoryGroup createDrivePath = new RouteFactoryGroup(1, false);
	public static final RouteFactoryGroup createBatchIndoorData = new RouteFactoryGroup(2, true);
	public static final RouteFactoryGroup createBatchRailway = new RouteFactoryGroup(3, true);
	public static final RouteFactoryGroup createBatchBusPath = new RouteFactoryGroup(4, true);
	public static final RouteFactoryGroup createBatchDriveRoutePlanResult = new RouteFactoryGroup(5, true);
	public static final RouteFactoryGroup createBatchTruckRouteQuery = new RouteFactoryGroup(6, true);
	public static final RouteFactoryGroup createBatchTmc = new RouteFactoryGroup(7, true);
	public static final RouteFactoryGroup createBatchRouteBusWalkItem = new RouteFactoryGroup(8, true);
	public static final RouteFactoryGroup createBatchRouteResult = new RouteFactoryGroup(9, true);
	public static final RouteFactoryGroup createBatchRouteSearch = new RouteFactoryGroup(10, true);
	public static final RouteFactoryGroup createBatchBusStep = new RouteFactoryGroup(11, true);
	public static final RouteFactoryGroup createBatchTaxiItem = new RouteFactoryGroup(12, true);
	public static final RouteFactoryGroup createBatchBusRouteResult = new RouteFactoryGroup(13, true);
	public static final RouteFactoryGroup createBatchRoutePlanResult = new RouteFactoryGroup(14, true);
	public static final RouteFactoryGroup createBatchRailwaySpace = new RouteFactoryGroup(15, true);

	@Override
	void create(Map map, List<Object> created) throws Exception {
		// There is no default branch, so an index above 15 leaves created unchanged.
		switch (methodIndex) {
			case 0:
				created.add(new DistanceSearch((Context) map.get("var0")));
				break;
			case 1:
				created.add(new DrivePath());
				break;
			case 2:
				// var1 is narrowed through intValue, so 3.8 becomes 3. The two Strings pass
				// through even when null.
				created.add(new IndoorData((String) map.get("var0"),
						((Number) map.get("var1")).intValue(),
						(String) map.get("var2")));
				break;
			case 3:
				created.add(new Railway());
				break;
			case 4:
				created.add(new BusPath());
				break;
			case 5:
				created.add(new DriveRoutePlanResult());
				break;
			case 6:
				// A FromAndTo comes from var0, and var1 and var3 are numbers that must be present.
				// var2 is a raw List whose elements are not checked here.
				created.add(new RouteSearch.TruckRouteQuery((RouteSearch.FromAndTo) map.get("var0"),
						((Number) map.get("var1")).intValue(),
						(List) map.get("var2"),
						((Number) map.get("var3")).intValue()));
				break;
			case 7:
				created.add(new TMC());
				break;
			case 8:
				created.add(new RouteBusWalkItem());
				break;
			case 9:
				created.add(new RouteResult());
				break;
			case 10:
				// As in case 0, the Context is cast from var0, and a missing key passes null to
				// the constructor.
				created.add(new RouteSearch((Context) map.get("var0")));
				break;
			case 11:
				created.add(new BusStep());
				break;
			case 12:
				created.add(new TaxiItem());
				break;
			case 13:
				created.add(new BusRouteResult());
				break;
			case 14:
				created.add(new RoutePlanResult());
				break;
			case 15:
				// floatValue narrows the number: a double 1.25 stays 1.25f, while values beyond
				// float precision are rounded. A missing var1 throws a NullPointerException.
				created.add(new RailwaySpace((String) map.get("var0"), ((Number) map.get("var1")).floatValue()));
				break;
		}
	}

	public RouteFactoryGroup(int methodIndex, boolean batch) {
		super(methodIndex, batch);
	}
}
