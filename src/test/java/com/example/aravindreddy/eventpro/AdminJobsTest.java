/*
 * Robolectric tests of the admin screens against a fresh EventServer that ServerTest starts for
 * each test. Each test acts as a user would: it fills EditTexts, presses buttons by their label,
 * then waits with waitUntil for a toast or adapter, because replies come from background tasks.
 * Assertions check what the screens show, which screens get started and, through the server's
 * public arrays, what the server stored. Values such as the admin account, its security answer and
 * the two events come from the server's loaded data.
 */
package com.example.aravindreddy.eventpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdminJobsTest extends ServerTest {

    // signs in on the admin login screen and waits for the server's answer
    static adminlogin login(String email, String password) throws Exception {
        // setupActivity takes the screen through create, start and resume, so its views exist
        // before the fields are filled.
        adminlogin screen = Robolectric.setupActivity(adminlogin.class);
        ((EditText) screen.findViewById(R.id.email4)).setText(email);
        ((EditText) screen.findViewById(R.id.password4)).setText(password);
        // Clearing old toasts makes the wait below end only on the toast answering this login, not
        // one left from an earlier call in the same test.
        ShadowToast.reset();
        click(screen, "Login");
        // The reply comes back on a background thread, so its toast appears only after the main
        // looper has run.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return screen;
    }

    // opens newhome and waits for its events
    static newhome home() throws Exception {
        final newhome screen = Robolectric.setupActivity(newhome.class);
        // The list has an adapter only once events.php has answered.
        waitUntil(() -> screen.list.getAdapter() != null);
        return screen;
    }

    @Test
    public void adminLoginOpensNewhomeOnlyForTheRightPassword() throws Exception {
        // With the wrong password the server refuses, and no screen is started, so started returns
        // null.
        adminlogin refused = login("admin@college.edu", "wrong");
        assertEquals("Invalid Email or Password", ShadowToast.getTextOfLatestToast());
        assertNull(started(refused));

        adminlogin accepted = login("admin@college.edu", "admin123");
        assertEquals("Login Success", ShadowToast.getTextOfLatestToast());
        // started removes the intent it reads, so each later check sees only the screen opened by
        // the click just before it.
        assertEquals(newhome.class.getName(), started(accepted));
        click(accepted, "Forgot");
        assertEquals(forgotPassword.class.getName(), started(accepted));
        click(accepted, "Back");
        assertEquals(MainActivity.class.getName(), started(accepted));
    }

    @Test
    public void adminLoginChecksTheFormAndTheNetwork() {
        // With empty fields the screen refuses without any request, so the toast is checked at
        // once without waiting.
        adminlogin screen = Robolectric.setupActivity(adminlogin.class);
        click(screen, "Login");
        assertEquals("Enter Email And Password", ShadowToast.getTextOfLatestToast());

        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replacing the connected Wi-Fi entry from ServerTest with a disconnected one leaves no
        // network. The test expects the screen to answer "Connectivity Issue" at once, with no
        // wait.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        click(screen, "Login");
        assertEquals("Connectivity Issue", ShadowToast.getTextOfLatestToast());
    }

    // fills in forgotPassword with the pet question and sends it
    static void forgot(String answer, String password) throws Exception {
        forgotPassword screen = Robolectric.setupActivity(forgotPassword.class);
        ((EditText) screen.findViewById(R.id.changeemail)).setText("admin@college.edu");
        ((Spinner) screen.findViewById(R.id.changespinner)).setSelection(6);
        ((EditText) screen.findViewById(R.id.changesecurityans)).setText(answer);
        ((EditText) screen.findViewById(R.id.changepassword)).setText(password);
        ((EditText) screen.findViewById(R.id.changepassword2)).setText(password);
        // Runs main-thread work still queued by the field changes before the form is sent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowToast.reset();
        click(screen, "Change Password");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void forgotPasswordSetsTheNewPasswordOnlyForTheRightAnswer() throws Exception {
        // The wrong answer must leave the password unchanged. The right answer sets it, and the
        // login below with the new password proves it.
        forgot("cat", "fromwrong");
        assertEquals("Details Don't Match", ShadowToast.getTextOfLatestToast());
        forgot("tommy", "fromright");
        assertEquals("Password Changed", ShadowToast.getTextOfLatestToast());
        assertEquals(newhome.class.getName(), started(login("admin@college.edu", "fromright")));
    }

    @Test
    public void changePasswordChangesTheSignedInAdminsPassword() throws Exception {
        login("admin@college.edu", "admin123");
        newhome home = home();
        click(home, "Change Password");
        // The screen is built from the very intent newhome started, as the app itself would do.
        changepassword screen = open(changepassword.class, shadowOf(home).getNextStartedActivity());
        ((EditText) screen.findViewById(R.id.currentpassword)).setText("admin123");
        ((EditText) screen.findViewById(R.id.oldpassword)).setText("changed1");
        ((EditText) screen.findViewById(R.id.oldpassword2)).setText("changed1");
        click(screen, "Change Password");
        // The test waits for this exact text, because the "Login Success" toast is still the
        // latest one until the reply arrives.
        waitUntil(() -> "Password Changed".equals(ShadowToast.getTextOfLatestToast()));
        // Account 0 is the admin in the loaded data; the server changes it in place.
        assertEquals("changed1", server.accounts.optJSONObject(0).optString("password"));
    }

    @Test
    public void deletingAnEventFromNewhomeRemovesItFromTheServer() throws Exception {
        newhome home = home();
        // Position 0 runs showEvents' tap listener for the first event, "Tech Fest".
        home.list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The extra keeps the server's own field name, eventype, because showEvents copies every
        // key unchanged.
        assertEquals("Technical", intent.getStringExtra("eventype"));
        eventData event = open(eventData.class, intent);
        assertEquals("Tech Fest", ((TextView) event.findViewById(R.id.eventname2)).getText().toString());

        click(event, "Delete");
        waitUntil(() -> "Deletion Success".equals(ShadowToast.getTextOfLatestToast()));
        // Only one of the two loaded events remains after the delete, and eventData then returns
        // to newhome.
        assertEquals(1, server.events.length());
        assertEquals("Cultural Night", server.events.optJSONObject(0).optString("eventname"));
        assertEquals(newhome.class.getName(), started(event));
    }

    @Test
    public void registrationsShowInRowsAndTheSearchNarrowsThem() throws Exception {
        newhome home = home();
        final ListView list = home.list;
        click(home, "Registrations");
        // The adapter's type shows that the registrations reply has replaced the event names.
        waitUntil(() -> list.getAdapter() instanceof CustonListAdapter2);
        // Passing null builds a fresh row, so its texts can be read without the list being laid
        // out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Eventname : Tech Fest", ((TextView) row.findViewById(R.id.textView9)).getText().toString());
        assertEquals("Rollno : 16A01", ((TextView) row.findViewById(R.id.textView13)).getText().toString());

        ((EditText) home.findViewById(R.id.search)).setText("cultural");
        // Filtering finishes on a later main-looper turn, so the count is polled.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("Sita", ((Product4) list.getAdapter().getItem(0)).getName());
    }

    @Test
    public void feedbackShowsTheNameWithoutGmail() throws Exception {
        newhome home = home();
        final ListView list = home.list;
        click(home, "Feedback");
        waitUntil(() -> list.getAdapter() instanceof CustonFeedbackAdapter);
        View row = list.getAdapter().getView(0, null, list);
        // The row is expected to show only the name from the feedback's email, not the whole
        // address.
        assertEquals("ravi", ((TextView) row.findViewById(R.id.textView6)).getText().toString());
        assertEquals("Great events this year", ((TextView) row.findViewById(R.id.textView7)).getText().toString());
    }
}
