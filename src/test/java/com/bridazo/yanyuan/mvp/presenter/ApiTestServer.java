package com.bridazo.yanyuan.mvp.presenter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bridazo.yanyuan.server.ApiServer;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

/**
 * One API server stand-in for all tests of a test run. HttpData is a singleton that reads
 * yanyuan.api once, so the server is started once (free port on 127.0.0.1) and the setting points
 * at it before HttpData is first used; down() stops it and the next get() starts it again on the
 * same port.
 */
public final class ApiTestServer {

    private static ApiServer server;
    private static int port;

    private ApiTestServer() {
    }

    public static synchronized ApiServer get() throws IOException {
        if (server == null) {
            // On the first call port is 0, so the server picks a free port. Later calls reuse that
            // port because HttpData has already read yanyuan.api.
            server = ApiServer.start(port);
            port = URI.create(server.url()).getPort();
            System.setProperty("yanyuan.api", server.url());
        }
        return server;
    }

    /** A new server with its sample data only, on the same port, in place of the last one. */
    public static synchronized ApiServer fresh() throws IOException {
        if (server != null) {
            down();
        }
        return get();
    }

    /** Stops the server: requests then fail as with an unreachable one. */
    public static synchronized void down() throws IOException {
        get().stop();
        // down() calls get() first, so on a stopped server it starts one and then stops it.
        server = null;
    }

    /** Runs the main looper until done holds (the answer has reached the view), at most 10 s. */
    public static void awaitMain(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms make the 10 s cap. The sleep gives the server thread time to answer
        // before the looper runs. A timeout returns quietly, so callers must assert afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
