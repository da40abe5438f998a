/*
 * Shows a registration form for the event whose name is stored under "eventname" in the default
 * shared preferences, and hands the entered details to a BackgroundTask. onCreate fills the event
 * name label and enables the up button; userReg then checks network state, validates the four
 * input fields, and on success starts the task and closes the activity.
 */
package com.example.aravindreddy.eventpro;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class registerevent extends AppCompatActivity {
    /**
     * The four inputs are looked up only inside userReg, on each call, once a network is
     * connected.
     */
    EditText edname,edrollno,edcontactno,edemail;
    TextView edeventname;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerevent);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // If the key is missing, "Default_Value" is shown and would later be sent as the event
        // name.
        String eventname  = prefs.getString("eventname","Default_Value");
        edeventname = findViewById(R.id.regeventname);
        edeventname.setText(eventname);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    public void userReg(View view) {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        // Either the mobile or the Wi-Fi network being connected allows registration.
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {
            // The label is read back from the view, so the submitted event name is whatever
            // onCreate placed there.
            edeventname = findViewById(R.id.regeventname);
            edname = findViewById(R.id.regname);
            edrollno = findViewById(R.id.regrollno);
            edcontactno = findViewById(R.id.regcontactno);
            edemail = findViewById(R.id.regemail);

            String name = edname.getText().toString();
            String email = edemail.getText().toString();
            String rollno = edrollno.getText().toString();
            String contactno = edcontactno.getText().toString();
            String eventname = edeventname.getText().toString();
            // Checks run in a fixed order and only the first failure is reported; for example, an
            // empty name with a malformed email shows only "Enter name".
            if (name.equals("")) {
                Toast.makeText(this, "Enter name ", Toast.LENGTH_LONG).show();

            } else if (email.equals("")) {
                Toast.makeText(this, "Enter email", Toast.LENGTH_LONG).show();
            } else if (rollno.equals("")) {
                Toast.makeText(this, "Enter rollno", Toast.LENGTH_LONG).show();
            } else if (contactno.equals("")) {
                Toast.makeText(this, "Enter contactno ", Toast.LENGTH_LONG).show();
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                Toast.makeText(this, "check email format ", Toast.LENGTH_LONG).show();
            } else {
                String method = "registerevent";

                BackgroundTask backgroundTask = new BackgroundTask(this);
                // The method tag comes first, followed by the fields in this order.
                backgroundTask.execute(method,eventname, name, rollno, contactno, email
                );

               // The activity closes as soon as the task has been started.
               finish();
            }
        }
        else
            Toast.makeText(registerevent.this,"Connectivity Issue",Toast.LENGTH_LONG).show();
    }

}
