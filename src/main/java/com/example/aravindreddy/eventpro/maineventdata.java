/*
 * Public view of one event. onCreate loads a banner ad and stores the event name in default shared
 * preferences. It then fills the text views and image from the launching Intent's extras, the same
 * way the admin event screen does. Tapping the image opens Fullimage with the image URL, and
 * registerevent opens the registration screen.
 */
package com.example.aravindreddy.eventpro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

public class maineventdata extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maineventdata);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad is requested with a default AdRequest; loading continues asynchronously and does
        // not hold up the rest of onCreate.
        mAdView.loadAd(adRequest);



        Intent intent = getIntent();


        final ImageView imageView3 = findViewById(R.id.imageView3);

        final String image =intent.getStringExtra("image");
        // Read ahead of the other extras because it is saved to preferences before the remaining
        // fields are read.
        final String eventname=intent.getStringExtra("eventname");
        // open the default shared preferences
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        // put func to put the value
        SharedPreferences.Editor ed = sp.edit();

        // store the name of the event
        ed.putString("eventname", eventname);
        // commit writes synchronously, so the name is stored before onCreate returns; each event
        // opened here overwrites the previous value, leaving the last one viewed.
        ed.commit();


        // Same "eventype" key spelling as in eventData; senders must match it.
        final String eventtype= intent.getStringExtra("eventype");
        final String eventorganiser=intent.getStringExtra("eventorganiser");
        final String contactnumber=intent.getStringExtra("contactnumber");
        final String emailid=intent.getStringExtra("emailid");
        final String eventvenue= intent.getStringExtra("eventvenue");
        final String eventdate =intent.getStringExtra("eventdate");
        final String eventtime= intent.getStringExtra("eventtime");
        final String eventkeyfeatures=intent.getStringExtra("eventkeyfeatures");
        final String eventdescription =intent.getStringExtra("eventdescription");



        TextView teventname = findViewById(R.id.eventname2);
        teventname.setText(eventname);

        TextView teventtype = findViewById(R.id.eventtype2);
        teventtype.setText(eventtype);

        TextView teventorganiser = findViewById(R.id.eventorganiser2);
        teventorganiser.setText(eventorganiser);

        TextView tcontactnumber = findViewById(R.id.contactnumber2);
        tcontactnumber.setText(contactnumber);

        TextView temailid = findViewById(R.id.emailid2);
        temailid.setText(emailid);

        TextView teventvenue = findViewById(R.id.eventvenue2);
        teventvenue.setText(eventvenue);

        TextView teventdate = findViewById(R.id.eventdate2);
        teventdate.setText(eventdate);

        TextView teventtime = findViewById(R.id.eventtime2);
        teventtime.setText(eventtime);

        TextView teventkeyfeatures = findViewById(R.id.eventkeyfeatures2);
        teventkeyfeatures.setText(eventkeyfeatures);

        TextView teventdescription = findViewById(R.id.eventdescription2);
        teventdescription.setText(eventdescription);


        Picasso.with(this).load(image).into(imageView3);

        imageView3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(maineventdata.this,Fullimage.class).putExtra("image",image));
            }
        });




    }

    public void registerevent(View view) {
        // No extras are attached, so the event name is available to the next screen only through
        // the "eventname" preference saved in onCreate.
        startActivity(new Intent(maineventdata.this,registerevent.class));
    }


}
