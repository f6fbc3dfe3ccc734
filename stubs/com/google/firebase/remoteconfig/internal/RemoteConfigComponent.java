/*
 * Stand-in for Firebase Remote Config's RemoteConfigComponent (firebase-config is not served here):
 * the component that hands out the default FirebaseRemoteConfig instance.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfigComponent {
    public FirebaseRemoteConfig getDefault() {
        return FirebaseRemoteConfig.getInstance();
    }
}
