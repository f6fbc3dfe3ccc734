package app.heartbeat;

import com.google.android.gms.tasks.Task;

/**
 * A data source that provides the heartbeat header.
 */
public interface HeartBeatHeaderSource {

    /**
     * A task that returns the stored heartbeats, encoded as a header value.
     */
    Task<String> getHeartBeatHeader();
}
