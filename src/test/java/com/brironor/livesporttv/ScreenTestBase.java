/*
 * Shared setup for the Robolectric screen tests. Before each test it starts an HTTP server on port
 * 8089 that answers from a temporary folder, opens the LiveSpPref preferences, and fakes one
 * connected WIFI network. After each test it stops the server. Tests place responses with serve,
 * drop the network with offline, and wait for asynchronous answers with until.
 */
package com.brironor.livesporttv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import backend.Backend;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the backend stand-in on the port that strings.xml names, answering from a data folder,
 * on a device whose one network is a connected WIFI, named as a device names it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    /**
     * A new folder is made for each test, so files served in one test never reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    HttpServer server;
    SharedPreferences pref;

    File data() {
        return folder.getRoot();
    }

    @Before
    public void startBackend() throws IOException {
        // The port must match the URLs in the resources and in the test data, such as the Greens
        // stream.
        server = Backend.start(8089, data());
        pref = RuntimeEnvironment.getApplication().getSharedPreferences("LiveSpPref", Context.MODE_PRIVATE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        // Clearing first removes any network Robolectric starts with, leaving the WIFI below as
        // the only one.
        offline();
        network().addNetwork(ShadowNetwork.newInstance(1), wifi);
        network().setActiveNetworkInfo(wifi);
    }

    ShadowConnectivityManager network() {
        return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /**
     * Tests also call this after setup to go offline. The server keeps running.
     */
    void offline() {
        network().clearAllNetworks();
        network().setActiveNetworkInfo(null);
    }

    @After
    public void stopBackend() {
        // A delay of 0 stops the server at once and frees the port for the next test.
        server.stop(0);
    }

    void serve(String name, String body) throws IOException {
        // A response is stored as name.json. Serving the same name again replaces it, which tests
        // use to change an answer partway through.
        Files.writeString(new File(data(), name + ".json").toPath(), body);
    }

    /**
     * Idles the main looper, where answers from the network arrive, until done holds or five
     * seconds pass.
     */
    boolean until(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms make up the five seconds. Each idle runs the queued main-thread
        // work.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Returns the final check, so a caller can assert on it or ignore a timeout.
        return done.getAsBoolean();
    }
}
