/*
 * Keeps and reports usage heartbeats through the header and code interfaces it implements. Storage
 * is reached through a provider that builds a new HeartBeatStorage on each get(), and background
 * work runs on a single-thread executor. flushHeartBeats records a heartbeat through TaskCallable,
 * getHeartBeatHeader encodes and empties storage through HeartbeatEncodeTask, and getHeartBeatCode
 * updates the last-used date. The storage work of all three holds this object's monitor, so they
 * never interleave.
 */
package app.heartbeat;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class HeartBeatController implements HeartBeatHeaderSource, HeartBeatCodeSource {
    public static final int VERSION = 0;
    public final Provider<HeartBeatStorage> storage;

    /**
     * If this set is empty, flushHeartBeats never schedules a store.
     */
    public final Set<HeartBeatConsumer> observers;
    public final Executor executor;
    public final Provider<UserAgentPublisher> userAgentProvider;
    public final Context context;


    public HeartBeatController(final Context context, final String dbName, Set<HeartBeatConsumer> observers, Provider<UserAgentPublisher> userProvider) {
        Provider<HeartBeatStorage> storage = new Provider<HeartBeatStorage>() {
            @Override
            public HeartBeatStorage get() {
                return new HeartBeatStorage(context, dbName);
            }
        };
        // Core size 0, at most 1 thread and an unbounded queue: a single worker runs queued tasks
        // one at a time in submission order, and the thread exits after 30 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                HeartBeatThreadFactory.INSTANCE);
        this.storage = storage;
        this.observers = observers;
        this.executor = executor;
        this.userAgentProvider = userProvider;
        this.context = context;
    }

    @Override
    public final Task<String> getHeartBeatHeader() {
        // Until the user first unlocks the device, an empty header is returned without touching
        // storage.
        if (!UserManagerCompat.isUserUnlocked(context)) {
            return Tasks.forResult("");
        }
        return Tasks.call(this.executor, new HeartbeatEncodeTask(this));
    }

    /**
     * Returns 3 when the last-used date was updated, otherwise 1.
     */
    @Override
    public final synchronized int getHeartBeatCode() {
        // Each call builds its own storage object, so the lock below guards only that instance;
        // the synchronized method is what serializes callers.
        long currentTimeMillis = System.currentTimeMillis();
        HeartBeatStorage dateStorage = storage.get();
        boolean shouldUpdate;
        synchronized (dateStorage) {
            shouldUpdate = dateStorage.shouldUpdateLastUsedDate(currentTimeMillis);
        }
        if (shouldUpdate) {
            synchronized (dateStorage) {
                // The stored date comes from a fresh clock read, not from currentTimeMillis above.
                String lastUsedDate = dateStorage.toDateString(System.currentTimeMillis());
                // commit writes synchronously, so the date is saved before the method returns.
                dateStorage.preferences.edit().putString("last-used-date", lastUsedDate).commit();
                dateStorage.onLastUsedDateChanged(lastUsedDate);
            }
            return 3;
        }
        return 1;
    }

    public final Task<Void> flushHeartBeats() {
        // Returns completed tasks holding null when no consumer is registered or the user is still
        // locked.
        if (this.observers.size() <= 0) {
            return Tasks.forResult(null);
        }
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            return Tasks.forResult(null);
        }
        // taskType 0 makes TaskCallable store one heartbeat with the current time and user agent.
        return Tasks.call(this.executor, new TaskCallable(this,0));
    }
}
