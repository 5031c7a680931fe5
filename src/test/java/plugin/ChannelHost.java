/*
 * Attaches ObjectFactories to a binding on the Robolectric application, sends method calls on
 * ObjectFactories.CHANNEL and records whether success, error or notImplemented came back. call
 * returns the recorded value right after send, so it sees only answers given before send returns;
 * a late or missing answer leaves kind null.
 */
package plugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/**
 * The host's side for the tests: attaches the plug-in and sends a call, giving back its answer.
 */
public final class ChannelHost {
    public final ObjectFactories plugin = new ObjectFactories();
    public final FlutterPluginBinding binding = new FlutterPluginBinding(RuntimeEnvironment.getApplication(), new BinaryMessenger());

    /** "success", "error" or "notImplemented", with the value or the error code; null when unanswered. */
    public String kind;
    public Object value;

    public ChannelHost() {
        // Attached once at construction; tests that detach call onDetachedFromEngine on this same
        // binding.
        plugin.onAttachedToEngine(binding);
    }

    public Object call(String method, Object arguments) {
        // Cleared before every send so kind and value describe only this call.
        kind = null;
        value = null;
        binding.getBinaryMessenger().send(ObjectFactories.CHANNEL, new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer("success", result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                // Only the error code is kept as the value; the message and details are dropped.
                answer("error", errorCode);
            }

            @Override
            public void notImplemented() {
                answer("notImplemented", null);
            }
        });
        return value;
    }

    private void answer(String kind, Object value) {
        // A handler that answers twice fails the test instead of overwriting its first answer.
        if (this.kind != null) {
            throw new AssertionError("answered twice: " + this.kind + " then " + kind);
        }
        this.kind = kind;
        this.value = value;
    }

    /** The argument map: "__this__" when receiver is not null, then "var0", "var1", ... */
    public static Map<String, Object> args(Object receiver, Object... values) {
        Map<String, Object> map = new HashMap<>();
        // A null receiver leaves "__this__" out, as static calls and factories need.
        if (receiver != null) {
            map.put("__this__", receiver);
        }
        for (int i = 0; i < values.length; i++) {
            map.put("var" + i, values[i]);
        }
        return map;
    }
}
