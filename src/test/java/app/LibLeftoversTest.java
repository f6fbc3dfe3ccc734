/*
 * Robolectric tests that exercise library helpers bundled with the app one at a time: Gson adapter
 * factories, the default random bit source, the floating action button elevation code, Firebase
 * heartbeat headers, remote config info read from stored metadata, and Glide's header lookup. Each
 * test builds its subject directly and checks results it can observe, such as returned adapters,
 * view properties, decoded JSON or parsed image facts.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Base64;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderLookup;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shadow.ShadowViewDelegate;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.remoteconfig.internal.FirebaseRemoteConfigInfoImpl;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.fab.LollipopFabImpl;
import app.fab.RotationPreDrawListener;
import app.heartbeat.HeartBeatController;
import app.heartbeat.TaskCallable;
import app.random.BitSource;
import app.random.RandomProvider;
import app.typeadapters.HierarchyAdapterFactory;
import app.typeadapters.OrderedPairAdapterFactory;
import app.typeadapters.PairAdapterFactory;

@RunWith(RobolectricTestRunner.class)
public class LibLeftoversTest {

    /**
     * Reads every number as a double, so any Number subtype comes back as a Double; the Integer
     * failure below depends on this.
     */
    private static final TypeAdapter<Number> NUMBERS = new TypeAdapter<Number>() {
        @Override public void write(JsonWriter out, Number value) throws java.io.IOException { out.value(value); }
        @Override public Number read(JsonReader in) throws java.io.IOException { return in.nextDouble(); }
    };

    @Test
    public void gsonFactoriesServeTheirAdapter() {
        // The hierarchy factory serves NUMBERS for Number and its subtypes and checks the type
        // that comes out. Reading 1.5 as Integer yields a Double, so the call fails with the
        // asserted message.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new HierarchyAdapterFactory(Number.class, NUMBERS)).create();
        assertEquals(1.5, gson.fromJson("1.5", Number.class));
        try {
            gson.fromJson("1.5", Integer.class);
            fail();
        } catch (JsonSyntaxException e) {
            assertEquals("Expected a java.lang.Integer but was java.lang.Double", e.getMessage());
        }
        // Each pair factory matches a primitive and its boxed form, so long/Long and float/Float
        // get NUMBERS while Integer falls back to Gson's built-in adapter.
        Gson pairs = new GsonBuilder().registerTypeAdapterFactory(new PairAdapterFactory(long.class, Long.class, NUMBERS))
                .registerTypeAdapterFactory(new OrderedPairAdapterFactory(float.class, Float.class, NUMBERS)).create();
        assertSame(NUMBERS, pairs.getAdapter(Long.class));
        assertSame(NUMBERS, pairs.getAdapter(float.class));
        assertNotSame(NUMBERS, pairs.getAdapter(Integer.class));
    }

    @Test
    public void defaultBitSourceDrawsFromPerThreadRandom() throws Exception {
        Set<Integer> bits = new HashSet<>();
        // Eight identical draws from a working random source would be very unlikely, so more than
        // one distinct value is expected.
        for (int i = 0; i < 8; i++) bits.add(BitSource.DEFAULT.nextBits());
        assertTrue(bits.size() > 1);
        RandomProvider source = (RandomProvider) BitSource.SOURCE;
        Object[] other = new Object[1];
        // The second thread fetches its own Random, and join makes its write to other visible
        // here. The asserts then expect one instance per thread: the same on repeated calls here,
        // a different one there.
        Thread thread = new Thread(() -> other[0] = source.getRandom());
        thread.start();
        thread.join();
        assertSame(source.getRandom(), source.getRandom());
        assertNotSame(source.getRandom(), other[0]);
    }

    @Test
    public void lollipopFabImplAnimatesElevationAndWatchesRotation() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        FloatingActionButton fab = new FloatingActionButton(context);
        // Filled with -1 so the assertion can tell whether setShadowPadding was ever called.
        Rect padding = new Rect(-1, -1, -1, -1);
        LollipopFabImpl impl = new LollipopFabImpl(fab, new ShadowViewDelegate() {
            @Override public float getRadius() { return 0; }
            @Override public void setShadowPadding(int l, int t, int r, int b) { padding.set(l, t, r, b); }
            @Override public void setBackgroundDrawable(Drawable background) { }
            @Override public boolean isCompatPaddingEnabled() { return true; }
        });
        // The assertions pin the first value as the resting elevation and the third as the pressed
        // translation Z.
        impl.onElevationsChanged(2f, 4f, 8f);
        fab.setPressed(true);
        // Advancing the main looper by 500 ms lets the pressed-state animation finish before
        // translationZ is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(8f, fab.getTranslationZ(), 0.01f);
        assertEquals(2f, impl.getElevation(), 0.01f);
        assertNotEquals(-1, padding.left); // with compat padding the new elevations are handed on as padding

        fab.setRotation(30f);
        // onPreDraw must return true so drawing goes on; as a side effect, the listener copies the
        // view's current rotation into impl.rotation.
        assertTrue(new RotationPreDrawListener(impl).onPreDraw());
        assertEquals(30f, impl.rotation, 0f);
    }

    private static <T> T await(Task<T> task) throws InterruptedException {
        // Polls up to 500 times at 10 ms intervals, about five seconds, then calls getResult,
        // which throws if the task is still incomplete or has failed.
        for (int i = 0; i < 500 && !task.isComplete(); i++) Thread.sleep(10);
        return task.getResult();
    }

    @Test
    public void heartBeatHeaderCarriesStoredHeartBeatsOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HeartBeatController controller = new HeartBeatController(context, "test",
                Collections.singleton(new HeartBeatConsumer() { }), () -> () -> "agent/1");
        // Flushing first stores a heartbeat, so the header that follows has exactly one entry to
        // report.
        await(controller.flushHeartBeats());
        String header = await(controller.getHeartBeatHeader());
        // The header is URL-safe Base64, without wrapping or padding, over gzip-compressed JSON,
        // and decoding removes both layers in turn.
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(header, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)));
        ByteArrayOutputStream json = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1; ) json.write(b);
        JSONObject document = new JSONObject(json.toString("UTF-8"));
        assertEquals("2", document.getString("version"));
        JSONObject heartBeat = document.getJSONArray("heartbeats").getJSONObject(0);
        assertEquals("agent/1", heartBeat.getString("agent"));
        assertEquals(1, heartBeat.getJSONArray("dates").length());

        // A second request after the first header consumed the stored heartbeats yields an empty
        // heartbeats array, so each heartbeat is reported once.
        String empty = await(controller.getHeartBeatHeader());
        in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(empty, Base64.URL_SAFE)));
        json.reset();
        for (int b; (b = in.read()) != -1; ) json.write(b);
        assertEquals(0, new JSONObject(json.toString("UTF-8")).getJSONArray("heartbeats").length());
    }

    @Test
    public void remoteConfigInfoCarriesTheStoredFetchOutcomeAndSettings() throws Exception {
        // Writes the keys that ConfigMetadataClient reads into the preference file it is built on,
        // before any info object exists.
        android.content.SharedPreferences metadata = RuntimeEnvironment.getApplication().getSharedPreferences("frc_metadata", 0);
        metadata.edit().putLong("last_fetch_time_in_millis", 1700000000000L).putInt("last_fetch_status", 2)
                .putLong("fetch_timeout_in_seconds", 30L).putLong("minimum_fetch_interval_in_seconds", 600L).commit();
        // call() runs the callable's body on this thread, and the cast fails if it returns
        // anything other than the info implementation.
        FirebaseRemoteConfigInfoImpl info = (FirebaseRemoteConfigInfoImpl) new TaskCallable(new ConfigFetchHandler(new ConfigMetadataClient(metadata)), 1).call();
        // Each stored value must come back unchanged, including fetch status 2 and both settings.
        assertEquals(1700000000000L, info.getFetchTimeMillis());
        assertEquals(2, info.getLastFetchStatus());
        assertEquals(30L, info.getConfigSettings().getFetchTimeoutInSeconds());
        assertEquals(600L, info.getConfigSettings().getMinimumFetchIntervalInSeconds());
    }

    @Test
    public void glideHelpersReportTypeAndOrientation() throws Exception {
        // With a single parser, every lookup result comes from DefaultImageHeaderParser or falls
        // back to the default.
        List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
        // 65536 is the pool's size limit, and both the buffered wrapper and the parser draw their
        // arrays from this pool.
        LruArrayPool pool = new LruArrayPool(65536);
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 6};
        // Reporting no mark support forces getType to wrap the stream in
        // RecyclableBufferedInputStream before it marks.
        InputStream unmarkable = new java.io.FilterInputStream(new ByteArrayInputStream(png)) {
            @Override public boolean markSupported() { return false; }
        };
        assertEquals(ImageHeaderParser.ImageType.PNG_A, ImageHeaderLookup.getType(parsers, unmarkable, pool));
        // The ByteBuffer overload reads the same bytes with no wrapper and no mark or reset.
        assertEquals(ImageHeaderParser.ImageType.PNG_A, ImageHeaderLookup.getType(parsers, ByteBuffer.wrap(png)));
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
                'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0};
        // A ByteArrayInputStream supports mark, so it is used without wrapping, and the parser
        // reports orientation 6 for this header.
        assertEquals(6, ImageHeaderLookup.getOrientation(parsers, new ByteArrayInputStream(jpeg), pool));
        // A null stream returns -1 before any parser runs.
        assertEquals(-1, ImageHeaderLookup.getOrientation(parsers, null, pool));
    }
}
