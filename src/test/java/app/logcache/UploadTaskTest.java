/*
 * Tests ZipUploadRequest's body, headers and URL, and UploadTask: it sends a BaseRequest as a
 * POST, keeps the response bytes in data and hands the callback to the main looper whether the
 * upload succeeds or fails. Each upload runs on a plain thread. The test then drains the
 * Robolectric main looper so the posted callback runs before the assertions, and a local
 * HttpServer on a free port acts as the endpoint.
 */
package app.logcache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class UploadTaskTest {
    private final List<Boolean> deliveredOnMain = new CopyOnWriteArrayList<>();
    /**
     * Records, for each delivery, whether the callback ran on the main looper; the list's size
     * counts the deliveries.
     */
    private final ResultCallback callback = () -> deliveredOnMain.add(Looper.myLooper() == Looper.getMainLooper());

    @Test
    public void zipRequestDescribesItsUpload() {
        byte[] zip = new byte[64];
        ZipUploadRequest request = new ZipUploadRequest(zip, "2");
        // Writing into the caller's array after construction leaves the body at 0, so the request
        // holds its own copy of the bytes.
        zip[0] = 9;
        assertEquals(0, request.getBody()[0]);
        assertNotSame(zip, request.getBody());
        assertEquals("application/zip", request.getHeaders().get("Content-Type"));
        // Content-Length is the body length as a decimal string, 64 here.
        assertEquals("64", request.getHeaders().get("Content-Length"));
        assertNull(request.getParams());
        // Only a fixed leading part of the URL is checked, exactly as getUrl returns it.
        assertTrue(request.getUrl().startsWith("IaHR0cDovL2xvZ3Mu"));
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void zipPayloadUnderFiftyBytesHasNoUrl() {
        // 49 bytes are enough to make getUrl fail with an index error, while the 64-byte body
        // above works.
        new ZipUploadRequest(new byte[49], "1").getUrl();
    }

    @Test
    public void postsBodyAndHeadersThenDeliversOnTheMainLooper() throws Exception {
        Map<String, String> received = new HashMap<>();
        // Port 0 lets the system choose a free port, read back later through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", exchange -> {
            received.put("method", exchange.getRequestMethod());
            received.put("type", exchange.getRequestHeaders().getFirst("Content-Type"));
            received.put("body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            // The exact answer length is declared so the client reads the whole body, which is
            // compared byte for byte with data.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        try {
            UploadTask task = runInBackground(request("http://127.0.0.1:" + server.getAddress().getPort() + "/upload"));
            assertEquals("POST", received.get("method"));
            assertEquals("text/plain", received.get("type"));
            assertEquals("log lines", received.get("body"));
            assertArrayEquals("{\"code\":0}".getBytes(StandardCharsets.UTF_8), task.data);
            assertEquals(Collections.singletonList(true), deliveredOnMain);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedUploadsStillDeliverTheCallback() throws Exception {
        // Nothing listens on port 1 of the loopback address, so the connection fails and data
        // stays null, but the callback is still posted.
        assertNull(runInBackground(request("http://127.0.0.1:1/upload")).data);
        // The zip request's URL stays undecoded, so it cannot be sent either.
        assertNull(runInBackground(new ZipUploadRequest(new byte[64], "1")).data);
        assertEquals(2, deliveredOnMain.size());
    }

    private UploadTask runInBackground(BaseRequest request) throws InterruptedException {
        UploadTask task = new UploadTask(request, callback, true);
        Thread thread = new Thread(task);
        thread.start();
        // The join caps the wait at 10 s; idling the main looper afterwards runs the callback
        // UploadTask posted there, which would otherwise stay queued.
        thread.join(10000);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    private static BaseRequest request(String url) {
        // A minimal request: a fixed text body and Content-Type, no params, and the URL the caller
        // gives.
        return new BaseRequest() {
            @Override
            public Map<String, String> getHeaders() {
                return Collections.singletonMap("Content-Type", "text/plain");
            }

            @Override
            public byte[] getBody() {
                return "log lines".getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public Map<String, String> getParams() {
                return null;
            }

            @Override
            public String getUrl() {
                return url;
            }
        };
    }
}
