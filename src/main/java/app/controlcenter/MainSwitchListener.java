/*
 * Forwards every checked-state change of a main-screen switch to
 * MainActivity.applyVibrationSetting, passing the held activity and the new state unchanged.
 */
package app.controlcenter;

import android.widget.CompoundButton;

import com.bradator.secure.ioscontrolcenter.MainActivity;

public final class MainSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public MainSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        MainActivity.applyVibrationSetting(this.activity, b);
    }
}
