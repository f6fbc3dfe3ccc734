/*
 * Reacts to a tap on one of the position options. The tapped index is saved first, then the other
 * three radio buttons are cleared in code, and the side bar service is restarted last, after the
 * new value has been stored.
 */
package controlcenter;

import android.view.View;
import android.widget.RadioButton;

import app.animation.SettingsHolder;
import app.binding.PositionBaseBinding;

import com.bradator.secure.ioscontrolcenter.PositionActivity;

/** Option index (0..3) of PositionActivity: saves position index + 1, unchecks the other options, restarts the side bar. */
public final class PositionClickListener implements View.OnClickListener {
    public final PositionActivity activity;
    public final int index;

    public PositionClickListener(PositionActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        SettingsHolder.helper.setPosition(activity, index + 1);
        PositionBaseBinding binding = activity.getBinding();
        // Array order ties option index i to radio i, so a tap with index 2 clears radio0, radio1
        // and radio3 and leaves radio2 untouched.
        RadioButton[] options = {binding.radio0, binding.radio1, binding.radio2, binding.radio3};
        for (int i = 0; i < options.length; i++) {
            if (i != index) options[i].setChecked(false);
        }
        activity.restartSideBarService();
    }
}
