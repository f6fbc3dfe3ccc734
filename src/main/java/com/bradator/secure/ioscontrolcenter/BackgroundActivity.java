/*
 * Screen for choosing a background setting from four radio buttons. onCreate inflates the panel
 * binding, checks the button matching the value stored through SettingsHolder.helper, and wires
 * each button to a listener that receives this activity and an int. When a permission result
 * arrives while storage read access is held, the choice becomes value 4 and the side bar is
 * refreshed if its service is running. Every use of the binding goes through getBinding, so the
 * field must be assigned in onCreate before any other method touches it.
 */
package com.bradator.secure.ioscontrolcenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.animation.SettingsHolder;
import app.binding.RadioPanelBase;
import app.controlcenter.BackgroundClickListener;
import app.controlcenter.MenuClickListener;
import app.controlcenter.OptionClickListener;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import clicklisteners.DialogClickListener;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

import androidx.core.content.ContextCompat;

public final class BackgroundActivity extends AppCompatActivity {
    public RadioPanelBase binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and attachToParent false; setContentView below attaches the
        // root.
        RadioPanelBase binding2 = DataBindingUtil.inflate(layoutInflater, R.layout.activity_background, null, false);
        Intrinsics.checkNotNullExpressionValue(binding2, "inflate(layoutInflater)");

        // Kept in the field so getBinding and later callbacks can reach the views.
        binding = binding2;

        setContentView(this.getBinding().getRoot());
        FrameLayout frameLayout = this.getBinding().nativeAdFrameLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.nativeAdFrameLayout");

        // The back button and radio3 share the BackgroundClickListener class, told apart by the
        // int passed with the activity, 0 and 1.
        this.getBinding().btnBack.setOnClickListener(new BackgroundClickListener(BackgroundActivity.this, 0));
        SettingsHolder.SettingsHelper settings = SettingsHolder.helper;
        // Stored values 1, 2 and 3 check radio0, radio1 and radio2. Any other
        // value, including 4, checks radio3. getBackground can be called up to three times.
        RadioButton checkedButton = settings.getBackground(BackgroundActivity.this) == 1 ? this.getBinding().radio0 : (settings.getBackground(BackgroundActivity.this) == 2 ? this.getBinding().radio1 : (settings.getBackground(BackgroundActivity.this) == 3 ? this.getBinding().radio2 : this.getBinding().radio3));
        checkedButton.setChecked(true);
        // Click handling for each option lives in the listener objects; this method only sets the
        // initial checked state.
        this.getBinding().radio0.setOnClickListener(new DialogClickListener(BackgroundActivity.this, 1));


        this.getBinding().radio1.setOnClickListener(new OptionClickListener(BackgroundActivity.this, 0));

        this.getBinding().radio2.setOnClickListener(new MenuClickListener(BackgroundActivity.this, 1));

        this.getBinding().radio3.setOnClickListener(new BackgroundClickListener(BackgroundActivity.this, 1));

    }

    @Override
    public final void onBackPressed() {
        // Back finishes the activity without setting a result.
        this.finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode and grantResults are not consulted; the permission is checked directly. Any
        // result that arrives while READ_EXTERNAL_STORAGE is held stores background 4.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            SettingsHolder.helper.setBackground(this, 4);
            // radio3 is left as it is; value 4 maps to it in onCreate.
            this.getBinding().radio1.setChecked(false);
            this.getBinding().radio2.setChecked(false);
            this.getBinding().radio0.setChecked(false);
            this.reloadSideBar();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public final void reloadSideBar() {
        SettingsHolder.SettingsHelper settings = SettingsHolder.helper;
        // Only acts when ServiceForSideBar is already running; otherwise the new value is just
        // stored.
        if (settings.isServiceRunning(this, ServiceForSideBar.class)) {
            // Called on the same helper that checked the service, with this activity as context.
            settings.startSideBarServiceWithFlag(this);
        }

    }

    /**
     * Either throwUninitializedPropertyAccessException or the throw null ends the call, so callers never receive null.
     * Calling this before onCreate assigns binding throws.
     */
    public final RadioPanelBase getBinding() {
        RadioPanelBase panel = this.binding;
        if (panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return panel;
    }
}
