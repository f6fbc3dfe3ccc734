/*
 * Stand-in for Firebase Remote Config's internal FirebaseRemoteConfigInfoImpl (firebase-config is not
 * served here): the info object app.heartbeat.TaskCallable hands back. It carries nothing the app reads.
 */
package com.google.firebase.remoteconfig.internal;

public class FirebaseRemoteConfigInfoImpl {
}
