package app.logcache;

public final class Config {
    public static boolean debug = false;
}
