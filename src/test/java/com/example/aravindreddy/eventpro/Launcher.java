/*
 * Shows the start screen without a device. It starts EventServer, builds MainActivity under
 * Robolectric, waits for the events list to fill, then prints the screen's view tree to standard
 * output. print walks ViewGroups depth first. It prints each text, puts button labels in brackets,
 * and puts each list item on its own indented line.
 */
package com.example.aravindreddy.eventpro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import eventpro.server.EventServer;

/**
 * Starts the app in its host: the server stand-in, then MainActivity in Robolectric, and prints
 * what its screen shows. Run with: mvn -B test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        EventServer server = EventServer.start();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        final ListView events = main.findViewById(R.id.eventlist);
        ServerTest.waitUntil(() -> events.getAdapter() != null);
        print(main.getWindow().getDecorView());
        server.stop();
    }

    static void print(View view) {
        // Button extends TextView, so buttons also land here and are marked by the brackets.
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            System.out.println(view instanceof Button ? "[" + text + "]" : text);
        } else if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                System.out.println("  " + list.getAdapter().getItem(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
