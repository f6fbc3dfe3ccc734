/*
 * Screen for choosing one of four positions kept by SettingsHolder.helper. onCreate inflates
 * activity_position, checks the radio button that matches the saved position and gives each of the
 * four buttons its own listener. restartSideBarService stops a running ServiceForSideBar and
 * starts it again as a foreground service once the overlay and write-settings permissions are both
 * granted. If either permission is missing, it opens the matching system settings screen instead.
 */
package com.bradator.secure.ioscontrolcenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

import app.animation.SettingsHolder;
import app.binding.PositionBaseBinding;
import clicklisteners.ActivityClickListener;
import clicklisteners.DialogClickListener;
import controlcenter.PositionClickListener;
import app.controlcenter.PositionOptionClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class PositionActivity extends androidx.appcompat.app.AppCompatActivity {
    public PositionBaseBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PositionBaseBinding inflatedBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_position, null, false);
        binding = inflatedBinding;
        setContentView(getBinding().getRoot());

        getBinding().btnBack.setOnClickListener(new PositionOptionClickListener(this, 0));

        getSharedPreferences("BeldeLin", Context.MODE_PRIVATE);

        // Check the radio button of the saved position
        if(SettingsHolder.helper.getPosition(this) == 1) {
            getBinding().radio0.setChecked(true);
        } else if(SettingsHolder.helper.getPosition(this) == 2) {
            getBinding().radio1.setChecked(true);
        } else if(SettingsHolder.helper.getPosition(this) == 3) {
            getBinding().radio2.setChecked(true);
        } else {
            getBinding().radio3.setChecked(true);
        }

        // Each button gets a different listener class, built with this activity and an integer
        // argument; what a click does is decided in those classes.
        getBinding().radio0.setOnClickListener(new ActivityClickListener(this, 2));

        getBinding().radio1.setOnClickListener(new DialogClickListener(this, 4));

        getBinding().radio2.setOnClickListener(new PositionClickListener(this, 2));

        getBinding().radio3.setOnClickListener(new PositionOptionClickListener(this, 1));
    }

    /**
     * Does nothing when the service is not running. Otherwise the stop comes first, so if a
     * permission is missing the service stays stopped and only a settings screen opens: request
     * code 1234 for overlay or 101 for write settings.
     */
    public final void restartSideBarService() {
        SettingsHolder.SettingsHelper helper = SettingsHolder.helper;

        // Restart a running sidebar service, asking for missing permissions first
        if(helper.isServiceRunning(this, ServiceForSideBar.class)) {
            stopService(new Intent(this, ServiceForSideBar.class));

            if(!Settings.canDrawOverlays(this)) {
                // The package: URI opens the settings page for this app rather than the general
                // list.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 1234);
            } else {
                if(!Settings.System.canWrite(this)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 101);
                } else {
                    Intent intent = new Intent(getApplicationContext(), ServiceForSideBar.class);
                    intent.putExtra("inputExtra", "Expand or Click to stop service.");
                    // ContextCompat calls startForegroundService on API 26 and later, and
                    // startService before that.
                    androidx.core.content.ContextCompat.startForegroundService(this, intent);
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

    public final PositionBaseBinding getBinding() {
        PositionBaseBinding positionBinding = this.binding;
        if (positionBinding != null) {
            return positionBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
