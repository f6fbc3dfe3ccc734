/*
 * Stand-in for Firebase Remote Config's internal ConfigFetchHandler (firebase-config is not served
 * here): only what app.heartbeat.TaskCallable uses, the default minimum fetch interval and the
 * metadata client the handler keeps its fetch settings in.
 */
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    /** Default minimum interval between fetches: 12 hours, in seconds. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12L * 60 * 60;

    /** Where the fetch settings and the last fetch's outcome are kept. */
    public final ConfigMetadataClient metadataClient;

    public ConfigFetchHandler(ConfigMetadataClient metadataClient) {
        this.metadataClient = metadataClient;
    }
}
