package factory;

import android.content.Context;

import com.amap.api.services.cloud.CloudItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.nearby.NearbyInfo;
import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.nearby.NearbySearchResult;
import com.amap.api.services.nearby.UploadInfo;
import com.amap.api.services.road.Crossroad;
import com.amap.api.services.road.Road;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.Doorway;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DrivePlanPath;
import com.amap.api.services.route.DrivePlanStep;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TimeInfo;
import com.amap.api.services.route.TimeInfosElement;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckStep;
import com.amap.api.services.routepoisearch.RoutePOIItem;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.amap.api.services.routepoisearch.RoutePOISearchQuery;
import com.amap.api.services.routepoisearch.RoutePOISearchResult;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import plugin.ObjectFactories.MethodCallHandler;

/**
 * Creates the map SDK's route, road, nearby, route POI and cloud-item objects for the Dart side.
 * Each shared instance is bound to one public constructor, and onMethodCall runs only the case
 * selected by the instance's index. A batch instance takes a List of argument maps and answers one
 * list of new objects in input order; any other instance takes one map and answers the new object.
 */
public final class BatchRouteFactoryGroup implements MethodCallHandler {
	public static final BatchRouteFactoryGroup createTimeInfosElement = new BatchRouteFactoryGroup(0, false);
	public static final BatchRouteFactoryGroup createDistanceItem = new BatchRouteFactoryGroup(1, false);
	public static final BatchRouteFactoryGroup createBatchRouteBusLineItem = new BatchRouteFactoryGroup(2, true);
	public static final BatchRouteFactoryGroup createBatchDrivePlanQueryWithFromAndTo = new BatchRouteFactoryGroup(3, true);
	public static final BatchRouteFactoryGroup createBatchDrivePlanQuery = new BatchRouteFactoryGroup(4, true);
	public static final BatchRouteFactoryGroup createBatchDrivePlanStep = new BatchRouteFactoryGroup(5, true);
	public static final BatchRouteFactoryGroup createBatchTimeInfo = new BatchRouteFactoryGroup(6, true);
	public static final BatchRouteFactoryGroup createBatchDriveStep = new BatchRouteFactoryGroup(7, true);
	public static final BatchRouteFactoryGroup createBatchTruckStep = new BatchRouteFactoryGroup(8, true);
	public static final BatchRouteFactoryGroup createBatchDriveRouteResult = new BatchRouteFactoryGroup(9, true);
	public static final BatchRouteFactoryGroup createBatchDrivePath = new BatchRouteFactoryGroup(10, true);
	public static final BatchRouteFactoryGroup createBatchTruckPath = new BatchRouteFactoryGroup(11, true);
	public static final BatchRouteFactoryGroup createBatchDoorway = new BatchRouteFactoryGroup(12, true);
	public static final BatchRouteFactoryGroup createBatchDrivePlanPath = new BatchRouteFactoryGroup(13, true);
	public static final BatchRouteFactoryGroup createBatchTimeInfosElement = new BatchRouteFactoryGroup(14, true);
	public static final BatchRouteFactoryGroup createBatchDistanceItem = new BatchRouteFactoryGroup(15, true);
	public static final BatchRouteFactoryGroup createBatchPath = new BatchRouteFactoryGroup(16, true);
	public static final BatchRouteFactoryGroup createBatchRoad = new BatchRouteFactoryGroup(17, true);
	public static final BatchRouteFactoryGroup createBatchRoadWithStrings = new BatchRouteFactoryGroup(18, true);
	public static final BatchRouteFactoryGroup createBatchCrossroad = new BatchRouteFactoryGroup(19, true);
	public static final BatchRouteFactoryGroup createBatchNearbyInfo = new BatchRouteFactoryGroup(20, true);
	public static final BatchRouteFactoryGroup createBatchUploadInfo = new BatchRouteFactoryGroup(21, true);
	public static final BatchRouteFactoryGroup createBatchNearbySearchResult = new BatchRouteFactoryGroup(22, true);
	public static final BatchRouteFactoryGroup createBatchNearbyQuery = new BatchRouteFactoryGroup(23, true);
	public static final BatchRouteFactoryGroup createBatchRoutePoiItem = new BatchRouteFactoryGroup(24, true);
	public static final BatchRouteFactoryGroup createBatchRoutePoiSearch = new BatchRouteFactoryGroup(25, true);
	public static final BatchRouteFactoryGroup createBatchRoutePoiSearchResult = new BatchRouteFactoryGroup(26, true);
	public static final BatchRouteFactoryGroup createBatchRoutePoiSearchQueryWithTwoPoints = new BatchRouteFactoryGroup(27, true);
	public static final BatchRouteFactoryGroup createBatchRoutePoiSearchQueryWithPointList = new BatchRouteFactoryGroup(28, true);
	public static final BatchRouteFactoryGroup createBatchCloudItem = new BatchRouteFactoryGroup(29, true);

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
					created.add(new TimeInfosElement());
					break;
				case 1:
					created.add(new DistanceItem());
					break;
				case 2:
					created.add(new RouteBusLineItem());
					break;
				case 3:
					created.add(new RouteSearch.DrivePlanQuery((RouteSearch.FromAndTo) map.get("var0"),
							((Number) map.get("var1")).intValue(),
							((Number) map.get("var2")).intValue(),
							((Number) map.get("var3")).intValue()));
					break;
				case 4:
					created.add(new RouteSearch.DrivePlanQuery());
					break;
				case 5:
					created.add(new DrivePlanStep());
					break;
				case 6:
					created.add(new TimeInfo());
					break;
				case 7:
					created.add(new DriveStep());
					break;
				case 8:
					created.add(new TruckStep());
					break;
				case 9:
					created.add(new DriveRouteResult());
					break;
				case 10:
					created.add(new DrivePath());
					break;
				case 11:
					created.add(new TruckPath());
					break;
				case 12:
					created.add(new Doorway());
					break;
				case 13:
					created.add(new DrivePlanPath());
					break;
				case 14:
					created.add(new TimeInfosElement());
					break;
				case 15:
					created.add(new DistanceItem());
					break;
				case 16:
					created.add(new Path());
					break;
				case 17:
					created.add(new Road());
					break;
				case 18:
					created.add(new Road((String) map.get("var0"), (String) map.get("var1")));
					break;
				case 19:
					created.add(new Crossroad());
					break;
				case 20:
					created.add(new NearbyInfo());
					break;
				case 21:
					created.add(new UploadInfo());
					break;
				case 22:
					created.add(new NearbySearchResult());
					break;
				case 23:
					created.add(new NearbySearch.NearbyQuery());
					break;
				case 24:
					created.add(new RoutePOIItem());
					break;
				case 25:
					created.add(new RoutePOISearch((Context) map.get("var0"), (RoutePOISearchQuery) map.get("var1")));
					break;
				case 26:
					created.add(new RoutePOISearchResult((ArrayList) map.get("var0"),
							(RoutePOISearchQuery) map.get("var1")));
					break;
				case 27:
					created.add(new RoutePOISearchQuery((LatLonPoint) map.get("var0"),
							(LatLonPoint) map.get("var1"),
							((Number) map.get("var2")).intValue(),
							RoutePOISearch.RoutePOISearchType.values()[(Integer) map.get("var3")],
							((Number) map.get("var4")).intValue()));
					break;
				case 28:
					created.add(new RoutePOISearchQuery((List) map.get("var0"),
							RoutePOISearch.RoutePOISearchType.values()[(Integer) map.get("var1")],
							((Number) map.get("var2")).intValue()));
					break;
				case 29:
					created.add(new CloudItem((String) map.get("var0"),
							(LatLonPoint) map.get("var1"),
							(String) map.get("var2"),
							(String) map.get("var3")));
					break;
			}
		}
		result.success(batch ? created : created.get(0));
	}

	public BatchRouteFactoryGroup(int methodIndex, boolean batch) {
		$method_index = methodIndex;
		this.batch = batch;
	}
}
