/*
 * Stand-in for Firebase Remote Config's internal ConfigStorageClient (firebase-config is not served
 * here): names the app-private file a config container is stored in.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

public class ConfigStorageClient {
    public final Context context;
    /** File name, under the context's files directory. */
    public final String fileName;

    public ConfigStorageClient(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
