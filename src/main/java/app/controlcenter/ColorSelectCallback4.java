package app.controlcenter;

import android.util.Log;

import com.bradator.secure.ioscontrolcenter.ColorActivity;

import app.animation.SettingsHolder;

/**
 * Handles a picked color: the int is saved before the hex string is logged and the side bar
 * service is toggled. It always returns kotlin.Unit.INSTANCE.
 */
public final class ColorSelectCallback4 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ColorActivity activity;

    public ColorSelectCallback4(ColorActivity colorActivity) {
        super(2);
        this.activity = colorActivity;
    }

    @Override
    public final Object invoke(Object colorValue, Object colorHexValue) {
        int intValue = ((Number) colorValue).intValue();
        String hexColor = (String) colorHexValue;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hexColor, "colorHex");
        SettingsHolder.helper.setColor(this.activity, intValue);
        Log.d("logKey", hexColor);
        ColorActivity.restartSideBarService(this.activity);
        return kotlin.Unit.INSTANCE;
    }
}
