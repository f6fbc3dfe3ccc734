/*
 * Robolectric smoke test that asks the package manager for the MAIN/LAUNCHER activity of this
 * package and starts it through setup(), which creates, starts, resumes and shows it. It then
 * drains the main looper and asserts that the window is shown. Finally it walks the view tree and
 * prints the non-empty text of each visible TextView, so the output records which screen the app
 * opens on.
 */
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the manifest's launcher activity and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", info);
        // Class.forName fails if the resolved name has no class, and asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Idling runs work posted to the main thread during startup before the window and texts
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getWindow().getDecorView().isShown());
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Started " + cls.getName() + " (" + activity.getTitle() + ")");
        System.out.println("Visible texts: " + texts);
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view cuts off its whole subtree, because isShown is false for every child of a
        // hidden parent.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
