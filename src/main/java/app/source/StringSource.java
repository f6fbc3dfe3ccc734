package app.source;

import async.ObservableValue;

/**
 * Offers a string by direct read, as an ObservableValue, or through a listener.
 */
public interface StringSource {
    interface StringListener {
        void onValue(String value);
    }

    String getValue();

    ObservableValue<String> observeValue();

    void setListener(StringListener listener);
}
