/*
 * Runs WeatherSearchRequest against a local WeatherServer. Before each test the base-URL system
 * property points requests at that server; after each test the server is closed and the property
 * cleared, so no later test is aimed at a closed server. The tests check parsing of live and
 * forecast answers, the query string sent, and that unparsable bodies and error responses end in
 * AMapException.
 */
package app.logcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.WeatherSearchQuery;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherSearchRequestTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private WeatherServer server;

    @Before
    public void startStandIn() throws Exception {
        server = new WeatherServer();
        // Set before the test's request runs, so its calls go to the local server's address.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopStandIn() {
        server.close();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    @Test
    public void liveWeatherOfTheCityAsked() throws Exception {
        LocalWeatherLive live = (LocalWeatherLive) new WeatherSearchRequest(context, new WeatherSearchQuery("北京", WeatherSearchQuery.WEATHER_TYPE_LIVE), 1).getData();
        assertEquals("北京市", live.getCity());
        assertEquals("110000", live.getAdCode());
        assertEquals("晴", live.getWeather());
        assertEquals("24", live.getHumidity());
        // The city goes out percent-encoded as UTF-8 and the live type asks with extensions=base;
        // the raw query doubles as the failure message.
        assertTrue(server.lastRawQuery, server.lastRawQuery.contains("city=%E5%8C%97%E4%BA%AC&extensions=base"));
    }

    @Test
    public void forecastWithItsDays() throws Exception {
        LocalWeatherForecast forecast = (LocalWeatherForecast) new WeatherSearchRequest(context, new WeatherSearchQuery("北京", WeatherSearchQuery.WEATHER_TYPE_FORECAST), 0).getData();
        assertEquals("北京市", forecast.getCity());
        assertEquals(2, forecast.getWeatherForecast().size());
        assertEquals("2026-12-17", forecast.getWeatherForecast().get(1).getDate());
        assertEquals("西北", forecast.getWeatherForecast().get(1).getDayWindDirection());
        assertEquals("-7", forecast.getWeatherForecast().get(1).getNightTemp());
        // The forecast type asks with extensions=all instead.
        assertTrue(server.lastRawQuery.contains("extensions=all"));
    }

    @Test
    public void badAnswersEndInAMapException() {
        WeatherSearchRequest request = new WeatherSearchRequest(context, new WeatherSearchQuery("北京", 1), 1);
        try {
            // A body that is not JSON is rejected with AMapException rather than a parser
            // exception.
            request.parseResponse("<html>not json</html>");
            fail("parsed a page that is not JSON");
        } catch (AMapException expected) {
        }
        // The extra path makes the server answer 404, which getData also turns into AMapException.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl() + "/missing");
        try {
            request.getData();
            fail("read a 404 answer");
        } catch (AMapException expected) {
        }
    }
}
