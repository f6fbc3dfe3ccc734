/*
 * Routes a click by caseId: 0 stores a background choice and unchecks three radios, any other
 * value shows a colour picker whose choice goes to ColorSelectCallback1.
 */
package app.controlcenter;

import android.view.View;

import app.animation.SettingsHolder;

import colorpicker.ColorPickerDialog;

import com.bradator.secure.ioscontrolcenter.BackgroundActivity;
import com.bradator.secure.ioscontrolcenter.ColorActivity;

import model.ColorShape;

/**
 * caseId 0: BackgroundActivity's second option (background 2); caseId 1: ColorActivity's material colour
 * button, which opens the colour picker.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public OptionClickListener(Object target, int i) {
        this.caseId = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (caseId == 0) {
            // The cast throws ClassCastException unless target is a BackgroundActivity, so the
            // caller must pair caseId with a matching target.
            BackgroundActivity activity = (BackgroundActivity) target;
            SettingsHolder.helper.setBackground(activity, 2);
            // radio1 is never touched here, so it is the only radio that can stay checked.
            activity.getBinding().radio0.setChecked(false);
            activity.getBinding().radio2.setChecked(false);
            activity.getBinding().radio3.setChecked(false);
            activity.reloadSideBar();
            return;
        }
        // Reached for every caseId other than 0, not only 1, so target must then be a
        // ColorActivity.
        ColorActivity colorActivity = (ColorActivity) target;
        ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(colorActivity);
        builder.setTitle("Select Color");
        builder.setShape(ColorShape.SQAURE);
        builder.setSelectedColor("#E17072");
        builder.setColorListener(new ColorSelectCallback1(colorActivity)::invoke);
        builder.show();
    }
}
