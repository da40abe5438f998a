/*
 * The admin home screen uses a single ListView that switches between three contents, each loaded
 * by a ServerList task that overrides onPostExecute. At start it shows events, where a tap opens
 * eventData; the Registrations and Feedback buttons load the other two. The registrations field
 * holds the registrations adapter only while that view is shown, so the search box does nothing at
 * other times. onchangepassword opens changepassword.
 */
package com.example.aravindreddy.eventpro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class newhome extends AppCompatActivity {

    // one list shows the events, the registrations or the feedback
    ListView list;
    /**
     * Set in onregistrations and cleared in onfeedback, so it stays null until registrations have
     * loaded.
     */
    CustonListAdapter2 registrations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhome);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        list = findViewById(R.id.list);
        ServerList.showEvents(this, list, eventData.class);

        // the search box filters the registrations by event name
        EditText search = findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before registrations arrive, or while feedback is shown, filters nothing.
                if (registrations != null) {
                    registrations.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void onregistrations(View view) {
        new ServerList() {
            @Override
            protected void onPostExecute(JSONArray rows) {
                ArrayList<Product4> products = new ArrayList<>();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.optJSONObject(i);
                    // optString turns a missing key into an empty string. The keys are the same
                    // names BackgroundTask's "registerevent" form sends.
                    products.add(new Product4(row.optString("eventname"), row.optString("name"),
                            row.optString("rollno"), row.optString("contactno"), row.optString("email")));
                }
                registrations = new CustonListAdapter2(R.layout.row1, newhome.this, products);
                // Removes the listener that showEvents installed, so tapping a registration row no
                // longer opens eventData with an event from the old list.
                list.setOnItemClickListener(null);
                list.setAdapter(registrations);
            }
        }.execute("registrations.php");
    }

    public void onfeedback(View view) {
        new ServerList() {
            @Override
            protected void onPostExecute(JSONArray rows) {
                ArrayList<Product3> products3 = new ArrayList<>();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.optJSONObject(i);
                    products3.add(new Product3(row.optString("email"), row.optString("feedback")));
                }
                // Dropping the registrations adapter stops the search box from filtering a list
                // that is no longer shown.
                registrations = null;
                list.setOnItemClickListener(null);
                list.setAdapter(new CustonFeedbackAdapter(R.layout.feedbacklist, newhome.this, products3));
            }
        }.execute("feedback.php");
    }

    public void onchangepassword(View view) {
        startActivity(new Intent(newhome.this, changepassword.class));
    }
}
