package app.heartbeat;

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

/**
 * Drains stored heartbeats into {"heartbeats":[{"agent","dates"}],"version":"2"}, then gzips and
 * Base64-encodes them into one string.
 */
public final class HeartbeatEncodeTask implements Callable {

    public final HeartBeatController heartbeatController;

    public HeartbeatEncodeTask(HeartBeatController heartbeatController) {
        this.heartbeatController = heartbeatController;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        // Holds the same controller lock as the store task, so no heartbeat is added between read
        // and delete.
        synchronized (this.heartbeatController) {
            HeartBeatStorage dateStorage = this.heartbeatController.storage.get();
            List<HeartBeatResult> heartBeats = dateStorage.getAllHeartBeats();
            // Storage is cleared right after reading, so each heartbeat is returned at most once.
            // An exception below does not put them back.
            dateStorage.deleteAllHeartBeats();
            // Empty storage still yields a valid document, with an empty array.
            JSONArray jSONArray = new JSONArray();
            for (int i = 0; i < heartBeats.size(); i++) {
                HeartBeatResult heartBeat = heartBeats.get(i);
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("agent", heartBeat.getUserAgent());
                jSONObject.put("dates", new JSONArray(heartBeat.getUsedDates()));
                jSONArray.put(jSONObject);
            }
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("heartbeats", jSONArray);
            jSONObject2.put("version", "2");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // 11 = URL_SAFE | NO_WRAP | NO_PADDING
            Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
            try {
                // Data flows JSON bytes, then gzip, then Base64, then the byte buffer.
                OutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream);
                try {
                    gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                } catch (Throwable th) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                // Closing gzip writes its trailer, which must happen before the Base64 stream is
                // finished.
                gZIPOutputStream.close();
            } catch (Throwable th) {
                try {
                    base64OutputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            // The Base64 stream must be closed before reading, so its final bytes are flushed.
            base64OutputStream.close();
            // Base64 output is ASCII, so decoding as UTF-8 is exact.
            return byteArrayOutputStream.toString("UTF-8");
        }
    }

}
