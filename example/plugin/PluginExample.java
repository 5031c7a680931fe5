/*
 * Plays the Dart side of the method channel against the plug-in. It attaches ObjectFactories to a
 * binding over its own messenger, then sends calls by name and keeps the last successful result,
 * so a later call can name an object an earlier one created. Arguments go as maps keyed by
 * position, and a call on an object passes that object under __this__. The weather-search
 * constructor is sent twice, before and after consent is recorded, so both answers are printed.
 */
package plugin;

import com.amap.api.services.core.ServiceSettings;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Flutter host's part, and no more: attaches the plug-in and sends calls as the Dart side
 * would, printing each answer. Run with the README's start command; it is not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {
    /**
     * The same messenger is given to the binding and used by send.
     */
    private final BinaryMessenger messenger = new BinaryMessenger();
    /**
     * Overwritten by every success, so it holds only the most recent result; error and
     * notImplemented leave it as it was.
     */
    private Object answer;

    @Test
    public void run() {
        FlutterPluginBinding binding = new FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger);
        new ObjectFactories().onAttachedToEngine(binding);

        send("ObjectFactory::createcom_amap_api_services_weather_WeatherSearchQuery__String__int", args("北京", 1));
        // The batch form takes a list of argument maps, one per object, and its answer is read as
        // a List just below. If this call fails, answer still holds the previous single result and
        // the cast throws.
        send("ObjectFactory::create_batchcom_amap_api_services_busline_BusStationQuery__String__String",
                Arrays.asList(args("望京", "010"), args("人民广场", "021")));
        Object first = ((List<?>) answer).get(0);
        String withContext = "ObjectFactory::createcom_amap_api_services_weather_WeatherSearch__android_content_Context";
        send(withContext, args(binding.getApplicationContext()));
        // The user's consent, as the app asks for it before it uses the search SDK.
        ServiceSettings.updatePrivacyShow(binding.getApplicationContext(), true, true);
        ServiceSettings.updatePrivacyAgree(binding.getApplicationContext(), true);
        send(withContext, args(binding.getApplicationContext()));
        send("com.amap.api.services.busline.BusStationQuery::getQueryString", receiver(first));
        send("com.amap.api.services.busline.BusStationQuery::getCity", receiver(first));
        send("com.amap.api.services.busline.BusLineSearch::searchBusLine", receiver(first));
    }

    /**
     * Prints one line for whichever of the three outcomes the plug-in reports.
     */
    private void send(String method, Object arguments) {
        messenger.send(ObjectFactories.CHANNEL, new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer = result;
                System.out.println(method + " -> success: " + result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                System.out.println(method + " -> error: " + errorCode);
            }

            @Override
            public void notImplemented() {
                System.out.println(method + " -> not implemented");
            }
        });
    }

    /**
     * Keys each value by its position: args("北京", 1) gives {var0=北京, var1=1}.
     */
    private static Map<String, Object> args(Object... values) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < values.length; i++) {
            map.put("var" + i, values[i]);
        }
        return map;
    }

    private static Map<String, Object> receiver(Object object) {
        Map<String, Object> map = new HashMap<>();
        map.put("__this__", object);
        return map;
    }
}
