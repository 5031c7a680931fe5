package factory;

import android.content.Context;

import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DriveRouteResult;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import plugin.ObjectFactories.MethodCallHandler;

/**
 * Creates the map SDK's drive-route result and POI search objects for the Dart side. Each shared
 * instance is bound to one public constructor, and onMethodCall runs only the case selected by the
 * instance's index. A batch instance takes a List of argument maps and answers one list of new
 * objects in input order; any other instance takes one map and answers the new object.
 */
public final class PoiFactoryGroup implements MethodCallHandler {
	public static final PoiFactoryGroup createDriveRouteResult = new PoiFactoryGroup(0, false);
	public static final PoiFactoryGroup createBatchPoiSearch = new PoiFactoryGroup(1, true);
	public static final PoiFactoryGroup createBatchPoiSearchQueryWithTwoStrings = new PoiFactoryGroup(2, true);
	public static final PoiFactoryGroup createBatchPoiSearchQueryWithThreeStrings = new PoiFactoryGroup(3, true);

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
					created.add(new DriveRouteResult());
					break;
				case 1:
					created.add(new PoiSearch((Context) map.get("var0"), (PoiSearch.Query) map.get("var1")));
					break;
				case 2:
					created.add(new PoiSearch.Query((String) map.get("var0"), (String) map.get("var1")));
					break;
				case 3:
					created.add(new PoiSearch.Query((String) map.get("var0"),
							(String) map.get("var1"),
							(String) map.get("var2")));
					break;
			}
		}
		result.success(batch ? created : created.get(0));
	}

	public PoiFactoryGroup(int methodIndex, boolean batch) {
		$method_index = methodIndex;
		this.batch = batch;
	}
}
