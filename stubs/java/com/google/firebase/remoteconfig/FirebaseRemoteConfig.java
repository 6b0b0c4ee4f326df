// Stand-in for com.google.firebase:firebase-config (FirebaseRemoteConfig), which no registry the
// build uses serves. Written from the app's callers: the in-app defaults come from an XML
// defaults resource; a fetch asks Remote Config's server (firebaseremoteconfig.googleapis.com, the
// stub server here) for the project's published values and activates them over the defaults.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private final Executor executor = Executors.newSingleThreadExecutor();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads a defaults resource: a defaultsMap of entry elements, each with a key and a value. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        read.put(key, value != null ? value : "");
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (defaults) {
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    /**
     * Fetches the published values (the server's "entries") and activates them: true when it
     * activated some, false when the project has no template; fails when the server can't be
     * reached.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            String appId = context.getString(context.getResources().getIdentifier("google_app_id", "string", context.getPackageName()));
            // the project number is the app id's second part (1:<number>:android:<hash>)
            URL url = new URL("https://firebaseremoteconfig.googleapis.com/v1/projects/" + appId.split(":")[1] + "/namespaces/firebase:fetch");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            JsonObject body = new JsonObject();
            body.addProperty("appId", appId);
            body.addProperty("packageName", context.getPackageName());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Fetch failed with status " + connection.getResponseCode());
            }
            JsonObject answer;
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                answer = JsonParser.parseReader(in).getAsJsonObject();
            }
            if (!answer.has("entries")) {
                return Boolean.FALSE;
            }
            synchronized (defaults) {
                activated.clear();
                answer.getAsJsonObject("entries").entrySet().forEach(e -> activated.put(e.getKey(), e.getValue().getAsString()));
            }
            return Boolean.TRUE;
        });
    }

    /** The activated value, else the default, else the empty string. */
    public String getString(String key) {
        synchronized (defaults) {
            String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
            return value != null ? value : "";
        }
    }
}
