package app.heartbeat;

import java.util.List;

/**
 * Models a heartbeat result: a user agent and the dates on which it was used.
 */
public abstract class HeartBeatResult {

    /**
     * The user agent of this heartbeat.
     */
    public abstract String getUserAgent();

    /**
     * The dates on which the user agent was used.
     */
    public abstract List<String> getUsedDates();

}
