// Replacement for Firebase Remote Config, which no registry reached here serves: fetch reads
// key=value pairs (java.util.Properties) from the URL in the system property remoteconfig.url.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;
    private Properties fetched = new Properties();
    private Properties active = new Properties();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /**
     * Fetches every time: there is no cache, so cacheExpiration has nothing to reuse. A URL that
     * can't be read, or none set, gives an unsuccessful task, as a fetch without a connection does.
     */
    public Task<Void> fetch(long cacheExpiration) {
        // Reads synchronously on the calling thread, whereas the real fetch contacts the server in
        // the background.
        try (InputStream in = new URL(System.getProperty("remoteconfig.url")).openStream()) {
            Properties values = new Properties();
            values.load(in);
            fetched = values;
            return new Task<>(true);
        } catch (IOException e) {
            return new Task<>(false);
        }
    }

    /** Fetched values take effect only here. */
    public void activateFetched() {
        active = fetched;
    }

    /** A key that the active values lack gives "". */
    public String getString(String key) {
        return active.getProperty(key, "");
    }
}
