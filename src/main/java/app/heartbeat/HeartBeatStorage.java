package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Heartbeats kept in private preferences: for each user agent, the set of days (UTC, yyyy-MM-dd) it
 * was used on, plus the "last-used-date" string the controller writes.
 */
public final class HeartBeatStorage {
    /** Most dates kept in all; the oldest go first. */
    public static final int MAX_STORED_DATES = 30;

    public final SharedPreferences preferences;

    public HeartBeatStorage(Context context, String dbName) {
        this.preferences = context.getSharedPreferences("FirebaseHeartBeat" + dbName, Context.MODE_PRIVATE);
    }

    public String toDateString(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** True when millis falls on another day than the stored last-used date. */
    public boolean shouldUpdateLastUsedDate(long millis) {
        return !toDateString(millis).equals(preferences.getString("last-used-date", ""));
    }

    /** A new day of use began: trims the stored dates to the newest MAX_STORED_DATES. */
    public synchronized void onLastUsedDateChanged(String lastUsedDate) {
        List<String> all = new ArrayList<>();
        for (HeartBeatResult heartBeat : getAllHeartBeats()) {
            all.addAll(heartBeat.getUsedDates());
        }
        if (all.size() <= MAX_STORED_DATES) {
            return;
        }
        Collections.sort(all);
        Set<String> dropped = new HashSet<>(all.subList(0, all.size() - MAX_STORED_DATES));
        SharedPreferences.Editor editor = preferences.edit();
        for (HeartBeatResult heartBeat : getAllHeartBeats()) {
            Set<String> dates = new HashSet<>(heartBeat.getUsedDates());
            dates.removeAll(dropped);
            if (dates.isEmpty()) {
                editor.remove(heartBeat.getUserAgent());
            } else {
                editor.putStringSet(heartBeat.getUserAgent(), dates);
            }
        }
        editor.commit();
    }

    /** Records that userAgent was used on the day of millis (once per agent and day). */
    public synchronized void storeHeartBeat(long millis, String userAgent) {
        Set<String> dates = new HashSet<>(preferences.getStringSet(userAgent, new HashSet<String>()));
        dates.add(toDateString(millis));
        preferences.edit().putStringSet(userAgent, dates).commit();
    }

    /** Every stored agent with its days, oldest day first. */
    public synchronized List<HeartBeatResult> getAllHeartBeats() {
        List<HeartBeatResult> heartBeats = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                List<String> dates = new ArrayList<>((Set<String>) entry.getValue());
                Collections.sort(dates);
                heartBeats.add(new HeartBeatResultValue(entry.getKey(), dates));
            }
        }
        return heartBeats;
    }

    /** Drops every stored heartbeat; the last-used date stays. */
    public synchronized void deleteAllHeartBeats() {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                editor.remove(entry.getKey());
            }
        }
        editor.commit();
    }
}
