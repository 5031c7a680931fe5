/*
 * Runs one blocking POST of a BaseRequest on whatever thread calls run, stores the response bytes
 * in data, then posts a MainThreadCallback with this task to the main looper. The code on the main
 * thread therefore reads data only after the upload has ended, whether it succeeded or failed.
 */
package app.logcache;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * POSTs a request's body with its headers, keeps the answer's body in data (null when the request
 * fails) and then hands over to MainThreadCallback on the main looper.
 */
public final class UploadTask implements Runnable {
    private final BaseRequest request;
    private final ResultCallback callback;
    private final boolean notifyResult;
    /**
     * volatile so a reader on the main thread sees the value that run wrote on the calling thread.
     */
    volatile byte[] data;

    public UploadTask(BaseRequest request, ResultCallback callback, boolean notifyResult) {
        this.request = request;
        this.callback = callback;
        this.notifyResult = notifyResult;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.getBody());
            }
            try (InputStream in = connection.getInputStream()) {
                data = in.readAllBytes();
            }
        } catch (Throwable th) {
            ErrorLogger2.logException(th, "UploadTask", "run");
            data = null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        new Handler(Looper.getMainLooper()).post(new MainThreadCallback(this, callback, notifyResult));
    }
}
