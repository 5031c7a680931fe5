/*
 * Gives the web service's base URL, read from a system property on each call so it can change
 * while the app runs.
 */
package app.logcache;

public final class ApiConfig {
    /**
     * The system property that points requests at another service, such as a local stand-in.
     */
    public static final String BASE_URL_PROPERTY = "app.logcache.baseUrl";

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, "http://restsdk.example/v3");
    }
}
