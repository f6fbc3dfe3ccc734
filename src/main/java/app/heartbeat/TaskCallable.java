/*
 * One Callable serves four background jobs chosen by taskType, with taskModel cast to the type
 * that job needs. Type 0 stores a heartbeat for a HeartBeatController. Type 1 builds Remote Config
 * info from a fetch handler's metadata, and type 2 returns a RemoteConfigComponent's default. Any
 * other value reads a ConfigStorageClient's file into a ConfigContainer.
 */
package app.heartbeat;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.google.firebase.remoteconfig.internal.RemoteConfigComponent;

public final class TaskCallable implements Callable {
    public final int taskType;
    /**
     * Must match taskType, or the cast in call throws ClassCastException.
     */
    public final Object taskModel;

    public TaskCallable(Object obj, int taskType){
        this.taskType = taskType;
        this.taskModel = obj;
    }

    @Override
    public final Object call() throws Exception {
        switch (taskType){
            case 0:{
                HeartBeatController controller = (HeartBeatController) taskModel;
                // Locks the controller, as HeartbeatEncodeTask and getHeartBeatCode do, so the
                // store cannot interleave with an encode-and-delete.
                synchronized (controller) {
                    controller.storage.get().storeHeartBeat(System.currentTimeMillis(), controller.userAgentProvider.get().getUserAgent());
                }
                return null;
            }
            case 1:{
                com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadataClient = ((com.google.firebase.remoteconfig.internal.ConfigFetchHandler) taskModel).metadataClient;
                // Holding frcInfoLock keeps the metadata reads consistent with each other.
                synchronized (metadataClient.frcInfoLock) {
                    // Defaults when unset: fetch time -1, status 0 and a timeout of 60 seconds.
                    long fetchTime = metadataClient.frcMetadata.getLong("last_fetch_time_in_millis", -1L);
                    int fetchStatus = metadataClient.frcMetadata.getInt("last_fetch_status", 0);
                    long fetchTimeout = metadataClient.frcMetadata.getLong("fetch_timeout_in_seconds", 60L);
                    // Example: a stored timeout of -5 throws IllegalArgumentException naming -5 as
                    // invalid.
                    if (fetchTimeout < 0) {
                        throw new IllegalArgumentException(String.format("Fetch connection timeout has to be a non-negative number. %d is an invalid argument", new Object[]{Long.valueOf(fetchTimeout)}));
                    }
                    long minimumFetchInterval = metadataClient.frcMetadata.getLong("minimum_fetch_interval_in_seconds",
                            com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
                    if (minimumFetchInterval < 0) {
                        throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + minimumFetchInterval + " is an invalid argument");
                    }
                    // Every path of this case returns or throws, so it never falls through into
                    // case 2.
                    return new com.google.firebase.remoteconfig.internal.FirebaseRemoteConfigInfoImpl(fetchTime, fetchStatus, new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder()
                            .setFetchTimeoutInSeconds(fetchTimeout).setMinimumFetchIntervalInSeconds(minimumFetchInterval).build());
                }
            }
            case 2: {
                return ((RemoteConfigComponent) taskModel).getDefault();
            }
            default:{
                Object container = null;
                ConfigStorageClient storageClient = (ConfigStorageClient) taskModel;
                synchronized (storageClient) {
                    FileInputStream inputStream = null;
                    try {
                        inputStream = storageClient.context.openFileInput(storageClient.fileName);
                        // available() sizes the buffer, and the file is read in a single call.
                        byte[] bytes = new byte[inputStream.available()];
                        inputStream.read(bytes, 0, bytes.length);
                        // The bytes are decoded as UTF-8, parsed as JSON and copied into a
                        // ConfigContainer.
                        container = ConfigContainer.copyOf(new JSONObject(new String(bytes, "UTF-8")));
                    } catch (JSONException | FileNotFoundException unused) {
                        // A missing or unparsable file yields null.
                    } finally {
                        // Runs on every path, including when the read or parse throws;
                        // IOExceptions other than FileNotFoundException still propagate.
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                }
                return container;
            }
        }
    }
}
