/*
 * Stand-in for Firebase Remote Config's internal ConfigMetadataClient (firebase-config is not served
 * here): the preferences holding the fetch settings and the lock guarding them.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class b_2 {
    /** The metadata preferences (fetch timeout, minimum fetch interval, last fetch). */
    public final SharedPreferences a;
    /** Lock for reads and writes of the metadata as a whole. */
    public final Object b = new Object();

    public b_2(SharedPreferences metadata) {
        this.a = metadata;
    }
}
