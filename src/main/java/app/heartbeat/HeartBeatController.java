package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class HeartBeatController implements UserAgentSource, HeartBeatCodeSource {
    public static final int VERSION = 0;
    public final o6.a_2<HeartBeatStorage> storage;

    public final Set<HeartBeatObserver> observers;
    public final Executor executor;
    public final o6.a_2<w6.g_2> userAgentProvider;
    public final Context context;


    public HeartBeatController(final Context context, final String dbName, Set<HeartBeatObserver> observers, o6.a_2<w6.g_2> userProvider) {
        // Each get() builds a new HeartBeatStorage. Locks taken on one instance do not cover
        // another, so ordering across calls relies on the controller lock.
        o6.a_2<HeartBeatStorage> storage = new o6.a_2<HeartBeatStorage>() {
            @Override
            public HeartBeatStorage get() {
                return new HeartBeatStorage(context, dbName);
            }
        };
        // At most one worker thread, created on demand and ended after 30 s idle. The queue is
        // unbounded, so tasks run one at a time in submission order.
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
    public final t4.h_2<String> getHeartBeatHeader() {
        // When this check fails, the header is an already completed empty string and storage is
        // untouched.
        if (!e0.g_2.a(context)) {
            return t4.k_2.e("");
        }
        return t4.k_2.c(this.executor, new HeartbeatEncodeTask(this));
    }

    /**
     * Returns 3 when the last-used date was updated, otherwise 1.
     */
    @Override
    public final synchronized int getHeartBeatCode() {
        long currentTimeMillis = System.currentTimeMillis();
        HeartBeatStorage dateStorage = storage.get();
        boolean shouldUpdate;
        synchronized (dateStorage) {
            shouldUpdate = dateStorage.shouldUpdateLastUsedDate(currentTimeMillis);
        }
        if (shouldUpdate) {
            synchronized (dateStorage) {
                String lastUsedDate = dateStorage.toDateString(System.currentTimeMillis());
                // commit() writes synchronously, so the value is persisted before the change
                // callback runs.
                dateStorage.preferences.edit().putString("last-used-date", lastUsedDate).commit();
                dateStorage.onLastUsedDateChanged(lastUsedDate);
            }
            return 3;
        }
        return 1;
    }

    public final t4.h_2<Void> flushHeartBeats() {
        // With no observers, or when the check fails, nothing is stored and a completed null task
        // is returned.
        if (this.observers.size() <= 0) {
            return t4.k_2.e(null);
        }
        if (!e0.g_2.a(this.context)) {
            return t4.k_2.e(null);
        }
        return t4.k_2.c(this.executor, new TaskCallable(this,0));
    }
}
