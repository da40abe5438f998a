/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server (the JDK's
 * com.sun.net.httpserver) for the tests and the launcher. It holds the accounts, events,
 * registrations and feedback in memory, loaded from stubs/server/data.json, checks, stores and
 * deletes for real, answers in plain text or JSON arrays, and serves placeholder.png as every
 * event's image.
 */
package eventpro.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class EventServer implements HttpHandler {

    static final String DIR = "stubs/server/";

    public final JSONArray accounts, events, registrations, feedback;
    final HttpServer http;

    EventServer() throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(DIR + "data.json")), "UTF-8"));
        accounts = data.getJSONArray("accounts");
        events = data.getJSONArray("events");
        registrations = data.getJSONArray("registrations");
        feedback = data.getJSONArray("feedback");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this);
        http.start();
    }

    // starts a server on a free port and points the app's host, eventpro.example, at it
    public static EventServer start() throws IOException, JSONException {
        EventServer server = new EventServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.http.getAddress().getPort()));
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        Map<String, String> form = new HashMap<>();
        for (String field : (scanner.hasNext() ? scanner.next() : "").split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2) {
                form.put(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair[1], "UTF-8"));
            }
        }
        String answer;
        try {
            answer = answer(path, form);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] out = path.equals("/placeholder.png") ? Files.readAllBytes(Paths.get(DIR + "placeholder.png"))
                : answer == null ? null : answer.getBytes("UTF-8");
        exchange.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            if (out != null) {
                body.write(out);
            }
        }
    }

    String answer(String path, Map<String, String> form) throws JSONException {
        switch (path) {
            case "/events.php":
                return events.toString();
            case "/registrations.php":
                return registrations.toString();
            case "/feedback.php":
                return feedback.toString();
            case "/adminlogin.php":
                return find(accounts, form, "email", "password") < 0 ? "Invalid Email or Password" : "Login Success";
            case "/forgotpassword.php":
                return setPassword(find(accounts, form, "email", "question", "answer"), form, "Details Don't Match");
            case "/changepassword.php":
                return setPassword(find(accounts, form, "email", "password"), form, "Current Password Is Wrong");
            case "/registerevent.php":
                if (find(events, form, "eventname") < 0) {
                    return "No Such Event";
                }
                registrations.put(new JSONObject(form));
                return "Registration Success";
            case "/eventdelete.php":
                int event = find(events, form, "eventname");
                if (event < 0) {
                    return "No Such Event";
                }
                events.remove(event);
                return "Deletion Success";
            default:
                return null;
        }
    }

    String setPassword(int account, Map<String, String> form, String refusal) throws JSONException {
        if (account < 0) {
            return refusal;
        }
        accounts.getJSONObject(account).put("password", form.get("newpassword"));
        return "Password Changed";
    }

    // the index of the first item whose values under keys are those of the form, or -1
    static int find(JSONArray items, Map<String, String> form, String... keys) {
        for (int i = 0; i < items.length(); i++) {
            boolean match = true;
            for (String key : keys) {
                match &= items.optJSONObject(i).optString(key).equals(form.get(key));
            }
            if (match) {
                return i;
            }
        }
        return -1;
    }
}
