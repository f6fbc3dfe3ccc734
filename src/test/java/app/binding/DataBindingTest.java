/*
 * Inflates the main layout through data binding under Robolectric and checks the generated main
 * binding. It holds the binding of its included quit sheet, which points at the same views a plain
 * findViewById finds. Executing or invalidating the outer binding also reaches the included one.
 */
package app.binding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /** The main screen's binding holds the included quit sheet's binding and runs it with its own bindings. */
    @Test
    public void mainBindingRunsTheIncludedQuitSheet() {
        // The inflater is wrapped in the app theme so that theme attributes the layout refers to
        // can resolve while it inflates.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        MainPanelBase main = DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);

        assertTrue(main instanceof MainControlsBinding);
        assertTrue(main.quitBottomSheet instanceof QuitDialogBinding);
        assertSame(main.getRoot().findViewById(R.id.quitBottomSheet), main.quitBottomSheet.getRoot());
        assertSame(main.getRoot().findViewById(R.id.btnYes), main.quitBottomSheet.btnYes);

        main.executePendingBindings();
        assertFalse(main.hasPendingBindings());
        assertFalse(main.quitBottomSheet.hasPendingBindings());

        // One invalidateAll on the outer binding must mark the included binding dirty as well.
        main.invalidateAll();
        assertTrue(main.hasPendingBindings());
        assertTrue(main.quitBottomSheet.hasPendingBindings());
    }
}
