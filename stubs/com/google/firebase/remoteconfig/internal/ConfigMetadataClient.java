/*
 * Stand-in for Firebase Remote Config's internal ConfigMetadataClient (firebase-config is not served
 * here): the preferences holding the fetch settings and the lock guarding them.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
    /** The metadata preferences (fetch timeout, minimum fetch interval, last fetch). */
    public final SharedPreferences frcMetadata;
    /** Lock for reads and writes of the metadata as a whole. */
    public final Object frcInfoLock = new Object();

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.frcMetadata = frcMetadata;
    }
}
