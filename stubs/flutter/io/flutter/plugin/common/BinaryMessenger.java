// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger: instead of encoded messages it
// hands a MethodCall and its Result straight to the handler set on that channel name.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    public synchronized void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * Delivers the call as the Dart side would send it; a channel with no handler leaves the
     * result unanswered, as Flutter does.
     */
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler != null) {
            // The handler runs at once on the sender's thread, outside the lock; Flutter runs it
            // on its platform thread.
            handler.onMethodCall(call, result);
        }
    }
}
