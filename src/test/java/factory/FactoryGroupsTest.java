/*
 * Checks the object-factory table the plug-in serves. Every key names an SDK class and one public
 * constructor, with "_" for "." and "__" before and between the parameter types. Calling a key
 * over the channel must produce an instance of that class, or a list of two for the batch form.
 * Helpers turn each key back into a Class and a Constructor by reflection and build arguments in
 * the shape the channel delivers them. Further tests check that values reach the right constructor
 * parameters and that a Context-taking constructor is refused without privacy agreement.
 */
package factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.amap.api.services.routepoisearch.RoutePOISearchQuery;
import com.amap.api.services.weather.WeatherSearchQuery;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugin.ChannelHost;

@RunWith(RobolectricTestRunner.class)
public class FactoryGroupsTest {
    private final ChannelHost host = new ChannelHost();
    /**
     * The binding's application context, passed to ServiceSettings and to constructors that need a
     * Context.
     */
    private final Context context = host.binding.getApplicationContext();

    @Test
    public void everyKeyCreatesItsType() throws Exception {
        // Privacy is shown and agreed first, because Context-taking constructors answer an error
        // without agreement, as the last test shows.
        ServiceSettings.updatePrivacyShow(context, true, true);
        ServiceSettings.updatePrivacyAgree(context, true);
        Map<?, ?> table = ObjectFactoryRegistry.getObjectFactories();
        // Adding or removing a factory changes this count.
        assertEquals(200, table.size());
        for (Object name : table.keySet()) {
            String key = (String) name;
            boolean batch = key.startsWith("ObjectFactory::create_batch");
            // After the prefix comes the encoded class, then "__", then each parameter type
            // separated by "__".
            String rest = key.substring(batch ? "ObjectFactory::create_batch".length() : "ObjectFactory::create".length());
            Class<?> type = sdkClass(rest.substring(0, rest.indexOf("__")));
            Constructor<?> constructor = constructorFor(type, rest);
            Map<String, Object> args = ChannelHost.args(null);
            Type[] params = constructor.getGenericParameterTypes();
            for (int i = 0; i < params.length; i++) {
                args.put("var" + i, wireValue(params[i]));
            }
            // The batch form gets the same argument map twice and must answer two instances.
            Object answer = host.call(key, batch ? Arrays.asList(args, args) : args);
            assertEquals(key, "success", host.kind);
            List<?> made = batch ? (List<?>) answer : Arrays.asList(answer);
            assertEquals(key, batch ? 2 : 1, made.size());
            for (Object object : made) {
                assertTrue(key, type.isInstance(object));
            }
        }
    }

    @Test
    public void argumentsReachTheObjectInOrder() {
        List<?> points = (List<?>) host.call("ObjectFactory::create_batchcom_amap_api_services_core_LatLonPoint__double__double",
                Arrays.asList(ChannelHost.args(null, 39.9, 116.4), ChannelHost.args(null, 31.2, 121)));
        assertEquals(39.9, ((LatLonPoint) points.get(0)).getLatitude(), 0);
        // The Integer 121 sent for a double longitude arrives as 121.0.
        assertEquals(121.0, ((LatLonPoint) points.get(1)).getLongitude(), 0);

        WeatherSearchQuery weather = (WeatherSearchQuery) host.call("ObjectFactory::createcom_amap_api_services_weather_WeatherSearchQuery__String__int", ChannelHost.args(null, "北京", 2));
        assertEquals("北京", weather.getCity());
        assertEquals(2, weather.getType());

        RoutePOISearchQuery query = (RoutePOISearchQuery) host.call("ObjectFactory::createcom_amap_api_services_routepoisearch_RoutePOISearchQuery__java_util_List_com_amap_api_services_core_LatLonPoint___com_amap_api_services_routepoisearch_RoutePOISearch_RoutePOISearchType__int",
                ChannelHost.args(null, new ArrayList<>(points), 2, 250));
        // Ordinal 2 selects the third RoutePOISearchType constant.
        assertEquals(RoutePOISearch.RoutePOISearchType.values()[2], query.getSearchType());
        assertEquals(250, query.getRange());
    }

    @Test
    public void contextTakingCreateBeforeConsentAnswersError() {
        // With agreement withdrawn, the WeatherSearch constructor fails and the handler answers
        // error instead of success.
        ServiceSettings.updatePrivacyAgree(context, false);
        host.call("ObjectFactory::createcom_amap_api_services_weather_WeatherSearch__android_content_Context", ChannelHost.args(null, context));
        assertEquals("error", host.kind);
    }

    // "com_amap_api_services_route_RouteSearch_FromAndTo": lower-case parts are packages, the rest
    // nested classes.
    private static Class<?> sdkClass(String encoded) throws ClassNotFoundException {
        StringBuilder name = new StringBuilder();
        for (String part : encoded.split("_")) {
            // An upper-case part becomes a nested class only right after a class segment, and only
            // one level deep. For the example, "com" through "route" join with "."; "RouteSearch"
            // follows the lower-case "route", so it gets "."; "FromAndTo" follows "RouteSearch"
            // with no "$" yet, so it gets "$", giving
            // com.amap.api.services.route.RouteSearch$FromAndTo.
            boolean nested = Character.isUpperCase(part.charAt(0)) && name.indexOf("$") < 0 && Character.isUpperCase(name.charAt(name.lastIndexOf(".") + 1));
            name.append(name.length() == 0 ? "" : nested ? "$" : ".").append(part);
        }
        return Class.forName(name.toString());
    }

    // The constructor whose parameters the key spells, each type with ".", "$", "<" and ">" as "_".
    private static Constructor<?> constructorFor(Class<?> type, String rest) {
        for (Constructor<?> constructor : type.getConstructors()) {
            // Every candidate starts from the key's own class part, so only the parameter spelling
            // can differ.
            StringBuilder spelled = new StringBuilder(rest.substring(0, rest.indexOf("__")));
            spelled.append("__");
            Type[] params = constructor.getGenericParameterTypes();
            for (int i = 0; i < params.length; i++) {
                // String is spelled by its simple name and every other type by its full generic
                // name. java.util.List<com.amap.api.services.core.LatLonPoint> becomes
                // java_util_List_com_amap_api_services_core_LatLonPoint_, and that trailing "_"
                // plus the "__" separator gives the "___" seen in the keys.
                String name = params[i] == String.class ? "String" : params[i].getTypeName();
                spelled.append(i == 0 ? "" : "__").append(name.replaceAll("[.$<>]", "_"));
            }
            if (spelled.toString().equals(rest)) {
                return constructor;
            }
        }
        // The test fails when a key's spelling matches no public constructor of its class.
        throw new AssertionError("no constructor for " + rest);
    }

    // As the Dart side's codec hands values over: numbers as Integer or Double, an enum as its ordinal.
    private Object wireValue(Type type) throws Exception {
        if (type == int.class) {
            return 1;
        } else if (type == float.class || type == double.class) {
            // float parameters also get a Double, because the channel delivers such numbers as
            // Double.
            return 1.5;
        } else if (type instanceof Class && ((Class<?>) type).isEnum()) {
            return 0;
        }
        // All other types, such as strings, lists, Context and SDK objects, are passed as real
        // Java values.
        return value(type);
    }

    private Object value(Type type) throws Exception {
        // A generic type is reduced to its raw class, so List<LatLonPoint> becomes an empty
        // ArrayList.
        Class<?> cls = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (cls == int.class || cls == float.class || cls == double.class) {
            return cls == int.class ? (Object) 1 : cls == float.class ? (Object) 1.5f : (Object) 1.5;
        } else if (cls == boolean.class) {
            return true;
        } else if (cls == String.class) {
            return "s";
        } else if (cls == Context.class) {
            return context;
        } else if (cls.isEnum()) {
            return cls.getEnumConstants()[0];
        } else if (List.class.isAssignableFrom(cls)) {
            return new ArrayList<>();
        }
        // Another SDK type: made directly with its shortest public constructor.
        Constructor<?> constructor = Arrays.stream(cls.getConstructors())
                .filter(c -> !Arrays.asList(c.getParameterTypes()).contains(android.os.Parcel.class))
                .min(Comparator.comparingInt(Constructor::getParameterCount)).get();
        // Each argument of the chosen constructor is built by recursing into this method, so
        // nested SDK types are made the same way.
        Object[] args = new Object[constructor.getParameterCount()];
        for (int i = 0; i < args.length; i++) {
            args[i] = value(constructor.getGenericParameterTypes()[i]);
        }
        return constructor.newInstance(args);
    }
}
