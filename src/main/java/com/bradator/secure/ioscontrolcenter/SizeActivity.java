/*
 * Screen for choosing one of three sizes kept by SettingsHolder.helper. onCreate inflates
 * activity_size, posts SizeDelayRunnable to run 500 ms later, checks the radio button that matches
 * the saved size and gives each button its own listener. restartSideBarService restarts a running
 * ServiceForSideBar as a foreground service once the overlay and write-settings permissions are
 * granted. Otherwise it opens the system screen for the missing permission.
 */
package com.bradator.secure.ioscontrolcenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

import app.animation.SettingsHolder;
import app.binding.ControlCenterBaseBinding;
import clicklisteners.DialogClickListener;
import app.controlcenter.SizeClickListener;
import app.controlcenter.SizeDelayRunnable;
import app.controlcenter.SizeTapListener;

import kotlin.jvm.internal.Intrinsics;

public final class SizeActivity extends androidx.appcompat.app.AppCompatActivity {
    public ControlCenterBaseBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ControlCenterBaseBinding inflatedBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_size, null, false);
        this.binding = inflatedBinding;
        setContentView(getBinding().getRoot());

        getBinding().btnBack.setOnClickListener(new SizeClickListener(this, 0));

        // Posted before the saved size is read; the Handler runs it on the main thread's looper
        // after 500 ms.
        new Handler().postDelayed(new SizeDelayRunnable(this, 0), 500L);

        // Set preselected radio button
        SettingsHolder.SettingsHelper helper = SettingsHolder.helper;
        // getSize is read once per test: 1 checks radio0, 2 checks radio1, and any other value, 0
        // included, falls to radio2.
        if(helper.getSize(this) == 1) {
            getBinding().radio0.setChecked(true);
        } else if(helper.getSize(this) == 2) {
            getBinding().radio1.setChecked(true);
        } else {
            getBinding().radio2.setChecked(true);
        }

        getBinding().radio0.setOnClickListener(new SizeTapListener(this, 0));

        // radio1 uses DialogClickListener while the other two use classes from app.controlcenter;
        // each is given this activity and an integer.
        getBinding().radio1.setOnClickListener(new DialogClickListener(this, 6));

        getBinding().radio2.setOnClickListener(new SizeClickListener(this, 1));
    }

    public final void restartSideBarService() {
        SettingsHolder.SettingsHelper helper = SettingsHolder.helper;

        // Restart a running sidebar service, asking for missing permissions first
        if(helper.isServiceRunning(this, ServiceForSideBar.class)) {
            // Stopping first means a missing permission leaves the service stopped, with only the
            // settings screen opened.
            stopService(new Intent(this, ServiceForSideBar.class));

            if(!Settings.canDrawOverlays(this)) {
                // Overlay permission is tested before write settings; request code 1234 goes with
                // the overlay screen and 101 with the write settings screen.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 1234);
            } else {
                if(!Settings.System.canWrite(this)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 101);
                } else {
                    Intent intent = new Intent(getApplicationContext(), ServiceForSideBar.class);
                    intent.putExtra("inputExtra", "Expand or Click to stop service.");
                    // ContextCompat picks startForegroundService on API 26 and later, and
                    // startService below it.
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

    public final ControlCenterBaseBinding getBinding() {
        ControlCenterBaseBinding controlCenterBaseBinding = this.binding;
        if (controlCenterBaseBinding != null) {
            return controlCenterBaseBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

}
