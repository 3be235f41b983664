/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config, not served by the
 * Maven registry). Own code written from the app's call sites: values come from the defaults XML resource
 * (<defaultsMap><entry><key/><value/></entry>...); there is no Remote Config server here, so a fetch brings no
 * values and the defaults stay active.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Context context;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** The default Firebase app's remote config; the default app must be initialized. */
    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        return instance;
    }

    @NonNull
    public synchronized Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        // The settings are kept but nothing reads them, so fetch interval and timeout change
        // nothing here.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Replaces the defaults with the key/value entries of the given XML resource. */
    @NonNull
    public Task<Void> setDefaultsAsync(@XmlRes int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        // This parses on the calling thread and returns a finished task. The SDK does the work in
        // the background.
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) key = value = null;
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) parsed.put(key, value == null ? "" : value);
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults = parsed;
        }
        return Tasks.forResult(null);
    }

    /** Completes with false: no server, so no fetched values to activate. */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** The active value for the key, or "" when there is none. */
    @NonNull
    public synchronized String getString(@NonNull String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }
}
