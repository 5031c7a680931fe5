// Stand-in for Flutter's io.flutter.plugin.common.MethodChannel: Flutter is the host and no
// registry here serves its embedding. Only what this plug-in calls, without the codec.
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /**
     * A null handler detaches the channel, so later calls on its name are not answered.
     */
    public void setMethodCallHandler(MethodCallHandler handler) {
        // A handler's exception reaches the sender here; Flutter catches it and replies with an
        // error result.
        messenger.setMessageHandler(name, handler);
    }
}
