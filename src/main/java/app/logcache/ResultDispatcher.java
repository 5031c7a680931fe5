/*
 * Calls onFinished on the thread it runs on and skips a null callback.
 */
package app.logcache;

final class ResultDispatcher {
    static void deliver(ResultCallback callback) {
        if (callback != null) {
            callback.onFinished();
        }
    }
}
