package in.evlevo.shortvideoapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import java.net.Socket;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** Starts the stand-in API server (stubs/server) once per test run, and waits on the app's main looper. */
public final class TestServer {
    public static final int PORT = 8089;

    private TestServer() {
    }

    /**
     * Starts the server on the port the app's api_base_url names, with fresh storage, unless one answers already.
     * Also clears what the host keeps across tests though a device would not: FileProvider's roots (each test has
     * new storage folders) and ButterKnife's click guard (its re-enabling task dies with the test's looper).
     */
    public static void start() throws Exception {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        try (Socket ignored = new Socket("localhost", PORT)) {
            return;
        } catch (java.io.IOException notRunning) {
            new StubServer(PORT, Files.createTempDirectory("stub-data")).start();
        }
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out waiting on the app");
    }
}
