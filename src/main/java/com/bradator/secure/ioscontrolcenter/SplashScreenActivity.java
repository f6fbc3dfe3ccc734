/*
 * Splash screen. onCreate inflates activity_splash_screen, initialises Firebase, sets a 1 second
 * minimum fetch interval for remote config, starts fetchAndActivate and registers through
 * FcmFireBaseID.registrar. The Start button is made visible by showStart, which runs when the
 * fetch completes, whether it succeeded or not. showStart runs again from a 6 second timer, so the
 * button appears even if the fetch never finishes. scheduleNavigation posts the same call one
 * second later whenever it is invoked.
 */
package com.bradator.secure.ioscontrolcenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.dalronor.customnotification.services.FcmFireBaseID;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

import app.animation.SettingsHolder;
import app.binding.AnimatedViewBinding;
import clicklisteners.ActivityClickListener;
import app.controlcenter.MenuClickListener;

import com.google.android.gms.tasks.Task;

import com.google.firebase.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

@SuppressLint({"CustomSplashScreen"})
public final class SplashScreenActivity extends androidx.appcompat.app.AppCompatActivity {
    public boolean isFirstRun;
    public AnimatedViewBinding binding;

    public SplashScreenActivity() {
        isFirstRun = true;
    }

    public final void scheduleNavigation() {
        new Handler().postDelayed(this::showStart, 1000L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final SplashScreenActivity splashScreenActivity;
        super.onCreate(savedInstanceState);
        final AnimatedViewBinding animatedViewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_splash_screen, null, false);
        this.binding = animatedViewBinding;
        setContentView(getBinding().getRoot());
        splashScreenActivity = this;
        // Initialised before FirebaseRemoteConfig.getInstance, which needs the default FirebaseApp
        // to exist.
        FirebaseApp.initializeApp(splashScreenActivity.getApplicationContext());
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // With a 1 second minimum, nearly every launch fetches from the server instead of reusing
        // cached values.
        builder.setMinimumFetchIntervalInSeconds(1L);
        FirebaseRemoteConfigSettings settings = builder.build();
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(settings);
        remoteConfig.ensureInitialized();
        // Passing the activity ties the listener to its lifecycle, so it is removed when the
        // activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(splashScreenActivity, this::onConfigFetched);
        FcmFireBaseID.registrar.register();

        getBinding().tvPrivacyPolicy.setOnClickListener(new MenuClickListener(this, 5));

        getBinding().btnStart.setOnClickListener(new ActivityClickListener(this, 4));

        // Fallback timer: showStart may run twice, which just sets VISIBLE again.
        new Handler().postDelayed(this::showStart, 6000L);
    }

    /** The remote config has been fetched (or the fetch failed): the user may go on. */
    public final void onConfigFetched(Task<Boolean> task) {
        // Logs only whether the task succeeded; showStart follows in either case.
        Log.d("SplashScreen", "Remote config fetch done, successful: " + task.isSuccessful());
        showStart();
    }

    /** Shows the Start button, hidden while the splash waits. */
    public final void showStart() {
        getBinding().btnStart.setVisibility(View.VISIBLE);
    }

    public final AnimatedViewBinding getBinding() {
        AnimatedViewBinding animatedViewBinding = this.binding;
        if (animatedViewBinding != null) {
            return animatedViewBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsHolder.SettingsHelper helper = SettingsHolder.helper;
        helper.isServiceRunning(this, ServiceForSideBar.class);
    }

}
