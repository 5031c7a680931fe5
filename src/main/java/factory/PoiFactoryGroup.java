/*
 * Four constructor cases, indexes 0 to 3. Only the DriveRouteResult field is a single-call
 * instance; the other three answer lists only. Case 0 ignores the map, while the PoiSearch.Query
 * cases read two or three Strings by key.
 */
package factory;

import android.content.Context;

import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DriveRouteResult;

import java.util.List;
import java.util.Map;

/**
 * Creates the map SDK's drive-route result and POI search objects for the Dart side. Each shared
 * instance is bound to one public constructor, and onMethodCall runs only the case selected by the
 * instance's index. A batch instance takes a List of argument maps and answers one list of new
 * objects in input order; any other instance takes one map and answers the new object.
 */
public final class PoiFactoryGroup extends FactoryGroup {
	public static final PoiFactoryGroup createDriveRouteResult = new PoiFactoryGroup(0, false);
	public static final PoiFactoryGroup createBatchPoiSearch = new PoiFactoryGroup(1, true);
	public static final PoiFactoryGroup createBatchPoiSearchQueryWithTwoStrings = new PoiFactoryGroup(2, true);
	public static final PoiFactoryGroup createBatchPoiSearchQueryWithThreeStrings = new PoiFactoryGroup(3, true);

	@Override
	void create(Map map, List<Object> created) throws Exception {
		switch (methodIndex) {
			case 0:
				created.add(new DriveRouteResult());
				break;
			case 1:
				// var1 must already be a PoiSearch.Query object, the type that indexes 2 and 3 of
				// this group build. A missing key passes null.
				created.add(new PoiSearch((Context) map.get("var0"), (PoiSearch.Query) map.get("var1")));
				break;
			case 2:
				created.add(new PoiSearch.Query((String) map.get("var0"), (String) map.get("var1")));
				break;
			case 3:
				// Index 3 differs from index 2 only by the third String, var2.
				created.add(new PoiSearch.Query((String) map.get("var0"),
						(String) map.get("var1"),
						(String) map.get("var2")));
				break;
		}
	}

	public PoiFactoryGroup(int methodIndex, boolean batch) {
		super(methodIndex, batch);
	}
}
