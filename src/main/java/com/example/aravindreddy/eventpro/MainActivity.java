/*
 * The start screen lists the server's events by name, and a tap opens maineventdata with that
 * event's fields as extras. The onadmin and onconvenor handlers open adminlogin and convenor.
 */
package com.example.aravindreddy.eventpro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The list gets its adapter only after events.php has answered, so it is empty and has no
        // adapter until then.
        ServerList.showEvents(this, findViewById(R.id.eventlist), maineventdata.class);
    }

    public void onadmin(View view) {
        startActivity(new Intent(MainActivity.this, adminlogin.class));
    }

    public void onconvenor(View view) {
        startActivity(new Intent(MainActivity.this, convenor.class));
    }
}
