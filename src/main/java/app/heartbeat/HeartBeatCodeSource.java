package app.heartbeat;

/** A source of the heartbeat code to send with a request. */
public interface HeartBeatCodeSource {

    /** 3 when this is the first use on a new day, otherwise 1. */
    int getHeartBeatCode();
}
