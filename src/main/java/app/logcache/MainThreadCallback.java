/*
 * A Runnable that delivers its callback through ResultDispatcher while holding the main Looper's
 * monitor. If notifyResult is set, it then passes the owner's data to Notifier. Any Throwable is
 * printed and swallowed, so the thread running it continues.
 */
package app.logcache;

import android.os.Looper;

final class MainThreadCallback implements Runnable {
    final ResultCallback callback;
    final boolean notifyResult;
    final UploadTask owner;

    MainThreadCallback(UploadTask owner, ResultCallback callback, boolean notifyResult) {
        this.owner = owner;
        this.callback = callback;
        this.notifyResult = notifyResult;
    }

    @Override
    public final void run() {
        try {
            synchronized (Looper.getMainLooper()) {
                ResultDispatcher.deliver(this.callback);
            }
            if (this.notifyResult) {
                Notifier.dispatch(this.owner.data);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
