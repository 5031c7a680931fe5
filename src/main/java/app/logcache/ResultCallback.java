/*
 * Single-method listener, so it can be passed as a lambda.
 */
package app.logcache;

/**
 * Told on the main thread once an upload has finished.
 */
public interface ResultCallback {
    void onFinished();
}
