/*
 * Base class that gives each test a newly started EventServer, read again from its data, so
 * changes made by one test don't reach the next. It also sets the network to connected Wi-Fi and
 * no mobile network. The shared helpers cover the common steps: waitUntil waits for background
 * replies, open builds a screen from an intent, started reads a started screen, and click presses
 * a button by its label.
 */
package com.example.aravindreddy.eventpro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import eventpro.server.EventServer;

/** Runs each test against a new server stand-in, on a device with Wi-Fi and no mobile radio. */
public abstract class ServerTest {

    /**
     * Tests read its public arrays to check what the app stored.
     */
    EventServer server;

    @Before
    public void startServer() throws Exception {
        server = EventServer.start();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile gets no network info, so the connection state rests on the Wi-Fi entry set next.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // runs the main looper until done holds, for about 5 s at the most
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 50 ms make the 5 s limit. Each round sleeps so background threads can
        // progress, then runs main-looper work due in the next 50 ms, where onPostExecute and
        // toasts are posted.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // If done never becomes true, the test fails here instead of hanging.
        assertTrue(done.getAsBoolean());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the screen through create, start, resume and visible, so its views can be
        // used at once.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // the class name of the screen that activity started last, or null
    static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each intent is read only once.
        return next == null ? null : next.getComponent().getClassName();
    }

    // taps the button whose label holds text
    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the given string, ignoring case.
        // So "Register" can also match other labels, and the first Button in tree order wins.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button) {
                view.performClick();
                return;
            }
        }
        // Fails the test when no Button carries the text.
        throw new AssertionError("no button " + text);
    }
}
