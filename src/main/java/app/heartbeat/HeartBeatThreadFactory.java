/*
 * One shared factory names its threads heartbeat-1, heartbeat-2 and so on, in the order they are
 * created.
 */
package app.heartbeat;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes the heartbeat worker threads: numbered, daemon, background priority. */
public final class HeartBeatThreadFactory implements ThreadFactory {
    public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

    private final AtomicInteger count = new AtomicInteger();

    private HeartBeatThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet gives each thread a unique number even when threads are created at the
        // same time; daemon threads do not stop the JVM from exiting.
        Thread thread = new Thread(runnable, "heartbeat-" + count.incrementAndGet());
        thread.setDaemon(true);
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
