/*
 * Turns each channel call into one or more constructor calls. onMethodCall unpacks the argument
 * according to the batch flag, calls create once per map into one shared list, then answers either
 * that list or its only element.
 */
package factory;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import plugin.ObjectFactories.MethodCallHandler;

/**
 * The channel side that the eight factory groups share: a batch instance takes a List of argument
 * maps and answers one list of new objects in input order; any other instance takes one map and
 * answers the new object. Each group's create runs the constructor case of the instance's index.
 */
abstract class FactoryGroup implements MethodCallHandler {
	/**
	 * Set once in the constructor, like the batch flag, so an instance always runs the same case.
	 */
	public final int methodIndex;
	/**
	 * Decides both how the incoming object is cast, as a List or as one Map, and whether the
	 * answer is the list or its first element.
	 */
	private final boolean batch;

	FactoryGroup(int methodIndex, boolean batch) {
		this.methodIndex = methodIndex;
		this.batch = batch;
	}

	/**
	 * Adds to created the object that the case of methodIndex makes from one argument map.
	 */
	abstract void create(Map map, List<Object> created) throws Exception;

	@Override
	public final void onMethodCall(Object object, MethodChannel.Result result) throws Exception {
		ArrayList<Object> created = new ArrayList<>();
		// Constructor arguments arrive as "var0", "var1", ... in parameter order; there is no
		// receiver. A constructor that throws ends the whole call before any answer is sent.
		for (Object item : batch ? (List) object : Collections.singletonList(object)) {
			create((Map) item, created);
		}
		// An empty batch list answers an empty list.
		result.success(batch ? created : created.get(0));
	}
}
