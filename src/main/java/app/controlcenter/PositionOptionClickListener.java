/*
 * Handles a tap on a position option. Mode 0 just closes the activity, while any other mode stores
 * position 4, unchecks the three radio buttons and restarts the side bar service.
 */
package app.controlcenter;

import android.view.View;

import com.bradator.secure.ioscontrolcenter.PositionActivity;

import app.animation.SettingsHolder;

public final class PositionOptionClickListener implements View.OnClickListener {
    public final PositionActivity activity;
    public final int mode;

    public PositionOptionClickListener(PositionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int currentMode = this.mode;
        // The stored value is 4 for every nonzero mode, and the mode itself is never saved.
        if (currentMode != 0) {
            SettingsHolder.helper.setPosition(activity, 4);
            activity.getBinding().radio0.setChecked(false);
            activity.getBinding().radio1.setChecked(false);
            activity.getBinding().radio2.setChecked(false);
            // restartSideBarService runs after the value is stored and the buttons are reset.
            activity.restartSideBarService();
            return;
        }
        activity.finish();
    }
}
