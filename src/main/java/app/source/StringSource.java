package app.source;

import com.google.android.gms.tasks.Task;

/**
 * Offers a string by direct read, as a Task, or through a listener.
 */
public interface StringSource {
    interface StringListener {
        void onValue(String value);
    }

    String getValue();

    Task<String> observeValue();

    void setListener(StringListener listener);
}
