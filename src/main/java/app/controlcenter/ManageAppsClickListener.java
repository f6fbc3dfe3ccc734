package app.controlcenter;

import android.content.Intent;
import android.view.View;

import com.bradator.secure.ioscontrolcenter.BeldeLinActivity;
import com.bradator.secure.ioscontrolcenter.ManageAppsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 opens the added-apps screen for a result. Any other value switches to the all-apps
 * list.
 */
public final class ManageAppsClickListener implements View.OnClickListener {
    public final int $action;
    public final ManageAppsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.$action) {
            case 0:
                ManageAppsActivity context = this.activity;
                int i = ManageAppsActivity.defaultValue;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // Request code 112 identifies this result when it returns to the activity, so the
                // handler must check for the same number.
                context.startActivityForResult(new Intent(context, BeldeLinActivity.class), 112);
                return;
            default:
                ManageAppsActivity activity = this.activity;
                int i2 = ManageAppsActivity.defaultValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // 0 is VISIBLE and 8 is GONE, so only the all-apps list stays shown.
                activity.getBinding().clAllApps.setVisibility(0);
                activity.getBinding().clBeldeLin.setVisibility(8);
        }
    }

    public ManageAppsClickListener(ManageAppsActivity activity, int action) {
        this.$action = action;
        this.activity = activity;
    }
}
