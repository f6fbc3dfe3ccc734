package app.heartbeat;

/**
 * A data source that provides the heartbeat header.
 */
public interface UserAgentSource {

    /**
     * A task that returns the stored heartbeats, encoded as a header value.
     */
    t4.h_2<String> getHeartBeatHeader();
}
