/*
 * GETs a path under SERVER on a background thread and parses the whole reply as a JSON array. Any
 * I/O or JSON error gives an empty array, so callers' onPostExecute overrides never receive null.
 * Callers override onPostExecute in anonymous subclasses, as showEvents and newhome do. read is
 * shared with BackgroundTask to collect a reply body. showEvents runs a task on events.php that
 * fills a ListView with names and wires each tap to open a chosen screen.
 */
package com.example.aravindreddy.eventpro;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reads a JSON list from the server: execute(path); the list arrives in onPostExecute, empty when
 * the server can't be reached.
 */
public class ServerList extends AsyncTask<String, Void, JSONArray> {

    /**
     * Every request URL is this prefix plus a path such as events.php. The tests route this host
     * to a local server through the http.proxyHost and http.proxyPort properties.
     */
    static final String SERVER = "http://eventpro.example/";

    @Override
    protected JSONArray doInBackground(String... params) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(SERVER + params[0]).openConnection();
            // No request method is set, so the connection uses GET. A reply that is not a JSON
            // array throws JSONException, which is caught below.
            JSONArray list = new JSONArray(read(conn));
            conn.disconnect();
            return list;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }

    // the server's whole answer on the connection
    static String read(HttpURLConnection conn) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
        StringBuilder answer = new StringBuilder();
        // readLine drops line breaks, so a reply of several lines comes back joined into one line.
        for (String line; (line = reader.readLine()) != null; ) {
            answer.append(line);
        }
        reader.close();
        return answer.toString();
    }

    // lists the events' names; a tap opens target with the event's fields as extras
    static void showEvents(final Activity activity, final ListView list, final Class<?> target) {
        new ServerList() {
            @Override
            protected void onPostExecute(final JSONArray events) {
                ArrayList<String> names = new ArrayList<>();
                for (int i = 0; i < events.length(); i++) {
                    // optString gives an empty string for an event without "eventname", so such an
                    // event still takes a row, just a blank one.
                    names.add(events.optJSONObject(i).optString("eventname"));
                }
                list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The adapter holds the names in the same order as events, so list
                        // position i maps to array item i.
                        JSONObject event = events.optJSONObject(position);
                        Intent intent = new Intent(activity, target);
                        for (Iterator<String> keys = event.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            // Every key becomes a string extra, such as eventname, eventype and
                            // image, which the detail screens read. optString turns non-string
                            // values into text.
                            intent.putExtra(key, event.optString(key));
                        }
                        activity.startActivity(intent);
                    }
                });
            }
        }.execute("events.php");
    }
}
