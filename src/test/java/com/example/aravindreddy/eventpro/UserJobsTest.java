/*
 * Robolectric tests of the screens a visitor uses: the start list, event details, the full image,
 * the registration form and the convenor screen. Each test runs against the fresh server from
 * ServerTest. Expected names, types and the image URL come from the server's loaded data. The
 * image URL uses the app's server host, so Picasso's download also reaches the local server.
 */
package com.example.aravindreddy.eventpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserJobsTest extends ServerTest {

    @Test
    public void startListsTheEventsAndATapOpensOne() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        final ListView list = main.findViewById(R.id.eventlist);
        waitUntil(() -> list.getAdapter() != null);
        // The loaded data holds two events. Item 1 is "Cultural Night" because the adapter holds
        // plain names in the server's order.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Cultural Night", list.getAdapter().getItem(1));

        // Tapping position 1 must pass that event's own fields, which the "Cultural" type
        // confirms.
        list.performItemClick(null, 1, 1);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(maineventdata.class.getName(), details.getComponent().getClassName());
        assertEquals("Cultural", details.getStringExtra("eventype"));
        // The image extra is the server's URL text, passed through unchanged.
        assertEquals("http://eventpro.example/placeholder.png", details.getStringExtra("image"));
        click(main, "Admin");
        assertEquals(adminlogin.class.getName(), started(main));
    }

    @Test
    public void eventDetailsShowTheEventAndOpenItsImageAndRegistration() {
        // Built directly instead of by a tap, with the same extras showEvents would pass.
        Intent intent = new Intent().putExtra("eventname", "Tech Fest").putExtra("eventype", "Technical")
                .putExtra("image", "http://eventpro.example/placeholder.png");
        maineventdata details = open(maineventdata.class, intent);
        assertEquals("Technical", ((TextView) details.findViewById(R.id.eventtype2)).getText().toString());
        // maineventdata is expected to save the event name in the default shared preferences.
        assertEquals("Tech Fest", PreferenceManager.getDefaultSharedPreferences(details).getString("eventname", null));

        // The image view itself opens Fullimage and hands on the same URL.
        details.findViewById(R.id.imageView3).performClick();
        Intent image = shadowOf(details).getNextStartedActivity();
        assertEquals(Fullimage.class.getName(), image.getComponent().getClassName());
        assertEquals("http://eventpro.example/placeholder.png", image.getStringExtra("image"));
        click(details, "Register");
        assertEquals(registerevent.class.getName(), started(details));
        // The screen's declared parent is expected to be MainActivity.
        assertEquals(MainActivity.class.getName(), details.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void fullImageShowsTheServersImage() throws Exception {
        Fullimage full = open(Fullimage.class, new Intent().putExtra("image", "http://eventpro.example/placeholder.png"));
        // Fullimage sets its ImageView as the content view, so it is the only child of the content
        // frame.
        final ImageView image = (ImageView) ((android.view.ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0);
        // Picasso loads on its own threads, so the test waits until the drawable is set. The width
        // check shows that the served picture was set, not an empty drawable.
        waitUntil(() -> image.getDrawable() != null);
        assertEquals(64, image.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void registrationChecksTheFormAndTheServerStoresIt() throws Exception {
        // Only eventname is given; the later registration is expected to carry it.
        maineventdata details = open(maineventdata.class, new Intent().putExtra("eventname", "Tech Fest"));
        click(details, "Register");
        registerevent form = open(registerevent.class, shadowOf(details).getNextStartedActivity());
        // An empty form is refused before any request, so there is no wait. The message must match
        // exactly, including its trailing space.
        click(form, "Register");
        assertEquals("Enter name ", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.regname)).setText("Anil");
        ((EditText) form.findViewById(R.id.regrollno)).setText("16A07");
        ((EditText) form.findViewById(R.id.regcontactno)).setText("9000000007");
        ((EditText) form.findViewById(R.id.regemail)).setText("anil@gmail.com");
        click(form, "Register");
        waitUntil(() -> "Registration Success".equals(ShadowToast.getTextOfLatestToast()));
        // The loaded data holds two registrations, so the new one is appended at index 2 with the
        // event name taken from the details screen.
        assertEquals(3, server.registrations.length());
        assertEquals("Anil", server.registrations.optJSONObject(2).optString("name"));
        assertEquals("Tech Fest", server.registrations.optJSONObject(2).optString("eventname"));
    }

    @Test
    public void convenorOpensFromTheStartWithItsToolbar() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, "Convenor");
        AppCompatActivity convenor = open(convenor.class, shadowOf(main).getNextStartedActivity());
        // The title check shows that convenor installed its toolbar as the support action bar.
        assertEquals("Convenor", convenor.getSupportActionBar().getTitle());
    }
}
