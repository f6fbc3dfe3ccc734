package app.controlcenter;

import android.view.View;

import app.animation.SettingsHolder;

import com.bradator.secure.ioscontrolcenter.SizeActivity;

/**
 * caseId 0 selects size 1; any other value ends the size guide by showing E again and hiding the
 * guide image J.
 */
public final class SizeTapListener implements View.OnClickListener {
    public final int caseId;
    public final SizeActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                SizeActivity sizeActivity = this.activity;
                int i = SizeActivity.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sizeActivity, "this$0");
                // The size is saved before the service is toggled.
                SettingsHolder.Companion.setSize(sizeActivity, 1);
                sizeActivity.getBinding().H.setChecked(false);
                sizeActivity.getBinding().I.setChecked(false);
                sizeActivity.toggleSideBarService();
                return;
            default:
                SizeActivity sizeActivity2 = this.activity;
                int value = SizeActivity.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sizeActivity2, "this$0");
                // This reverses what SizeDelayRunnable did when it started the guide.
                sizeActivity2.getBinding().E.setVisibility(0);
                sizeActivity2.getBinding().J.setVisibility(8);
                return;
        }
    }

    public SizeTapListener(SizeActivity sizeActivity, int i) {
        this.caseId = i;
        this.activity = sizeActivity;
    }
}
