/*
 * Builds and parses weather lookups for a city, choosing between a multi-day forecast and the
 * current live report by the mode field. buildParams assembles the query string from the
 * WeatherSearchQuery held by the base class, and getRequestUrl supplies the shared endpoint.
 * parseResponse turns the JSON reply into a LocalWeatherForecast or LocalWeatherLive, which it
 * also stores in result. The mode is fixed at construction, so for a given instance the parameters
 * sent and the parser used always agree.
 */
package app.logcache;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.WeatherSearchQuery;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WeatherSearchRequest extends BaseRequest2 {
    // 0 requests the forecast, any other value the live weather
    public final int mode;
    /**
     * Holds the latest parsed reply. Before any parse it holds an empty placeholder; after a parse
     * it holds whatever parseResponse returned, which may be null.
     */
    private Object result;

    public WeatherSearchRequest(Context context, WeatherSearchQuery weatherSearchQuery, int mode) {
        super(context, weatherSearchQuery, true);
        this.mode = mode;
        // Only mode 1 starts with an empty live object. Every other value, 0 included, starts with
        // an empty forecast, so this placeholder matches the parser's choice for modes 0 and 1.
        this.result = mode != 1 ? new LocalWeatherForecast() : new LocalWeatherLive();
    }

    @Override
    public final String getRequestUrl() {
        // Both modes use the same endpoint; they differ only in the extensions value that
        // buildParams adds.
        return ApiConfig.getBaseUrl() + "/weather/weatherInfo?";
    }

    /**
     * Picks the parser by mode and returns null, also stored in result, when the reply lacks the
     * expected top-level key ("lives" or "forecasts"). Any JSONException, including one from
     * malformed text, is logged and rethrown as an AMapException, and in that case result keeps
     * its previous value.
     */
    @Override
    protected final Object parseResponse(String str) throws AMapException {
        JSONArray optJSONArray;
        JSONObject optJSONObject;
        JSONObject optJSONObject2;
        JSONArray optJSONArray2;
        JSONObject optJSONObject3;
        Object parsed = null;
        if (this.mode != 0) {
            try {
                JSONObject json = new JSONObject(str);
                if (json.has("lives")) {
                    LocalWeatherLive localWeatherLive = new LocalWeatherLive();
                    parsed = localWeatherLive;
                    optJSONArray = json.optJSONArray("lives");
                    // Only the first entry of lives is read. An empty or missing array, or a first
                    // entry that is not an object, yields an empty LocalWeatherLive rather than
                    // null.
                    if (optJSONArray != null && optJSONArray.length() > 0 && (optJSONObject = optJSONArray.optJSONObject(0)) != null) {
                        localWeatherLive.setAdCode(JsonUtils.getString(optJSONObject, "adcode"));
                        localWeatherLive.setProvince(JsonUtils.getString(optJSONObject, "province"));
                        localWeatherLive.setCity(JsonUtils.getString(optJSONObject, "city"));
                        localWeatherLive.setWeather(JsonUtils.getString(optJSONObject, "weather"));
                        localWeatherLive.setTemperature(JsonUtils.getString(optJSONObject, "temperature"));
                        localWeatherLive.setWindDirection(JsonUtils.getString(optJSONObject, "winddirection"));
                        localWeatherLive.setWindPower(JsonUtils.getString(optJSONObject, "windpower"));
                        localWeatherLive.setHumidity(JsonUtils.getString(optJSONObject, "humidity"));
                        localWeatherLive.setReportTime(JsonUtils.getString(optJSONObject, "reporttime"));
                    }
                }
            } catch (JSONException e) {
                ErrorLogger2.logException(e, "JSONHelper", "WeatherForecastResult");
                throw new AMapException("协议解析错误 - ProtocolException");
            }
        } else {
            try {
                JSONObject json = new JSONObject(str);
                if (json.has("forecasts")) {
                    LocalWeatherForecast localWeatherForecast = new LocalWeatherForecast();
                    parsed = localWeatherForecast;
                    // Unlike the live branch, getJSONArray throws when forecasts is not an array,
                    // and that ends up as the protocol error below.
                    optJSONArray2 = json.getJSONArray("forecasts");
                    if (optJSONArray2 != null && optJSONArray2.length() > 0 && (optJSONObject3 = optJSONArray2.optJSONObject(0)) != null) {
                        localWeatherForecast.setCity(JsonUtils.getString(optJSONObject3, "city"));
                        localWeatherForecast.setAdCode(JsonUtils.getString(optJSONObject3, "adcode"));
                        localWeatherForecast.setProvince(JsonUtils.getString(optJSONObject3, "province"));
                        localWeatherForecast.setReportTime(JsonUtils.getString(optJSONObject3, "reporttime"));
                        // Without a casts key the daily list is never set on the forecast. With an
                        // empty or non-array casts value it gets an empty list.
                        if (optJSONObject3.has("casts")) {
                            ArrayList<LocalDayWeatherForecast> arrayList = new ArrayList<>();
                            JSONArray optJSONArray3 = optJSONObject3.optJSONArray("casts");
                            if (optJSONArray3 == null || optJSONArray3.length() <= 0) {
                                localWeatherForecast.setWeatherForecast(arrayList);
                            } else {
                                for (int i = 0; i < optJSONArray3.length(); i++) {
                                    LocalDayWeatherForecast localDayWeatherForecast = new LocalDayWeatherForecast();
                                    optJSONObject2 = optJSONArray3.optJSONObject(i);
                                    // Entries that are not objects are skipped, so the list can be
                                    // shorter than casts; for example, three entries with one null
                                    // give two days.
                                    if (optJSONObject2 != null) {
                                        localDayWeatherForecast.setDate(JsonUtils.getString(optJSONObject2, "date"));
                                        localDayWeatherForecast.setWeek(JsonUtils.getString(optJSONObject2, "week"));
                                        localDayWeatherForecast.setDayWeather(JsonUtils.getString(optJSONObject2, "dayweather"));
                                        localDayWeatherForecast.setNightWeather(JsonUtils.getString(optJSONObject2, "nightweather"));
                                        localDayWeatherForecast.setDayTemp(JsonUtils.getString(optJSONObject2, "daytemp"));
                                        localDayWeatherForecast.setNightTemp(JsonUtils.getString(optJSONObject2, "nighttemp"));
                                        localDayWeatherForecast.setDayWindDirection(JsonUtils.getString(optJSONObject2, "daywind"));
                                        localDayWeatherForecast.setNightWindDirection(JsonUtils.getString(optJSONObject2, "nightwind"));
                                        localDayWeatherForecast.setDayWindPower(JsonUtils.getString(optJSONObject2, "daypower"));
                                        localDayWeatherForecast.setNightWindPower(JsonUtils.getString(optJSONObject2, "nightpower"));
                                        arrayList.add(localDayWeatherForecast);
                                    }
                                }
                                localWeatherForecast.setWeatherForecast(arrayList);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                ErrorLogger2.logException(e, "JSONHelper", "WeatherForecastResult");
                throw new AMapException("协议解析错误 - ProtocolException");
            }
        }
        // Stored even when null, so a reply without the expected key clears the previous result.
        this.result = parsed;
        return parsed;
    }

    /**
     * Both branches build the same string apart from extensions: all for mode 0, matching the
     * forecasts/casts parser, and base for any other mode, matching the lives parser. In mode 0
     * with a city set, the result reads output=json&city=<encoded city>&extensions=all&key=<key>.
     */
    @Override
    protected final String buildParams() {
        StringBuffer stringBuffer;
        StringBuffer stringBuffer2;
        String city;
        String encode;
        switch (this.mode) {
            case 0:
                stringBuffer2 = new StringBuffer();
                stringBuffer2.append("output=json");
                city = ((WeatherSearchQuery) this.query).getCity();
                // When JsonUtils.isEmpty reports the city empty, no city parameter is sent at all.
                // Otherwise the city is URL-encoded before it is appended.
                if (!JsonUtils.isEmpty(city)) {
                    encode = UrlEncoder.encode(city);
                    stringBuffer2.append("&city=");
                    stringBuffer2.append(encode);
                }
                stringBuffer2.append("&extensions=all");
                // The key is appended as returned, without the URL encoding applied to the city.
                stringBuffer2.append("&key=" + ApiKeyProvider.getKey(this.context));
                return stringBuffer2.toString();
            default:
                stringBuffer = new StringBuffer();
                stringBuffer.append("output=json");
                city = ((WeatherSearchQuery) this.query).getCity();
                // Same city handling as the forecast branch, so a change to one should be mirrored
                // in the other.
                if (!JsonUtils.isEmpty(city)) {
                    encode = UrlEncoder.encode(city);
                    stringBuffer.append("&city=");
                    stringBuffer.append(encode);
                }
                stringBuffer.append("&extensions=base");
                stringBuffer.append("&key=" + ApiKeyProvider.getKey(this.context));
                return stringBuffer.toString();
        }
    }
}
