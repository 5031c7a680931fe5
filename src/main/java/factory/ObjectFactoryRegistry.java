/*
 * Builds a lookup table from string keys, each spelling out a constructor call, to the handler
 * object that performs that call. A caller calls getObjectFactories, which fills a new HashMap on
 * every call, looks a key up, and invokes the ObjectFactories.MethodCallHandler it gets back. Each
 * key is "ObjectFactory::create" or "ObjectFactory::create_batch", then the class path with dots
 * turned into underscores, then "__" and the parameter types joined by "__". The handlers are
 * static fields spread over several group classes, and the map only gathers references to them, so
 * nothing is kept between calls.
 */
package factory;

import java.util.HashMap;
import java.util.Map;

import plugin.ObjectFactories;

/**
 * Has no fields and one static method, so it needs no instance. The first call to
 * getObjectFactories reads a static field from each group class, and under Java's rules that read
 * runs the class initializer of any group class not yet initialized.
 */
public class ObjectFactoryRegistry {

    // Maps each object factory key to the handler that serves it.
    public static Map getObjectFactories() {
        // An anonymous HashMap subclass whose instance initializer runs all 200 put calls while
        // the object is built. Each call therefore allocates and fills a fresh map, so a caller
        // that adds or removes entries changes only its own copy, and repeated calls repeat every
        // put. Because the method is static, the anonymous class captures no enclosing instance.
        // The declared return type is the raw Map, so a value comes back as Object and must be
        // cast to ObjectFactories.MethodCallHandler before it can be invoked.
        return new HashMap<String, ObjectFactories.MethodCallHandler>() {{
            // Key for a one-argument constructor: the class path
            // com.amap.api.services.route.DistanceSearch is written with underscores, and its
            // single parameter, android.content.Context, follows after "__". Lookup is an exact
            // String match, so a key that differs by one underscore or letter is not found and
            // HashMap.get returns null. The order of these put lines is not kept, because HashMap
            // iteration order is unspecified.
            put("ObjectFactory::createcom_amap_api_services_route_DistanceSearch__android_content_Context", RouteFactoryGroup.createDistanceSearch);
            // A trailing "__" with nothing after it marks a no-argument constructor, as for
            // WalkPath. The handler comes from CloudAndSearchFactoryGroup even though the key
            // names a route class. Group names do not follow the key's package, so find a handler
            // by the field named here rather than by guessing its group from the class.
            put("ObjectFactory::createcom_amap_api_services_route_WalkPath__", CloudAndSearchFactoryGroup.createWalkPath);
            // Each value is read from its static field when the map is built, so the map holds
            // whatever reference the field holds at that moment. A later change to the field is
            // not seen by a map that already exists.
            put("ObjectFactory::createcom_amap_api_services_route_RouteBusLineItem__", CloudAndSearchFactoryGroup.createRouteBusLineItem);
            // Parameters are listed in constructor order: FromAndTo, then three ints, which gives
            // ...FromAndTo__int__int__int. Overloads of one class get separate keys. This
            // four-argument DrivePlanQuery and the no-argument one on the next line go to handlers
            // in two different groups.
            put("ObjectFactory::createcom_amap_api_services_route_RouteSearch_DrivePlanQuery__com_amap_api_services_route_RouteSearch_FromAndTo__int__int__int", CloudAndSearchFactoryGroup.createDrivePlanQueryWithFromAndTo);
            put("ObjectFactory::createcom_amap_api_services_route_RouteSearch_DrivePlanQuery__", WeatherGeocodeFactoryGroup.createDrivePlanQuery);
            put("ObjectFactory::createcom_amap_api_services_route_DrivePlanStep__", WeatherGeocodeFactoryGroup.createDrivePlanStep);
            // Nested classes and packages both become single underscores.
            // RouteSearch_DrivePlanQuery above is the nested DrivePlanQuery, while route_TimeInfo
            // here is a top-level class in the route package. The key alone cannot tell them
            // apart, so a new key has to match, character for character, the string the map is
            // queried with.
            put("ObjectFactory::createcom_amap_api_services_route_TimeInfo__", ShareBusFactoryGroup.createTimeInfo);
            put("ObjectFactory::createcom_amap_api_services_route_DriveStep__", ShareBusFactoryGroup.createDriveStep);
            put("ObjectFactory::createcom_amap_api_services_route_TruckStep__", ShareBusFactoryGroup.createTruckStep);
            // PoiFactoryGroup supplies only this one plain-create handler. Its other three entries
            // serve create_batch keys for PoiSearch and PoiSearch_Query.
            put("ObjectFactory::createcom_amap_api_services_route_DriveRouteResult__", PoiFactoryGroup.createDriveRouteResult);
            put("ObjectFactory::createcom_amap_api_services_route_DrivePath__", RouteFactoryGroup.createDrivePath);
            // The route-step and path entries here are split across RideDriveFactoryGroup,
            // BatchRouteFactoryGroup and BatchCloudFactoryGroup, so editing one route type may
            // mean opening a different group class from its neighbours.
            put("ObjectFactory::createcom_amap_api_services_route_TruckPath__", RideDriveFactoryGroup.createTruckPath);
            put("ObjectFactory::createcom_amap_api_services_route_Doorway__", RideDriveFactoryGroup.createDoorway);
            put("ObjectFactory::createcom_amap_api_services_route_DrivePlanPath__", RideDriveFactoryGroup.createDrivePlanPath);
            // BatchRouteFactoryGroup also serves the plain TimeInfosElement and DistanceItem keys,
            // and BatchCloudFactoryGroup serves the plain Path and Road keys. A group's name
            // therefore does not say which key prefix its handlers answer.
            put("ObjectFactory::createcom_amap_api_services_route_TimeInfosElement__", BatchRouteFactoryGroup.createTimeInfosElement);
            put("ObjectFactory::createcom_amap_api_services_route_DistanceItem__", BatchRouteFactoryGroup.createDistanceItem);
            put("ObjectFactory::createcom_amap_api_services_route_Path__", BatchCloudFactoryGroup.createPath);
            // Road appears twice, with no arguments here and with two Strings on the next line.
            // String parameters are written as bare String with no package path, unlike List and
            // ArrayList, which carry java_util.
            put("ObjectFactory::createcom_amap_api_services_road_Road__", BatchCloudFactoryGroup.createRoad);
            put("ObjectFactory::createcom_amap_api_services_road_Road__String__String", BatchCloudFactoryGroup.createRoadWithStrings);
            // The road and nearby entries switch back to CloudAndSearchFactoryGroup, which from
            // here serves a long run of keys across road, nearby, routepoisearch, cloud and
            // weather.
            put("ObjectFactory::createcom_amap_api_services_road_Crossroad__", CloudAndSearchFactoryGroup.createCrossroad);
            put("ObjectFactory::createcom_amap_api_services_nearby_NearbyInfo__", CloudAndSearchFactoryGroup.createNearbyInfo);
            put("ObjectFactory::createcom_amap_api_services_nearby_UploadInfo__", CloudAndSearchFactoryGroup.createUploadInfo);
            put("ObjectFactory::createcom_amap_api_services_nearby_NearbySearchResult__", CloudAndSearchFactoryGroup.createNearbySearchResult);
            put("ObjectFactory::createcom_amap_api_services_nearby_NearbySearch_NearbyQuery__", CloudAndSearchFactoryGroup.createNearbyQuery);
            put("ObjectFactory::createcom_amap_api_services_routepoisearch_RoutePOIItem__", CloudAndSearchFactoryGroup.createRoutePoiItem);
            // A two-argument constructor: the Context comes first and the query object second,
            // with "__" between them. Reordering the parameters in the key gives a different
            // string that this map does not hold.
            put("ObjectFactory::createcom_amap_api_services_routepoisearch_RoutePOISearch__android_content_Context__com_amap_api_services_routepoisearch_RoutePOISearchQuery", CloudAndSearchFactoryGroup.createRoutePoiSearch);
            // Generic arguments are written inline. ArrayList<RoutePOIItem> becomes
            // java_util_ArrayList_ followed by the element class path and a closing underscore.
            // The "__" separator before the next parameter then makes three underscores in a row,
            // as in RoutePOIItem___com_amap, so counting underscores is how such a key is checked
            // by eye.
            put("ObjectFactory::createcom_amap_api_services_routepoisearch_RoutePOISearchResult__java_util_ArrayList_com_amap_api_services_routepoisearch_RoutePOIItem___com_amap_api_services_routepoisearch_RoutePOISearchQuery", CloudAndSearchFactoryGroup.createRoutePoiSearchResult);
            // Primitive parameters keep their Java names. This query takes two LatLonPoint values,
            // an int, a RoutePOISearchType and another int, written as
            // ...LatLonPoint__int__...RoutePOISearchType__int.
            put("ObjectFactory::createcom_amap_api_services_routepoisearch_RoutePOISearchQuery__com_amap_api_services_core_LatLonPoint__com_amap_api_services_core_LatLonPoint__int__com_amap_api_services_routepoisearch_RoutePOISearch_RoutePOISearchType__int", CloudAndSearchFactoryGroup.createRoutePoiSearchQueryWithTwoPoints);
            // The point-list overload of the same query: List<LatLonPoint> ends in an underscore
            // and is followed by "__", giving LatLonPoint___com_amap before the search type.
            put("ObjectFactory::createcom_amap_api_services_routepoisearch_RoutePOISearchQuery__java_util_List_com_amap_api_services_core_LatLonPoint___com_amap_api_services_routepoisearch_RoutePOISearch_RoutePOISearchType__int", CloudAndSearchFactoryGroup.createRoutePoiSearchQueryWithPointList);
            put("ObjectFactory::createcom_amap_api_services_cloud_CloudItem__String__com_amap_api_services_core_LatLonPoint__String__String", CloudAndSearchFactoryGroup.createCloudItem);
            // CloudSearch_Query takes two Strings and a SearchBound. The SearchBound has its own
            // four constructor keys just below, each mapped to a separate handler.
            put("ObjectFactory::createcom_amap_api_services_cloud_CloudSearch_Query__String__String__com_amap_api_services_cloud_CloudSearch_SearchBound", CloudAndSearchFactoryGroup.createCloudSearchQuery);
            put("ObjectFactory::createcom_amap_api_services_cloud_CloudSearch__android_content_Context", CloudAndSearchFactoryGroup.createCloudSearch);
            // The four SearchBound overloads, taking a point and an int, two points, a point list,
            // or a String, each get their own key and handler. Adding a fifth overload means
            // adding a fifth key, since nothing here matches keys by prefix.
            put("ObjectFactory::createcom_amap_api_services_cloud_CloudSearch_SearchBound__com_amap_api_services_core_LatLonPoint__int", CloudAndSearchFactoryGroup.createCloudSearchBoundWithPointAndInt);
            put("ObjectFactory::createcom_amap_api_services_cloud_CloudSearch_SearchBound__com_amap_api_services_core_LatLonPoint__com_amap_api_services_core_LatLonPoint", CloudAndSearchFactoryGroup.createCloudSearchBoundWithTwoPoints);
            // When a generic parameter is last, the key ends with the single closing underscore
            // after LatLonPoint and no separator follows.
            put("ObjectFactory::createcom_amap_api_services_cloud_CloudSearch_SearchBound__java_util_List_com_amap_api_services_core_LatLonPoint_", CloudAndSearchFactoryGroup.createCloudSearchBoundWithPointList);
            put("ObjectFactory::createcom_amap_api_services_cloud_CloudSearch_SearchBound__String", CloudAndSearchFactoryGroup.createCloudSearchBoundWithString);
            put("ObjectFactory::createcom_amap_api_services_cloud_CloudImage__String__String__String", CloudAndSearchFactoryGroup.createCloudImage);
            // Sortingrules has a String-and-boolean overload and an int overload on the next line,
            // kept apart only by their parameter suffixes.
            put("ObjectFactory::createcom_amap_api_services_cloud_CloudSearch_Sortingrules__String__boolean", CloudAndSearchFactoryGroup.createSortingrulesWithStringAndBoolean);
            put("ObjectFactory::createcom_amap_api_services_cloud_CloudSearch_Sortingrules__int", CloudAndSearchFactoryGroup.createSortingrulesWithInt);
            put("ObjectFactory::createcom_amap_api_services_cloud_CloudItemDetail__String__com_amap_api_services_core_LatLonPoint__String__String", CloudAndSearchFactoryGroup.createCloudItemDetail);
            put("ObjectFactory::createcom_amap_api_services_weather_LocalDayWeatherForecast__", CloudAndSearchFactoryGroup.createLocalDayWeatherForecast);
            // WeatherSearchQuery's String-and-int form comes from CloudAndSearchFactoryGroup,
            // while its no-argument form on the next line comes from WeatherGeocodeFactoryGroup.
            // Changing the handler for one overload leaves the other untouched.
            put("ObjectFactory::createcom_amap_api_services_weather_WeatherSearchQuery__String__int", CloudAndSearchFactoryGroup.createWeatherSearchQueryWithStringAndInt);
            put("ObjectFactory::createcom_amap_api_services_weather_WeatherSearchQuery__", WeatherGeocodeFactoryGroup.createWeatherSearchQuery);
            // If a later put used a key identical to an earlier one, HashMap would replace the
            // earlier handler without any error, so a copied line must have its key edited as well
            // as its value.
            put("ObjectFactory::createcom_amap_api_services_weather_LocalWeatherForecast__", WeatherGeocodeFactoryGroup.createLocalWeatherForecast);
            put("ObjectFactory::createcom_amap_api_services_weather_WeatherSearch__android_content_Context", WeatherGeocodeFactoryGroup.createWeatherSearch);
            put("ObjectFactory::createcom_amap_api_services_weather_LocalWeatherLive__", WeatherGeocodeFactoryGroup.createLocalWeatherLive);
            put("ObjectFactory::createcom_amap_api_services_geocoder_BusinessArea__", WeatherGeocodeFactoryGroup.createBusinessArea);
            put("ObjectFactory::createcom_amap_api_services_geocoder_GeocodeQuery__String__String", WeatherGeocodeFactoryGroup.createGeocodeQuery);
            put("ObjectFactory::createcom_amap_api_services_geocoder_GeocodeSearch__android_content_Context", WeatherGeocodeFactoryGroup.createGeocodeSearch);
            // RegeocodeResult is built from a RegeocodeQuery and a RegeocodeAddress, and both
            // class paths are spelled in full in the key, which is why these keys grow long.
            put("ObjectFactory::createcom_amap_api_services_geocoder_RegeocodeResult__com_amap_api_services_geocoder_RegeocodeQuery__com_amap_api_services_geocoder_RegeocodeAddress", WeatherGeocodeFactoryGroup.createRegeocodeResult);
            // GeocodeResult's second parameter is List<GeocodeAddress>, the last parameter, so the
            // key ends with GeocodeAddress_ and its single closing underscore.
            put("ObjectFactory::createcom_amap_api_services_geocoder_GeocodeResult__com_amap_api_services_geocoder_GeocodeQuery__java_util_List_com_amap_api_services_geocoder_GeocodeAddress_", WeatherGeocodeFactoryGroup.createGeocodeResult);
            put("ObjectFactory::createcom_amap_api_services_geocoder_AoiItem__", WeatherGeocodeFactoryGroup.createAoiItem);
            put("ObjectFactory::createcom_amap_api_services_geocoder_RegeocodeRoad__", WeatherGeocodeFactoryGroup.createRegeocodeRoad);
            put("ObjectFactory::createcom_amap_api_services_geocoder_GeocodeAddress__", WeatherGeocodeFactoryGroup.createGeocodeAddress);
            // A float parameter appears as plain float between the point and the String, in the
            // order LatLonPoint, float, String.
            put("ObjectFactory::createcom_amap_api_services_geocoder_RegeocodeQuery__com_amap_api_services_core_LatLonPoint__float__String", WeatherGeocodeFactoryGroup.createRegeocodeQuery);
            put("ObjectFactory::createcom_amap_api_services_geocoder_StreetNumber__", WeatherGeocodeFactoryGroup.createStreetNumber);
            put("ObjectFactory::createcom_amap_api_services_geocoder_RegeocodeAddress__", WeatherGeocodeFactoryGroup.createRegeocodeAddress);
            // DistrictSearchQuery has three plain keys: no arguments, two Strings and an int, and
            // two Strings, an int, a boolean and an int. All three map to distinct
            // WeatherGeocodeFactoryGroup handlers.
            put("ObjectFactory::createcom_amap_api_services_district_DistrictSearchQuery__", WeatherGeocodeFactoryGroup.createDistrictSearchQuery);
            put("ObjectFactory::createcom_amap_api_services_district_DistrictSearchQuery__String__String__int", WeatherGeocodeFactoryGroup.createDistrictSearchQueryWithStringsAndInt);
            put("ObjectFactory::createcom_amap_api_services_district_DistrictSearchQuery__String__String__int__boolean__int", WeatherGeocodeFactoryGroup.createDistrictSearchQueryWithAllParams);
            put("ObjectFactory::createcom_amap_api_services_district_DistrictSearch__android_content_Context", WeatherGeocodeFactoryGroup.createDistrictSearch);
            // DistrictResult has a query-and-items form, with ArrayList<DistrictItem> as its last
            // parameter, and a no-argument form on the next line.
            put("ObjectFactory::createcom_amap_api_services_district_DistrictResult__com_amap_api_services_district_DistrictSearchQuery__java_util_ArrayList_com_amap_api_services_district_DistrictItem_", WeatherGeocodeFactoryGroup.createDistrictResultWithQueryAndItems);
            put("ObjectFactory::createcom_amap_api_services_district_DistrictResult__", WeatherGeocodeFactoryGroup.createDistrictResult);
            put("ObjectFactory::createcom_amap_api_services_district_DistrictItem__", WeatherGeocodeFactoryGroup.createDistrictItem);
            // DistrictItem's five-argument form mixes Strings and a LatLonPoint in the order
            // String, String, String, LatLonPoint, String, and the key repeats that order exactly.
            put("ObjectFactory::createcom_amap_api_services_district_DistrictItem__String__String__String__com_amap_api_services_core_LatLonPoint__String", WeatherGeocodeFactoryGroup.createDistrictItemWithFields);
            put("ObjectFactory::createcom_amap_api_services_help_Tip__", WeatherGeocodeFactoryGroup.createTip);
            put("ObjectFactory::createcom_amap_api_services_help_InputtipsQuery__String__String", WeatherGeocodeFactoryGroup.createInputtipsQuery);
            put("ObjectFactory::createcom_amap_api_services_help_Inputtips__android_content_Context__com_amap_api_services_help_InputtipsQuery", WeatherGeocodeFactoryGroup.createInputtips);
            // The share query keys all take a ShareFromAndTo and an int. The navigation and
            // bus-route forms come from WeatherGeocodeFactoryGroup, and the walk and driving forms
            // below come from ShareBusFactoryGroup.
            put("ObjectFactory::createcom_amap_api_services_share_ShareSearch_ShareNaviQuery__com_amap_api_services_share_ShareSearch_ShareFromAndTo__int", WeatherGeocodeFactoryGroup.createShareNaviQuery);
            put("ObjectFactory::createcom_amap_api_services_share_ShareSearch_ShareBusRouteQuery__com_amap_api_services_share_ShareSearch_ShareFromAndTo__int", WeatherGeocodeFactoryGroup.createShareBusRouteQuery);
            put("ObjectFactory::createcom_amap_api_services_share_ShareSearch__android_content_Context", ShareBusFactoryGroup.createShareSearch);
            // ShareFromAndTo is built from two LatLonPoint values and is the first parameter of
            // the share query keys around it.
            put("ObjectFactory::createcom_amap_api_services_share_ShareSearch_ShareFromAndTo__com_amap_api_services_core_LatLonPoint__com_amap_api_services_core_LatLonPoint", ShareBusFactoryGroup.createShareFromAndTo);
            put("ObjectFactory::createcom_amap_api_services_share_ShareSearch_ShareWalkRouteQuery__com_amap_api_services_share_ShareSearch_ShareFromAndTo__int", ShareBusFactoryGroup.createShareWalkRouteQuery);
            put("ObjectFactory::createcom_amap_api_services_share_ShareSearch_ShareDrivingRouteQuery__com_amap_api_services_share_ShareSearch_ShareFromAndTo__int", ShareBusFactoryGroup.createShareDrivingRouteQuery);
            // From here to the end, every key uses the create_batch prefix, and every key above
            // uses plain create. A batch key and the plain key for the same constructor are
            // separate entries with separate handler fields. For example, plain WalkPath maps to
            // CloudAndSearchFactoryGroup.createWalkPath while batch WalkPath maps to
            // RideDriveFactoryGroup.createBatchWalkPath.
            put("ObjectFactory::create_batchcom_amap_api_services_busline_BusLineItem__", ShareBusFactoryGroup.createBatchBusLineItem);
            put("ObjectFactory::create_batchcom_amap_api_services_busline_BusStationSearch__android_content_Context__com_amap_api_services_busline_BusStationQuery", ShareBusFactoryGroup.createBatchBusStationSearch);
            put("ObjectFactory::create_batchcom_amap_api_services_busline_BusLineSearch__android_content_Context__com_amap_api_services_busline_BusLineQuery", ShareBusFactoryGroup.createBatchBusLineSearch);
            put("ObjectFactory::create_batchcom_amap_api_services_busline_BusLineQuery__String__com_amap_api_services_busline_BusLineQuery_SearchType__String", ShareBusFactoryGroup.createBatchBusLineQuery);
            put("ObjectFactory::create_batchcom_amap_api_services_busline_BusStationItem__", ShareBusFactoryGroup.createBatchBusStationItem);
            put("ObjectFactory::create_batchcom_amap_api_services_busline_BusStationQuery__String__String", ShareBusFactoryGroup.createBatchBusStationQuery);
            // AMapException has four batch keys: one String; String, int, String; String, int,
            // String, int; and no arguments. The full parameter suffix is what keeps these four
            // overloads apart.
            put("ObjectFactory::create_batchcom_amap_api_services_core_AMapException__String", ShareBusFactoryGroup.createBatchAMapExceptionWithString);
            put("ObjectFactory::create_batchcom_amap_api_services_core_AMapException__String__int__String", ShareBusFactoryGroup.createBatchAMapExceptionWithStringIntString);
            put("ObjectFactory::create_batchcom_amap_api_services_core_AMapException__String__int__String__int", ShareBusFactoryGroup.createBatchAMapExceptionWithStringIntStringInt);
            put("ObjectFactory::create_batchcom_amap_api_services_core_AMapException__", ShareBusFactoryGroup.createBatchAMapException);
            put("ObjectFactory::create_batchcom_amap_api_services_core_SearchUtils__", ShareBusFactoryGroup.createBatchSearchUtils);
            // Two doubles and a String, with double written as a plain primitive name.
            put("ObjectFactory::create_batchcom_amap_api_services_core_LatLonSharePoint__double__double__String", ShareBusFactoryGroup.createBatchLatLonSharePoint);
            put("ObjectFactory::create_batchcom_amap_api_services_core_LatLonPoint__double__double", ShareBusFactoryGroup.createBatchLatLonPoint);
            put("ObjectFactory::create_batchcom_amap_api_services_core_PoiItem__String__com_amap_api_services_core_LatLonPoint__String__String", ShareBusFactoryGroup.createBatchPoiItem);
            put("ObjectFactory::create_batchcom_amap_api_services_core_SuggestionCity__String__String__String__int", ShareBusFactoryGroup.createBatchSuggestionCity);
            put("ObjectFactory::create_batchcom_amap_api_services_poisearch_Photo__", ShareBusFactoryGroup.createBatchPhoto);
            put("ObjectFactory::create_batchcom_amap_api_services_poisearch_Photo__String__String", ShareBusFactoryGroup.createBatchPhotoWithStrings);
            put("ObjectFactory::create_batchcom_amap_api_services_poisearch_SubPoiItem__String__com_amap_api_services_core_LatLonPoint__String__String", ShareBusFactoryGroup.createBatchSubPoiItem);
            put("ObjectFactory::create_batchcom_amap_api_services_poisearch_PoiItemExtension__String__String", ShareBusFactoryGroup.createBatchPoiItemExtension);
            // PoiSearch_SearchBound has four batch overloads. The point-and-int form and the
            // point, int and boolean form differ only by the trailing __boolean.
            put("ObjectFactory::create_batchcom_amap_api_services_poisearch_PoiSearch_SearchBound__com_amap_api_services_core_LatLonPoint__int", ShareBusFactoryGroup.createBatchPoiSearchBoundWithPointAndInt);
            put("ObjectFactory::create_batchcom_amap_api_services_poisearch_PoiSearch_SearchBound__com_amap_api_services_core_LatLonPoint__int__boolean", ShareBusFactoryGroup.createBatchPoiSearchBoundWithPointIntAndBoolean);
            put("ObjectFactory::create_batchcom_amap_api_services_poisearch_PoiSearch_SearchBound__com_amap_api_services_core_LatLonPoint__com_amap_api_services_core_LatLonPoint", ShareBusFactoryGroup.createBatchPoiSearchBoundWithTwoPoints);
            put("ObjectFactory::create_batchcom_amap_api_services_poisearch_PoiSearch_SearchBound__java_util_List_com_amap_api_services_core_LatLonPoint_", ShareBusFactoryGroup.createBatchPoiSearchBoundWithPointList);
            // PoiFactoryGroup serves the batch PoiSearch and the two PoiSearch_Query overloads,
            // which take two or three Strings.
            put("ObjectFactory::create_batchcom_amap_api_services_poisearch_PoiSearch__android_content_Context__com_amap_api_services_poisearch_PoiSearch_Query", PoiFactoryGroup.createBatchPoiSearch);
            put("ObjectFactory::create_batchcom_amap_api_services_poisearch_PoiSearch_Query__String__String", PoiFactoryGroup.createBatchPoiSearchQueryWithTwoStrings);
            put("ObjectFactory::create_batchcom_amap_api_services_poisearch_PoiSearch_Query__String__String__String", PoiFactoryGroup.createBatchPoiSearchQueryWithThreeStrings);
            // From IndoorData onward the batch route keys switch to RouteFactoryGroup handlers.
            put("ObjectFactory::create_batchcom_amap_api_services_poisearch_IndoorData__String__int__String", RouteFactoryGroup.createBatchIndoorData);
            put("ObjectFactory::create_batchcom_amap_api_services_route_Railway__", RouteFactoryGroup.createBatchRailway);
            put("ObjectFactory::create_batchcom_amap_api_services_route_BusPath__", RouteFactoryGroup.createBatchBusPath);
            put("ObjectFactory::create_batchcom_amap_api_services_route_DriveRoutePlanResult__", RouteFactoryGroup.createBatchDriveRoutePlanResult);
            // TruckRouteQuery takes a FromAndTo, an int, a List<LatLonPoint> and an int. The
            // list's closing underscore plus the "__" separator gives LatLonPoint___int.
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteSearch_TruckRouteQuery__com_amap_api_services_route_RouteSearch_FromAndTo__int__java_util_List_com_amap_api_services_core_LatLonPoint___int", RouteFactoryGroup.createBatchTruckRouteQuery);
            put("ObjectFactory::create_batchcom_amap_api_services_route_TMC__", RouteFactoryGroup.createBatchTmc);
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteBusWalkItem__", RouteFactoryGroup.createBatchRouteBusWalkItem);
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteResult__", RouteFactoryGroup.createBatchRouteResult);
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteSearch__android_content_Context", RouteFactoryGroup.createBatchRouteSearch);
            put("ObjectFactory::create_batchcom_amap_api_services_route_BusStep__", RouteFactoryGroup.createBatchBusStep);
            put("ObjectFactory::create_batchcom_amap_api_services_route_TaxiItem__", RouteFactoryGroup.createBatchTaxiItem);
            put("ObjectFactory::create_batchcom_amap_api_services_route_BusRouteResult__", RouteFactoryGroup.createBatchBusRouteResult);
            put("ObjectFactory::create_batchcom_amap_api_services_route_RoutePlanResult__", RouteFactoryGroup.createBatchRoutePlanResult);
            // RailwaySpace takes a String and a float. The entries after it move to
            // RideDriveFactoryGroup.
            put("ObjectFactory::create_batchcom_amap_api_services_route_RailwaySpace__String__float", RouteFactoryGroup.createBatchRailwaySpace);
            // The key text is matched exactly as written, so its spelling must stay identical to
            // the string the map is queried with.
            put("ObjectFactory::create_batchcom_amap_api_services_route_TruckRouteRestult__", RideDriveFactoryGroup.createBatchTruckRouteResult);
            // RideRouteQuery has three batch overloads: FromAndTo and int, FromAndTo alone, and no
            // arguments. Each has its own handler field.
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteSearch_RideRouteQuery__com_amap_api_services_route_RouteSearch_FromAndTo__int", RideDriveFactoryGroup.createBatchRideRouteQueryWithFromAndToAndInt);
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteSearch_RideRouteQuery__com_amap_api_services_route_RouteSearch_FromAndTo", RideDriveFactoryGroup.createBatchRideRouteQueryWithFromAndTo);
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteSearch_RideRouteQuery__", RideDriveFactoryGroup.createBatchRideRouteQuery);
            // Nested generics stack closing underscores. List<List<LatLonPoint>> is written
            // java_util_List_java_util_List_ followed by the class path and two closing
            // underscores, and the "__" before String makes four in a row: LatLonPoint____String.
            // This key lists FromAndTo, int, a point list, a list of point lists, and a String.
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteSearch_DriveRouteQuery__com_amap_api_services_route_RouteSearch_FromAndTo__int__java_util_List_com_amap_api_services_core_LatLonPoint___java_util_List_java_util_List_com_amap_api_services_core_LatLonPoint____String", RideDriveFactoryGroup.createBatchDriveRouteQueryWithParams);
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteSearch_DriveRouteQuery__", RideDriveFactoryGroup.createBatchDriveRouteQuery);
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteRailwayItem__", RideDriveFactoryGroup.createBatchRouteRailwayItem);
            put("ObjectFactory::create_batchcom_amap_api_services_route_WalkStep__", RideDriveFactoryGroup.createBatchWalkStep);
            put("ObjectFactory::create_batchcom_amap_api_services_route_RailwayStationItem__", RideDriveFactoryGroup.createBatchRailwayStationItem);
            put("ObjectFactory::create_batchcom_amap_api_services_route_RideRouteResult__", RideDriveFactoryGroup.createBatchRideRouteResult);
            // FromAndTo has a two-point batch form and a no-argument batch form on the next line.
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteSearch_FromAndTo__com_amap_api_services_core_LatLonPoint__com_amap_api_services_core_LatLonPoint", RideDriveFactoryGroup.createBatchFromAndToWithTwoPoints);
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteSearch_FromAndTo__", RideDriveFactoryGroup.createBatchFromAndTo);
            put("ObjectFactory::create_batchcom_amap_api_services_route_RidePath__", RideDriveFactoryGroup.createBatchRidePath);
            // BusRouteQuery takes a FromAndTo, an int, a String and an int, and has a no-argument
            // overload a few lines below.
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteSearch_BusRouteQuery__com_amap_api_services_route_RouteSearch_FromAndTo__int__String__int", RideDriveFactoryGroup.createBatchBusRouteQueryWithParams);
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteSearch_BusRouteQuery__", RideDriveFactoryGroup.createBatchBusRouteQuery);
            put("ObjectFactory::create_batchcom_amap_api_services_route_RideStep__", RideDriveFactoryGroup.createBatchRideStep);
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteSearchCity__", RideDriveFactoryGroup.createBatchRouteSearchCity);
            put("ObjectFactory::create_batchcom_amap_api_services_route_DistanceResult__", RideDriveFactoryGroup.createBatchDistanceResult);
            // WalkRouteQuery follows the same three-overload pattern as RideRouteQuery: FromAndTo
            // and int, FromAndTo alone, and no arguments.
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteSearch_WalkRouteQuery__com_amap_api_services_route_RouteSearch_FromAndTo__int", RideDriveFactoryGroup.createBatchWalkRouteQueryWithFromAndToAndInt);
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteSearch_WalkRouteQuery__com_amap_api_services_route_RouteSearch_FromAndTo", RideDriveFactoryGroup.createBatchWalkRouteQueryWithFromAndTo);
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteSearch_WalkRouteQuery__", RideDriveFactoryGroup.createBatchWalkRouteQuery);
            put("ObjectFactory::create_batchcom_amap_api_services_route_District__", RideDriveFactoryGroup.createBatchDistrict);
            put("ObjectFactory::create_batchcom_amap_api_services_route_WalkRouteResult__", RideDriveFactoryGroup.createBatchWalkRouteResult);
            put("ObjectFactory::create_batchcom_amap_api_services_route_DistanceSearch_DistanceQuery__", RideDriveFactoryGroup.createBatchDistanceQuery);
            put("ObjectFactory::create_batchcom_amap_api_services_route_SearchCity__", RideDriveFactoryGroup.createBatchSearchCity);
            // The batch DistanceSearch key takes a Context like its plain counterpart, yet maps to
            // RideDriveFactoryGroup rather than RouteFactoryGroup.
            put("ObjectFactory::create_batchcom_amap_api_services_route_DistanceSearch__android_content_Context", RideDriveFactoryGroup.createBatchDistanceSearch);
            put("ObjectFactory::create_batchcom_amap_api_services_route_WalkPath__", RideDriveFactoryGroup.createBatchWalkPath);
            // BatchRouteFactoryGroup serves this run of batch keys, from RouteBusLineItem through
            // CloudItem, covering route, road, nearby, routepoisearch and the first cloud type.
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteBusLineItem__", BatchRouteFactoryGroup.createBatchRouteBusLineItem);
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteSearch_DrivePlanQuery__com_amap_api_services_route_RouteSearch_FromAndTo__int__int__int", BatchRouteFactoryGroup.createBatchDrivePlanQueryWithFromAndTo);
            put("ObjectFactory::create_batchcom_amap_api_services_route_RouteSearch_DrivePlanQuery__", BatchRouteFactoryGroup.createBatchDrivePlanQuery);
            put("ObjectFactory::create_batchcom_amap_api_services_route_DrivePlanStep__", BatchRouteFactoryGroup.createBatchDrivePlanStep);
            put("ObjectFactory::create_batchcom_amap_api_services_route_TimeInfo__", BatchRouteFactoryGroup.createBatchTimeInfo);
            put("ObjectFactory::create_batchcom_amap_api_services_route_DriveStep__", BatchRouteFactoryGroup.createBatchDriveStep);
            put("ObjectFactory::create_batchcom_amap_api_services_route_TruckStep__", BatchRouteFactoryGroup.createBatchTruckStep);
            put("ObjectFactory::create_batchcom_amap_api_services_route_DriveRouteResult__", BatchRouteFactoryGroup.createBatchDriveRouteResult);
            put("ObjectFactory::create_batchcom_amap_api_services_route_DrivePath__", BatchRouteFactoryGroup.createBatchDrivePath);
            put("ObjectFactory::create_batchcom_amap_api_services_route_TruckPath__", BatchRouteFactoryGroup.createBatchTruckPath);
            put("ObjectFactory::create_batchcom_amap_api_services_route_Doorway__", BatchRouteFactoryGroup.createBatchDoorway);
            put("ObjectFactory::create_batchcom_amap_api_services_route_DrivePlanPath__", BatchRouteFactoryGroup.createBatchDrivePlanPath);
            put("ObjectFactory::create_batchcom_amap_api_services_route_TimeInfosElement__", BatchRouteFactoryGroup.createBatchTimeInfosElement);
            put("ObjectFactory::create_batchcom_amap_api_services_route_DistanceItem__", BatchRouteFactoryGroup.createBatchDistanceItem);
            put("ObjectFactory::create_batchcom_amap_api_services_route_Path__", BatchRouteFactoryGroup.createBatchPath);
            put("ObjectFactory::create_batchcom_amap_api_services_road_Road__", BatchRouteFactoryGroup.createBatchRoad);
            put("ObjectFactory::create_batchcom_amap_api_services_road_Road__String__String", BatchRouteFactoryGroup.createBatchRoadWithStrings);
            put("ObjectFactory::create_batchcom_amap_api_services_road_Crossroad__", BatchRouteFactoryGroup.createBatchCrossroad);
            put("ObjectFactory::create_batchcom_amap_api_services_nearby_NearbyInfo__", BatchRouteFactoryGroup.createBatchNearbyInfo);
            put("ObjectFactory::create_batchcom_amap_api_services_nearby_UploadInfo__", BatchRouteFactoryGroup.createBatchUploadInfo);
            put("ObjectFactory::create_batchcom_amap_api_services_nearby_NearbySearchResult__", BatchRouteFactoryGroup.createBatchNearbySearchResult);
            put("ObjectFactory::create_batchcom_amap_api_services_nearby_NearbySearch_NearbyQuery__", BatchRouteFactoryGroup.createBatchNearbyQuery);
            put("ObjectFactory::create_batchcom_amap_api_services_routepoisearch_RoutePOIItem__", BatchRouteFactoryGroup.createBatchRoutePoiItem);
            put("ObjectFactory::create_batchcom_amap_api_services_routepoisearch_RoutePOISearch__android_content_Context__com_amap_api_services_routepoisearch_RoutePOISearchQuery", BatchRouteFactoryGroup.createBatchRoutePoiSearch);
            put("ObjectFactory::create_batchcom_amap_api_services_routepoisearch_RoutePOISearchResult__java_util_ArrayList_com_amap_api_services_routepoisearch_RoutePOIItem___com_amap_api_services_routepoisearch_RoutePOISearchQuery", BatchRouteFactoryGroup.createBatchRoutePoiSearchResult);
            // Batch RoutePOISearchQuery repeats the plain key's parameter list exactly, with only
            // the create_batch prefix added, and points to a different handler.
            put("ObjectFactory::create_batchcom_amap_api_services_routepoisearch_RoutePOISearchQuery__com_amap_api_services_core_LatLonPoint__com_amap_api_services_core_LatLonPoint__int__com_amap_api_services_routepoisearch_RoutePOISearch_RoutePOISearchType__int", BatchRouteFactoryGroup.createBatchRoutePoiSearchQueryWithTwoPoints);
            put("ObjectFactory::create_batchcom_amap_api_services_routepoisearch_RoutePOISearchQuery__java_util_List_com_amap_api_services_core_LatLonPoint___com_amap_api_services_routepoisearch_RoutePOISearch_RoutePOISearchType__int", BatchRouteFactoryGroup.createBatchRoutePoiSearchQueryWithPointList);
            put("ObjectFactory::create_batchcom_amap_api_services_cloud_CloudItem__String__com_amap_api_services_core_LatLonPoint__String__String", BatchRouteFactoryGroup.createBatchCloudItem);
            // BatchCloudFactoryGroup takes over at CloudSearch_Query and serves the batch cloud,
            // weather and geocoder keys through RegeocodeAddress.
            put("ObjectFactory::create_batchcom_amap_api_services_cloud_CloudSearch_Query__String__String__com_amap_api_services_cloud_CloudSearch_SearchBound", BatchCloudFactoryGroup.createBatchCloudSearchQuery);
            put("ObjectFactory::create_batchcom_amap_api_services_cloud_CloudSearch__android_content_Context", BatchCloudFactoryGroup.createBatchCloudSearch);
            put("ObjectFactory::create_batchcom_amap_api_services_cloud_CloudSearch_SearchBound__com_amap_api_services_core_LatLonPoint__int", BatchCloudFactoryGroup.createBatchCloudSearchBoundWithPointAndInt);
            put("ObjectFactory::create_batchcom_amap_api_services_cloud_CloudSearch_SearchBound__com_amap_api_services_core_LatLonPoint__com_amap_api_services_core_LatLonPoint", BatchCloudFactoryGroup.createBatchCloudSearchBoundWithTwoPoints);
            put("ObjectFactory::create_batchcom_amap_api_services_cloud_CloudSearch_SearchBound__java_util_List_com_amap_api_services_core_LatLonPoint_", BatchCloudFactoryGroup.createBatchCloudSearchBoundWithPointList);
            put("ObjectFactory::create_batchcom_amap_api_services_cloud_CloudSearch_SearchBound__String", BatchCloudFactoryGroup.createBatchCloudSearchBoundWithString);
            put("ObjectFactory::create_batchcom_amap_api_services_cloud_CloudImage__String__String__String", BatchCloudFactoryGroup.createBatchCloudImage);
            // The batch Sortingrules keys mirror the plain ones, with String-and-boolean and int
            // forms, each with its own batch handler.
            put("ObjectFactory::create_batchcom_amap_api_services_cloud_CloudSearch_Sortingrules__String__boolean", BatchCloudFactoryGroup.createBatchSortingrulesWithStringAndBoolean);
            put("ObjectFactory::create_batchcom_amap_api_services_cloud_CloudSearch_Sortingrules__int", BatchCloudFactoryGroup.createBatchSortingrulesWithInt);
            put("ObjectFactory::create_batchcom_amap_api_services_cloud_CloudItemDetail__String__com_amap_api_services_core_LatLonPoint__String__String", BatchCloudFactoryGroup.createBatchCloudItemDetail);
            put("ObjectFactory::create_batchcom_amap_api_services_weather_LocalDayWeatherForecast__", BatchCloudFactoryGroup.createBatchLocalDayWeatherForecast);
            put("ObjectFactory::create_batchcom_amap_api_services_weather_WeatherSearchQuery__String__int", BatchCloudFactoryGroup.createBatchWeatherSearchQueryWithStringAndInt);
            put("ObjectFactory::create_batchcom_amap_api_services_weather_WeatherSearchQuery__", BatchCloudFactoryGroup.createBatchWeatherSearchQuery);
            put("ObjectFactory::create_batchcom_amap_api_services_weather_LocalWeatherForecast__", BatchCloudFactoryGroup.createBatchLocalWeatherForecast);
            put("ObjectFactory::create_batchcom_amap_api_services_weather_WeatherSearch__android_content_Context", BatchCloudFactoryGroup.createBatchWeatherSearch);
            put("ObjectFactory::create_batchcom_amap_api_services_weather_LocalWeatherLive__", BatchCloudFactoryGroup.createBatchLocalWeatherLive);
            put("ObjectFactory::create_batchcom_amap_api_services_geocoder_BusinessArea__", BatchCloudFactoryGroup.createBatchBusinessArea);
            put("ObjectFactory::create_batchcom_amap_api_services_geocoder_GeocodeQuery__String__String", BatchCloudFactoryGroup.createBatchGeocodeQuery);
            put("ObjectFactory::create_batchcom_amap_api_services_geocoder_GeocodeSearch__android_content_Context", BatchCloudFactoryGroup.createBatchGeocodeSearch);
            put("ObjectFactory::create_batchcom_amap_api_services_geocoder_RegeocodeResult__com_amap_api_services_geocoder_RegeocodeQuery__com_amap_api_services_geocoder_RegeocodeAddress", BatchCloudFactoryGroup.createBatchRegeocodeResult);
            put("ObjectFactory::create_batchcom_amap_api_services_geocoder_GeocodeResult__com_amap_api_services_geocoder_GeocodeQuery__java_util_List_com_amap_api_services_geocoder_GeocodeAddress_", BatchCloudFactoryGroup.createBatchGeocodeResult);
            put("ObjectFactory::create_batchcom_amap_api_services_geocoder_AoiItem__", BatchCloudFactoryGroup.createBatchAoiItem);
            put("ObjectFactory::create_batchcom_amap_api_services_geocoder_RegeocodeRoad__", BatchCloudFactoryGroup.createBatchRegeocodeRoad);
            put("ObjectFactory::create_batchcom_amap_api_services_geocoder_GeocodeAddress__", BatchCloudFactoryGroup.createBatchGeocodeAddress);
            // Batch RegeocodeQuery keeps the LatLonPoint, float, String order of its plain key.
            put("ObjectFactory::create_batchcom_amap_api_services_geocoder_RegeocodeQuery__com_amap_api_services_core_LatLonPoint__float__String", BatchCloudFactoryGroup.createBatchRegeocodeQuery);
            put("ObjectFactory::create_batchcom_amap_api_services_geocoder_StreetNumber__", BatchCloudFactoryGroup.createBatchStreetNumber);
            put("ObjectFactory::create_batchcom_amap_api_services_geocoder_RegeocodeAddress__", BatchCloudFactoryGroup.createBatchRegeocodeAddress);
            // The four batch district keys are served by CloudAndSearchFactoryGroup, while the
            // plain district keys are served by WeatherGeocodeFactoryGroup, so the two prefixes
            // for one class can live in different groups.
            put("ObjectFactory::create_batchcom_amap_api_services_district_DistrictSearchQuery__", CloudAndSearchFactoryGroup.createBatchDistrictSearchQuery);
            put("ObjectFactory::create_batchcom_amap_api_services_district_DistrictSearchQuery__String__String__int", CloudAndSearchFactoryGroup.createBatchDistrictSearchQueryWithStringsAndInt);
            put("ObjectFactory::create_batchcom_amap_api_services_district_DistrictSearchQuery__String__String__int__boolean__int", CloudAndSearchFactoryGroup.createBatchDistrictSearchQueryWithAllParams);
            // Last entry. The closing double brace ends the instance initializer, and the finished
            // map is returned to the caller.
            put("ObjectFactory::create_batchcom_amap_api_services_district_DistrictSearch__android_content_Context", CloudAndSearchFactoryGroup.createBatchDistrictSearch);
        }};
    }
}
