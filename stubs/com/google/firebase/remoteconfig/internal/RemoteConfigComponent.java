/*
 * Stand-in for Firebase Remote Config's RemoteConfigComponent (firebase-config is not served here):
 * the component that hands out the default FirebaseRemoteConfig instance. The real class sits in
 * com.google.firebase.remoteconfig; it is kept here beside the other internals app.heartbeat.TaskCallable uses.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfigComponent {
    public FirebaseRemoteConfig getDefault() {
        return FirebaseRemoteConfig.getInstance();
    }
}
