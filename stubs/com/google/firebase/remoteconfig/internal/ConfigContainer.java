/*
 * Stand-in for Firebase Remote Config's internal ConfigContainer (firebase-config is not served here):
 * a set of config values with the time they were fetched, read back from its stored JSON form.
 */
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject configs;
    public final Date fetchTime;

    private ConfigContainer(JSONObject configs, Date fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    /** Reads a container from its stored JSON: {"configs_key": {...}, "fetch_time_key": millis}. */
    public static ConfigContainer copyOf(JSONObject containerJson) throws JSONException {
        return new ConfigContainer(containerJson.getJSONObject("configs_key"), new Date(containerJson.getLong("fetch_time_key")));
    }
}
