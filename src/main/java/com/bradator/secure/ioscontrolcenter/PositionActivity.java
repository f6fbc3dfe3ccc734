package com.bradator.secure.ioscontrolcenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.databinding.ViewDataBinding;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

import app.animation.SettingsHolder;
import app.binding.ColorPickerBaseBinding;
import clicklisteners.ActivityClickListener;
import clicklisteners.DialogClickListener;
import controlcenter.PositionClickListener;
import app.controlcenter.PositionOptionClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets the user choose one of four sidebar positions through radio buttons.
 */
public final class PositionActivity extends androidx.appcompat.app.AppCompatActivity {
    public ColorPickerBaseBinding binding;
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int i = defaultValue;

        super.onCreate(savedInstanceState);

        ColorPickerBaseBinding colorPickerBinding = (ColorPickerBaseBinding) ViewDataBinding.T(getLayoutInflater(), R.layout.activity_position, null);
        binding = colorPickerBinding;
        setContentView(getBinding().t);

        // i is 0, the value of defaultValue, and is passed unchanged to the listener.
        getBinding().positionOptionButton.setOnClickListener(new PositionOptionClickListener(this, i));

        getSharedPreferences("BeldeLin", i);

        // Check the radio button of the saved position
        if(SettingsHolder.helper.getPosition(this) == 1) {
            getBinding().firstPositionRadio.setChecked(true);
        } else if(SettingsHolder.helper.getPosition(this) == 2) {
            getBinding().secondPositionRadio.setChecked(true);
        } else if(SettingsHolder.helper.getPosition(this) == 3) {
            getBinding().thirdPositionRadio.setChecked(true);
        } else {
            // Any stored value other than 1, 2 or 3 checks the fourth button.
            getBinding().fourthPositionRadio.setChecked(true);
        }

        getBinding().firstPositionRadio.setOnClickListener(new ActivityClickListener(this, 2));

        getBinding().secondPositionRadio.setOnClickListener(new DialogClickListener(this, 4));

        getBinding().thirdPositionRadio.setOnClickListener(new PositionClickListener(this, 2));

        getBinding().fourthPositionRadio.setOnClickListener(new PositionOptionClickListener(this, 1));
    }

    /**
     * Acts only while the sidebar service is running. The service is stopped first and restarted
     * only when both permissions are held. Otherwise it stays stopped and one permission screen is
     * opened.
     */
    public final void toggleSideBarService() {
        SettingsHolder.SettingsHelper helper = SettingsHolder.helper;

        // Restart a running sidebar service, asking for missing permissions first
        if(helper.isServiceRunning(this, ServiceForSideBar.class)) {
            stopService(new Intent(this, ServiceForSideBar.class));

            // The overlay permission is checked before write-settings, and at most one settings
            // screen opens per call.
            if(!Settings.canDrawOverlays(this)) {
                // A "package:<name>" URI makes the settings screen open on this app's entry.
                // Request code 1234 identifies the result of this screen.
                startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(new StringBuilder("package:").append(getPackageName()).toString())), 1234);
            } else {
                if(!Settings.System.canWrite(this)) {
                    Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    intent.setData(Uri.parse(new StringBuilder("package:").append(getPackageName()).toString()));
                    // Request code 101 identifies the result of the write-settings screen.
                    startActivityForResult(intent, 101);
                } else {
                    // The application context is used, so the restarted service is not bound to
                    // this activity's lifetime.
                    Intent intent = new Intent(getApplicationContext(), ServiceForSideBar.class);
                    intent.putExtra("inputExtra", "Expand or Click to stop service.");
                    y.a_2.b(this, intent);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsHolder.SettingsHelper helper = SettingsHolder.helper;
        helper.isServiceRunning(this, ServiceForSideBar.class);
    }

    public final ColorPickerBaseBinding getBinding() {
        ColorPickerBaseBinding colorPickerBaseBinding = this.binding;
        if (colorPickerBaseBinding != null) {
            return colorPickerBaseBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
