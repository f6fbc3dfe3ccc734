/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served here).
 * There is no backend: a fetch brings nothing, so activation has nothing new to apply and
 * fetchAndActivate completes with false. Only the members the app calls are here.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Nothing to load from disk here: the active values start empty. */
    public Task<Void> ensureInitialized() {
        return Tasks.forResult(null);
    }

    /** Fetches (nothing, without a backend), then activates what was fetched. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(activate());
    }

    private synchronized boolean activate() {
        if (fetched.isEmpty() || fetched.equals(active)) {
            return false;
        }
        active.clear();
        active.putAll(fetched);
        return true;
    }
}
