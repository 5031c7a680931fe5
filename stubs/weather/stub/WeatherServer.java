// Stand-in for the map-search web service's weather endpoint, which can't be had here: the JDK's
// HttpServer on 127.0.0.1 answering GET .../weather/weatherInfo from weather-cities.json beside it.
// Point ApiConfig's property at baseUrl() to use it.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WeatherServer implements Closeable {
    private final HttpServer server;
    private final JSONArray cities;
    /**
     * The raw query string of the last request, as it arrived.
     */
    public volatile String lastRawQuery;

    public WeatherServer() throws IOException, JSONException {
        try (InputStream in = WeatherServer.class.getResourceAsStream("/weather-cities.json")) {
            cities = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v3/weather/weatherInfo", this::answer);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v3";
    }

    private void answer(HttpExchange exchange) throws IOException {
        lastRawQuery = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = new HashMap<>();
        if (lastRawQuery != null) {
            for (String pair : lastRawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        boolean forecast = "all".equals(params.get("extensions"));
        byte[] body;
        try {
            JSONArray found = new JSONArray();
            JSONObject city = find(params.get("city"));
            if (city != null) {
                // Only extensions=all picks the forecast entry; any other value or none gives the
                // live one, as base does on the service.
                found.put(city.getJSONObject(forecast ? "forecast" : "live"));
            }
            // Status is always "1", even for a missing or unknown city, and key is ignored; the
            // service also sends count, info and infocode and answers "0" for a bad key.
            body = new JSONObject().put("status", "1").put(forecast ? "forecasts" : "lives", found)
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject find(String name) throws JSONException {
        for (int i = 0; i < cities.length(); i++) {
            JSONArray names = cities.getJSONObject(i).getJSONArray("names");
            for (int j = 0; j < names.length(); j++) {
                if (names.getString(j).equals(name)) {
                    return cities.getJSONObject(i);
                }
            }
        }
        return null;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
