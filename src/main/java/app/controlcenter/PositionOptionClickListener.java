package app.controlcenter;

import android.app.Activity;
import android.view.View;

import com.bradator.secure.ioscontrolcenter.PositionActivity;

import app.animation.SettingsHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener per option. mode 0 closes the screen, and any other value stores position 4.
 */
public final class PositionOptionClickListener implements View.OnClickListener {
    public final PositionActivity activity;
    public final int mode;

    public PositionOptionClickListener(PositionActivity positionActivity, int i) {
        this.mode = i;
        this.activity = positionActivity;
    }

    @Override
    public final void onClick(View view) {
        int i;
        int currentMode = this.mode;
        if (currentMode != 0) {
            Activity activity2 = this.activity;
            i = PositionActivity.defaultValue;
            Intrinsics.checkNotNullParameter(activity2, "this$0");
            // Position 4 is saved, and the left, right and top buttons are unchecked, so they do
            // not stay checked alongside this option.
            SettingsHolder.helper.setPosition(activity2, 4);
            ((PositionActivity) activity2).getBinding().radio0.setChecked(false);
            ((PositionActivity) activity2).getBinding().radio1.setChecked(false);
            ((PositionActivity) activity2).getBinding().radio2.setChecked(false);
            PositionActivity positionActivity = (PositionActivity) activity2;
            // applyPosition runs after the value is stored and the buttons are reset.
            positionActivity.toggleSideBarService();
            return;
        }
        PositionActivity positionActivity2 = this.activity;
        i = PositionActivity.defaultValue;
        Intrinsics.checkNotNullParameter(positionActivity2, "this$0");
        // mode 0 saves nothing and only closes the activity.
        positionActivity2.finish();
    }
}
