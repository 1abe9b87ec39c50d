/*
 * Sends one request through the app's shared OkHttpClient to a local JDK HttpServer and checks
 * that the client's headers arrive, whatever the path.
 */
package in.evlevo.shortvideoapp.api;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import in.evlevo.shortvideoapp.TheVideoStatusApp;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeaderInterceptorTest {

    @Test
    public void everyRequestOfTheAppsClientCarriesTheDefaultHeaders() throws Exception {
        // The handler runs on the server's thread, and the AtomicReference carries the headers
        // back to the test thread.
        AtomicReference<Headers> seen = new AtomicReference<>();
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            seen.set(exchange.getRequestHeaders());
            // A 204 with length -1 sends no body. The headers are stored before this reply goes
            // out, so they are set by the time execute returns.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            TheVideoStatusApp app = (TheVideoStatusApp) RuntimeEnvironment.getApplication();
            String url = "http://localhost:" + server.getAddress().getPort() + "/categories";
            try (Response response = app.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(204, response.code());
            }
            assertEquals("application/json", seen.get().getFirst("Content-Type"));
            assertEquals("close", seen.get().getFirst("Connection"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
