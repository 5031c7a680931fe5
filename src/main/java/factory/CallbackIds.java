package factory;

/**
 * The id that every BusLineDispatcher branch reads before it runs.
 */
public final class CallbackIds {
    public static int value;
}
