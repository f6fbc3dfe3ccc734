/*
 * Screen with colour options: onCreate inflates the colour panel binding and attaches listeners,
 * each given this activity and an int, to the back button and two pick buttons. The static
 * restartSideBarService stops a running ServiceForSideBar and then either asks for the overlay
 * permission, asks for the write-settings permission, or starts the service again in the
 * foreground once both are held. Binding access goes through getBinding, which throws until
 * onCreate has assigned the field.
 */
package com.bradator.secure.ioscontrolcenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.animation.SettingsHolder;
import app.binding.ColorPanelBase;
import app.controlcenter.MenuClickListener;
import app.controlcenter.OptionClickListener;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import clicklisteners.DialogClickListener;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

import androidx.core.content.ContextCompat;

public final class ColorActivity extends AppCompatActivity {
    public ColorPanelBase binding;

    // Restarts the side bar service when it is running, asking for missing permissions first.
    public static final void restartSideBarService(ColorActivity activity) {
        if (SettingsHolder.helper.isServiceRunning(activity, ServiceForSideBar.class)) {
            // The service is stopped before any permission check, so when a permission is missing
            // it stays stopped; this method does not start it again.
            activity.stopService(new Intent(activity, ServiceForSideBar.class));
            // Overlay permission is checked first; that settings request returns under request
            // code 1234.
            if (!Settings.canDrawOverlays(activity)) {
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse(new StringBuilder("package:").append(activity.getPackageName())
                        .toString())), 1234);
            } else if (Settings.System.canWrite(activity)) {
                // Reached only when overlay and write-settings permissions are both held; the
                // service starts in the foreground with inputExtra set.
                Intent intent = new Intent(activity.getApplicationContext(), ServiceForSideBar.class);
                intent.putExtra("inputExtra", "Expand or Click to stop service.");
                ContextCompat.startForegroundService(activity, intent);
            } else {
                // Overlay granted but write-settings missing: the system write-settings page opens
                // for this package, with request code 101.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse(new StringBuilder("package:").append(activity.getPackageName())
                        .toString()));
                activity.startActivityForResult(intent, 101);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        ColorPanelBase binding2 = DataBindingUtil.inflate(layoutInflater, R.layout.activity_color, null, false);
        Intrinsics.checkNotNullExpressionValue(binding2, "inflate(layoutInflater)");

        binding = binding2;

        setContentView(this.getBinding().getRoot());
        FrameLayout frameLayout = this.getBinding().nativeAdFrameLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.nativeAdFrameLayout");

        // The back button uses DialogClickListener rather than calling finish directly.
        this.getBinding().btnBack.setOnClickListener(new DialogClickListener(this, 2));


        this.getBinding().btnPickMaterialColor.setOnClickListener(new OptionClickListener(this, 1));


        this.getBinding().btnColorPallet.setOnClickListener(new MenuClickListener(this, 2));


    }

    @Override
    public final void onBackPressed() {
        // The hardware back press finishes at once, without going through the listener used by
        // btnBack.
        this.finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Either throwUninitializedPropertyAccessException or the throw null ends the call, so callers never receive null.
     * Calling this before onCreate assigns binding throws.
     */
    public final ColorPanelBase getBinding() {
        ColorPanelBase panel = this.binding;
        if (panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return panel;
    }
}
