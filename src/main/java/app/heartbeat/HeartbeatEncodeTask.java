/*
 * Builds the heartbeat header string on the controller's executor. Under the controller's monitor
 * it takes all stored heartbeats, deletes them, and writes them as JSON with a version field. It
 * then gzips the UTF-8 text, Base64-encodes the result into memory and returns that text. The lock
 * keeps a concurrent heartbeat store or last-used-date update from slipping in between the read
 * and the delete.
 */
package app.heartbeat;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatEncodeTask implements Callable {

    public final HeartBeatController heartbeatController;

    public HeartbeatEncodeTask(HeartBeatController heartbeatController) {
        this.heartbeatController = heartbeatController;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        synchronized (this.heartbeatController) {
            HeartBeatStorage dateStorage = this.heartbeatController.storage.get();
            List<HeartBeatResult> heartBeats = dateStorage.getAllHeartBeats();
            // Storage is emptied before encoding, so each heartbeat is handed out at most once,
            // and a failure below does not restore it.
            dateStorage.deleteAllHeartBeats();
            JSONArray heartBeatArray = new JSONArray();
            for (int i = 0; i < heartBeats.size(); i++) {
                HeartBeatResult heartBeat = heartBeats.get(i);
                JSONObject heartBeatObject = new JSONObject();
                heartBeatObject.put("agent", heartBeat.getUserAgent());
                heartBeatObject.put("dates", new JSONArray(heartBeat.getUsedDates()));
                heartBeatArray.put(heartBeatObject);
            }
            // Example: one agent used on two dates gives a document whose heartbeats array holds
            // one object with that agent and both dates, plus version 2.
            JSONObject document = new JSONObject();
            document.put("heartbeats", heartBeatArray);
            document.put("version", "2");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // URL_SAFE, NO_WRAP and NO_PADDING make the output one line with no trailing padding,
            // usable as a header value.
            Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            try {
                // Gzip writes into Base64, which writes into the byte buffer, so compressed bytes
                // are encoded as they are produced.
                OutputStream gzipStream = new GZIPOutputStream(base64OutputStream);
                try {
                    gzipStream.write(document.toString().getBytes("UTF-8"));
                } catch (Throwable error) {
                    try {
                        gzipStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                // Closing gzip writes its trailer through to the Base64 stream.
                gzipStream.close();
            } catch (Throwable error) {
                try {
                    base64OutputStream.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
            // The Base64 stream must be closed before reading, so its final bytes are flushed.
            base64OutputStream.close();
            return byteArrayOutputStream.toString("UTF-8");
        }
    }

}
