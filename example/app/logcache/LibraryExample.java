/*
 * Runs the data and app helpers in one fixed sequence under Robolectric and prints each answer.
 * The sequence is an SdkInfo saved and read back through the SQLite DAO; the HTTPS, proxy and
 * dual-stack URL helpers; a location payload built from one LocationFix, one GSM cell and one wifi
 * record; a value put into and read from a named cache; two weather requests against a local
 * WeatherServer; and a zip upload. The steps share only the application context. The weather step
 * needs the base-URL property set first, and the upload step needs the main looper to be idled by
 * hand.
 */
package app.logcache;

import android.content.Context;
import android.os.Looper;

import amap.location.data.DualStackUrl;
import amap.location.data.EncodedResult;
import amap.location.data.GsmCellRecord;
import amap.location.data.HttpsDecisionUtil;
import amap.location.data.LocationCacheEncoder;
import amap.location.data.LocationFix;
import amap.location.data.ProxyUtil;
import amap.location.data.SdkInfo;
import amap.location.data.SdkInfoSchema;
import amap.location.data.SqliteEntityDao;
import amap.location.data.WifiRecord;

import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.WeatherSearchQuery;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stub.WeatherServer;

/**
 * Calls each SDK-side helper once on input it makes and prints what comes back. Run with the
 * README's library command; it is not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        SqliteEntityDao dao = new SqliteEntityDao(context, SqliteEntityDao.getInstance(SdkInfoSchema.class));
        SdkInfo info = new SdkInfo.SdkInfoBuilder("search", "9.7.1", "com.example.search")
                .setSdkPackages(new String[] {"com.example.search"}).build();
        // The same selection string goes to save and to query, so the read-back below selects by
        // the value just written; get(0) throws when nothing matches.
        dao.save(info, "a6=1");
        SdkInfo stored = dao.query("a6=1", SdkInfo.class).get(0);
        System.out.println("SdkInfo read back: " + stored.getHostName() + " " + stored.getApiUrl() + " " + Arrays.toString(stored.getSdkPackages()));

        HttpsDecisionUtil https = new HttpsDecisionUtil();
        https.loadFromPrefs(context);
        System.out.println("https enabled: " + https.isEnabled(false) + ", " + HttpsDecisionUtil.toHttps("http://restsdk.example/v3"));
        System.out.println("proxy: " + ProxyUtil.getProxy(context));
        // Only getUrl is overridden, so the getDualStackUrl printed below comes from DualStackUrl
        // itself, derived from whatever that type does with this address.
        DualStackUrl url = new DualStackUrl() {
            @Override
            public String getUrl() {
                return "https://restsdk.example/v3/weather";
            }
        };
        System.out.println("dual stack: " + url.getDualStackUrl());

        LocationCacheEncoder.Request request = new LocationCacheEncoder.Request();
        request.location = new LocationFix();
        request.location.latitude = 39.9;
        request.location.longitude = 116.4;
        // CellScanner.scan returns null unless hasCells is true and cells is non-empty, so both
        // are set here.
        request.hasCells = true;
        request.provider = "China Mobile";
        GsmCellRecord cell = new GsmCellRecord(true, true);
        // lac and cid are what CellScanner keys a GSM cell by, so this cell is known there as
        // "gsm:4321:8765".
        cell.lac = 4321;
        cell.cid = 8765;
        request.cells = Collections.singletonList(cell);
        WifiRecord wifi = new WifiRecord();
        wifi.mac = 0x00112233AABBL;
        wifi.ssid = "office";
        // seenAt is taken from System.currentTimeMillis(), the clock WifiRecord documents, so a
        // check such as WifiScanner's now - seenAt <= 60000 keeps this record.
        wifi.seenAt = System.currentTimeMillis();
        request.wifis = Collections.singletonList(wifi);
        request.windowMillis = 60000;
        EncodedResult payload = LocationCacheEncoder.getInstance().encode(request);
        System.out.println("location payload: " + payload.bytes.length + " bytes; not moved: " + LocationCacheEncoder.getInstance().encode(request));

        CacheManager cacheManager = new CacheManager();
        cacheManager.addCache("weather", new TimedCache("weather"));
        // store and lookup are given the same CacheKey object; its text begins with "weather/",
        // the name the cache was added under.
        CacheManager.CacheKey key = new CacheManager.CacheKey();
        key.key = "weather/北京";
        cacheManager.store(key, "晴");
        CacheManager.CacheResult cached = cacheManager.lookup(key);
        System.out.println("cache: hit=" + cached.hit + " value=" + cached.value);

        // ApiConfig.getBaseUrl reads the property on every call, so requests that build on it
        // after this line go to the server. The try-with-resources closes the server once both
        // requests are done.
        try (WeatherServer server = new WeatherServer()) {
            System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl());
            // getData returns Object, so each answer is cast; an answer of another type would
            // throw ClassCastException here.
            LocalWeatherLive live = (LocalWeatherLive) new WeatherSearchRequest(context, new WeatherSearchQuery("北京", 1), 1).getData();
            System.out.println("live: " + live.getCity() + " " + live.getWeather() + " " + live.getTemperature());
            LocalWeatherForecast forecast = (LocalWeatherForecast) new WeatherSearchRequest(context, new WeatherSearchQuery("上海", 2), 0).getData();
            System.out.println("forecast: " + forecast.getCity() + ", " + forecast.getWeatherForecast().size() + " day(s)");
        }

        byte[] zip = new byte[64];
        UploadTask upload = new UploadTask(new ZipUploadRequest(zip, "1"), () -> System.out.println("upload finished"), true);
        // run is called on the test thread, so the POST is synchronous and data is already set
        // when run returns. idle() then runs the MainThreadCallback that run posted to the main
        // looper, which is where the finish callback is to be told.
        upload.run();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("upload answer: " + upload.data);
    }
}
