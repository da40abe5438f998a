/*
 * Sends one of four fixed forms to the server as a URL-encoded POST on a background thread, then
 * toasts the server's text reply on the main thread. The first argument to execute picks an entry
 * in FORMS. That entry gives the path appended to ServerList.SERVER and the field names, and the
 * remaining arguments supply the values in the same order. An I/O failure returns the text
 * "Connectivity Issue" instead of throwing. After an admin login, the reply "Login Success" also
 * opens newhome.
 */
package com.example.aravindreddy.eventpro;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts a form to the server, execute(type, values...), and shows the server's answer.
 */
public class BackgroundTask extends AsyncTask<String, Void, String> {

    // for each type: the server's path, then the names of the values in the order they are passed
    static final Map<String, String[]> FORMS = new HashMap<>();
    static {
        FORMS.put("adminlog", new String[]{"adminlogin.php", "email", "password"});
        FORMS.put("change", new String[]{"forgotpassword.php", "email", "newpassword", "question", "answer"});
        FORMS.put("change2", new String[]{"changepassword.php", "email", "password", "newpassword"});
        FORMS.put("registerevent", new String[]{"registerevent.php", "eventname", "name", "rollno", "contactno", "email"});
    }

    Context context;
    /**
     * Set in doInBackground and read in onPostExecute, so one instance serves a single execute
     * call.
     */
    String type;

    public BackgroundTask(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(String... params) {
        type = params[0];
        // type must be one of the four FORMS keys, and params must hold at least as many values as
        // that entry has field names after its path.
        String[] form = FORMS.get(type);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(ServerList.SERVER + form[0]).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            OutputStream OS = conn.getOutputStream();
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(OS, "UTF-8"));
            for (int i = 1; i < form.length; i++) {
                bufferedWriter.write((i > 1 ? "&" : "") + URLEncoder.encode(form[i], "UTF-8") + "="
                        + URLEncoder.encode(params[i], "UTF-8"));
            }
            // Closing the writer flushes the buffered body, so the request is complete before the
            // reply is read.
            bufferedWriter.close();
            OS.close();
            String answer = ServerList.read(conn);
            conn.disconnect();
            return answer;
        } catch (IOException e) {
            e.printStackTrace();
            // This is returned as an ordinary answer, so onPostExecute toasts it exactly like a
            // reply from the server.
            return "Connectivity Issue";
        }
    }

    @Override
    protected void onPostExecute(String answer) {
        Toast.makeText(context, answer, Toast.LENGTH_LONG).show();
        // Only the exact reply "Login Success" to an admin login starts newhome; every other form
        // or reply just shows the toast.
        if (type.equals("adminlog") && answer.equals("Login Success")) {
            context.startActivity(new Intent(context, newhome.class));
        }
    }
}
