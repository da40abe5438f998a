/*
 * Admin view of one event. onCreate copies the event's fields from the launching Intent's extras
 * into text views and loads its image with Picasso, and tapping the image opens Fullimage with the
 * same image URL. ondelete starts DeleteEvent, whose background step calls readUrl to POST the
 * event name to the delete endpoint, and the first line of the reply decides the outcome. On the
 * exact reply "Deletion Success" the screen closes and newhome opens; any other text, including
 * readUrl's "Connectivity Issue" fallback, is only shown in a toast.
 */
package com.example.aravindreddy.eventpro;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public class eventData extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_data);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Intent intent = getIntent();
        final ImageView imageView3 = findViewById(R.id.imageView3);

        final String image =intent.getStringExtra("image");
        final String eventname=intent.getStringExtra("eventname");
        // The key is "eventype", not "eventtype"; the sender must use this exact spelling or this
        // value is null.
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


        // The image extra is used as the load source, and Picasso fills the view once its
        // background load finishes.
        Picasso.with(this).load(image).into(imageView3);

        imageView3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Passes the same image string on under the same "image" key, so Fullimage
                // receives exactly what this screen loaded.
                startActivity(new Intent(eventData.this,Fullimage.class).putExtra("image",image));
            }
        });



    }
    private String readUrl(String theUrl) {
        try {

            // Read from the Intent again here because readUrl cannot see onCreate's local
            // variables; it runs off the main thread inside DeleteEvent.
            String eventname = getIntent().getStringExtra("eventname");
            // Connect to the URL using java's native library
            URL url = new URL(theUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            //To set the request method
            conn.setRequestMethod("POST");

            //To get the output that is written to the connection
            conn.setDoOutput(true);


            //To get an OutputStream
            OutputStream OS = conn.getOutputStream();


            //The BufferedWriter object is created with the OutputStreamWriter object passed as the parameter
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(OS, "UTF-8"));

            // Form-encoded body: an event named "Tech Fest" is sent as "eventname=Tech+Fest".
            String data = URLEncoder.encode("eventname", "UTF-8") + "=" + URLEncoder.encode(eventname, "UTF-8");


            // Writing the data to the stream using the string bufferedWriter
            bufferedWriter.write(data);


            //To flush the buffer
            bufferedWriter.flush();

            /*To close the buffer*/
            bufferedWriter.close();

            /*To close the outputStream*/
            OS.close();


            /*To get the result sent from the server as an InputStream*/
            InputStream IS = conn.getInputStream();
            // Only the first line of the reply is returned, so the server's status message must be
            // on that line.
            String result = new BufferedReader(new InputStreamReader(IS, "UTF-8")).readLine();

            /*To close the inputStream*/
            IS.close();


            /*To disconnect*/
            conn.disconnect();

            return result;

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }
        // Reached only after a MalformedURLException or IOException was caught; onPostExecute
        // shows this text like any other non-success reply.
        return "Connectivity Issue";
    }

    public void ondelete(View view) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String url = "http://eventpro.example/eventdelete.php";
                // An AsyncTask instance can run only once, so a new DeleteEvent is built on every
                // tap; runOnUiThread keeps its creation and the execute call on the main thread.
                new DeleteEvent().execute(url);

            }
        });
    }


    /*The asynchronous task*/
    private class DeleteEvent extends AsyncTask<String, Integer, String> {

        /*This method is used to call the readUrl
        to pass the theUrl and execute the asynchronous task*/
        @Override
        protected String doInBackground(String... params) {
            // Runs on a background thread, where the network calls in readUrl are allowed.
            return readUrl(params[0]);
        }

        /*This shows the result and goes back to the home screen on success*/
        @Override
        protected void onPostExecute(String s1) {

            // Exact, case-sensitive match: any other reply, even one with extra spaces, counts as
            // failure.
            if ("Deletion Success".equals(s1)){

                Toast.makeText(eventData.this,s1,Toast.LENGTH_LONG).show();
                // finish removes this screen before newhome starts, so Back does not return to the
                // deleted event.
                finish();
               startActivity(new Intent(eventData.this,newhome.class));

            }
            else{
                Toast.makeText(eventData.this,s1,Toast.LENGTH_LONG).show();
            }

        }

    }


}
