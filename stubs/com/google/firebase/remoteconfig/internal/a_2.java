/*
 * Stand-in for Firebase Remote Config's internal ConfigFetchHandler (firebase-config is not served
 * here): only what app.heartbeat.TaskCallable uses, the default minimum fetch interval and the
 * metadata client the handler keeps its fetch settings in.
 */
package com.google.firebase.remoteconfig.internal;

public class a_2 {
    /** Default minimum interval between fetches: 12 hours, in seconds. */
    public static final long i = 12L * 60 * 60;

    /** Where the fetch settings and the last fetch's outcome are kept. */
    public final b_2 g;

    public a_2(b_2 metadata) {
        this.g = metadata;
    }
}
