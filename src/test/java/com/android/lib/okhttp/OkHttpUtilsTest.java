/*
 * Runs OkHttpUtils requests against a local JDK HttpServer that answers with each request's
 * Content-Type and body, and records callback order with Recorder. The tests cover a form post, a
 * multipart upload with a file, a 500 reply and cancelling by tag. The release latch keeps a /slow
 * request waiting until the cancel test or the teardown lets it go.
 */
package com.android.lib.okhttp;

import android.os.Looper;

import com.android.lib.okhttp.callback.Callback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {

    private HttpServer server;
    private String base;
    /**
     * Counted down in stopServer, so no handler still waiting on it holds up shutting the server
     * down.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    /** Answers with the request's content type and body; /?/fail answers 500, /?/slow waits. */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            if (query.startsWith("/slow")) {
                try {
                    // Waits at most five seconds, or until release is counted down.
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buffer = new byte[4096];
            // Reads the request body to its end.
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            // The reply is the Content-Type header, a newline, then the body as UTF-8, so tests
            // can assert on both.
            byte[] answer = (exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + body.toString("UTF-8"))
                    .getBytes(StandardCharsets.UTF_8);
            // The length is given exactly, so the reply is not chunked.
            exchange.sendResponseHeaders(query.startsWith("/fail") ? 500 : 200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/?";
    }

    @After
    public void stopServer() {
        release.countDown();
        server.stop(0);
    }

    @Test
    public void formPostLeavesOutNullParamsAndReportsInOrderOnTheMainThread() {
        Recorder recorder = new Recorder();
        // The null "num" must be left out, and the non-ASCII value is sent as percent-encoded
        // UTF-8 bytes.
        OkHttpUtils.post().url(base + "/wap/x").addParams("submit", "ok").addParams("num", null)
                .addParams("name", "张三").build().execute(recorder);
        recorder.await();
        assertEquals("before", recorder.events.get(0));
        assertEquals("response:application/x-www-form-urlencoded\nsubmit=ok&name=%E5%BC%A0%E4%B8%89", recorder.events.get(1));
        assertEquals("after", recorder.events.get(2));
        // parseNetworkResponse must run off the main thread even though the other callbacks arrive
        // through the main looper.
        assertTrue(recorder.parsedOffMainThread);
    }

    @Test
    public void fileMakesAMultipartUpload() throws Exception {
        // The .jpg suffix is what the test expects to become the part's image/jpeg type.
        File file = File.createTempFile("upload", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("JPEGDATA".getBytes(StandardCharsets.UTF_8));
        }
        Recorder recorder = new Recorder();
        OkHttpUtils.post().url(base + "/wap/up").addParams("submit", "ok")
                .addFile("Filedata", file.getName(), file).build().execute(recorder);
        recorder.await();
        String response = recorder.events.get(1);
        // Each check passes the whole reply as its message, so a failure shows what was sent.
        assertTrue(response, response.startsWith("response:multipart/form-data"));
        assertTrue(response, response.contains("name=\"submit\"") && response.contains("ok"));
        assertTrue(response, response.contains("name=\"Filedata\"; filename=\"" + file.getName() + "\""));
        assertTrue(response, response.contains("Content-Type: image/jpeg") && response.contains("JPEGDATA"));
    }

    @Test
    public void failingStatusReachesOnError() {
        Recorder recorder = new Recorder();
        OkHttpUtils.post().url(base + "/fail").build().execute(recorder);
        recorder.await();
        // A 500 reply reaches onError, and onAfter still follows.
        assertEquals("error", recorder.events.get(1).substring(0, 5));
        assertEquals("after", recorder.events.get(2));
    }

    @Test
    public void cancelTagCancelsPendingCallsWithAnEqualTag() {
        Recorder recorder = new Recorder();
        // new String makes a different object with equal text, so cancelTag has to match tags by
        // equals, not by identity.
        OkHttpUtils.post().url(base + "/slow").tag(new String("Screen")).build().execute(recorder);
        // Cancels while the handler is still waiting on release.
        OkHttpUtils.getInstance().cancelTag("Screen");
        recorder.await();
        // cancelled before or after the call reached the socket
        String error = recorder.events.get(1);
        // Accepts either message, whichever point the cancel reached.
        assertTrue(error, error.equals("error:Canceled") || error.equals("error:Socket closed"));
    }

    private static class Recorder extends Callback<String> {
        final List<String> events = new ArrayList<>();
        /**
         * Written on a worker thread and read on the test thread, so it is volatile.
         */
        volatile boolean parsedOffMainThread;

        @Override
        public void onBefore(Request request) {
            events.add("before");
        }

        @Override
        public String parseNetworkResponse(Response response) throws Exception {
            parsedOffMainThread = Looper.myLooper() != Looper.getMainLooper();
            return response.body().string();
        }

        @Override
        public void onError(Request request, Exception e) {
            events.add("error:" + e.getMessage());
        }

        @Override
        public void onResponse(String response) {
            events.add("response:" + response);
        }

        @Override
        public void onAfter() {
            events.add("after");
        }

        /** Callbacks are posted to the paused main looper: idle it until onAfter has run. */
        void await() {
            // Gives up after ten seconds and then fails below with the events seen so far.
            long end = System.currentTimeMillis() + 10000;
            while (!events.contains("after") && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                // Lets worker threads move the call along between runs of the looper.
                Thread.yield();
            }
            assertTrue("no onAfter: " + events, events.contains("after"));
        }
    }
}
