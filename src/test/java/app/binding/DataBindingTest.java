package app.binding;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        int[] ids = {R.layout.activity_background, R.layout.activity_color, R.layout.activity_main, R.layout.activity_manage_apps, R.layout.activity_position, R.layout.activity_size, R.layout.activity_splash_screen, R.layout.added_app_item, R.layout.app_item, R.layout.bottom_sheet_quit, R.layout.dailog_background, R.layout.dailog_brightness, R.layout.dailog_custom, R.layout.dailog_position, R.layout.dailog_volume, R.layout.dialog_color, R.layout.dialog_screen_time_out, R.layout.dialog_size, R.layout.loading_ads_dialog, R.layout.manage_app_item, R.layout.temp, R.layout.temp_bottom, R.layout.temp_left, R.layout.temp_top};
        StringBuilder fails = new StringBuilder();
        for (int id : ids) {
            String name = app.getResources().getResourceEntryName(id);
            try {
                ViewDataBinding b = DataBindingUtil.inflate(inflater, id, null, false);
                assertNotNull(name, b);
                b.executePendingBindings();
                boolean after = b.hasPendingBindings();
                b.invalidateAll();
                boolean inv = b.hasPendingBindings();
                System.out.println(name + " -> " + b.getClass().getSimpleName() + " pendingAfterExec=" + after + " afterInvalidate=" + inv + " layoutId=" + (DataBindingUtil.convertBrIdToString(0)));
                for (java.lang.reflect.Field f : b.getClass().getFields()) {
                    if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                    Object v = f.get(b);
                    if (v == null) System.out.println("   NULL field " + f.getName());
                }
            } catch (Throwable t) {
                fails.append(name).append(": ").append(t).append('\n');
                t.printStackTrace();
            }
        }
        assertEquals("", fails.toString());
    }
}
