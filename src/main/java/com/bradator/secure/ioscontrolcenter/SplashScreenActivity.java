package com.bradator.secure.ioscontrolcenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.ViewDataBinding;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.dalronor.customnotification.services.FcmFireBaseID;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

import app.animation.SettingsHolder;
import app.binding.AnimatedViewBinding;
import clicklisteners.ActivityClickListener;
import app.controlcenter.MenuClickListener;

import d3.s_2;

import k3.n_2;

import kotlin.jvm.internal.Intrinsics;

import t4.h_2;
import t4.k_2;

import u6.q_2;

import x6.i_2;
import x6.l;

@SuppressLint({"CustomSplashScreen"})
public final class SplashScreenActivity extends androidx.appcompat.app.AppCompatActivity {
    public boolean isFirstRun;
    public AnimatedViewBinding binding;
    public static final int defaultValue = 0;

    public SplashScreenActivity() {
        // Every new instance starts with isFirstRun set to true.
        isFirstRun = true;
    }

    public final void scheduleNavigation() {
        // The runnable runs 1000 ms after each call. Calling this more than once queues more than
        // one run.
        new Handler().postDelayed(new q_2(this, 2), 1000L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final SplashScreenActivity splashScreenActivity;
        super.onCreate(savedInstanceState);
        final AnimatedViewBinding animatedViewBinding = (AnimatedViewBinding) ViewDataBinding.T(getLayoutInflater(), R.layout.activity_splash_screen, null);
        this.binding = animatedViewBinding;
        setContentView(getBinding().t);
        splashScreenActivity = this;
        x5.d_2.f(splashScreenActivity.getApplicationContext());
        i_2.a_2 builder = new i_2.a_2();
        builder.a(1L);
        i_2 settings = new i_2(builder);
        x6.c remoteConfig = x5.d_2.c().b(l.class).c();
        k_2.c(remoteConfig.b, new x6.a_2(remoteConfig, settings, 0));
        h_2<y6.c> firstTask = remoteConfig.d.b();
        h_2<y6.c> secondTask = remoteConfig.e.b();
        h_2<y6.c> thirdTask = remoteConfig.c.b();
        h_2 fourthTask = k_2.c(remoteConfig.b, new l6.b_2(remoteConfig, 1));
        k_2.f(firstTask, secondTask, thirdTask, fourthTask, remoteConfig.i.getId(), remoteConfig.i.a()).g(remoteConfig.b, new d6.a_2(fourthTask));
        com.google.firebase.remoteconfig.internal.a_2 cache = remoteConfig.f;
        // Reads the stored minimum fetch interval and falls back to the cache class default when
        // none is stored.
        long fetchIntervalSeconds = cache.g.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.a_2.i);
        // The final callback is registered with this activity passed in, and it runs after the
        // fetch chain above completes.
        cache.e.b().h(cache.c, new y6.d_2(cache, fetchIntervalSeconds)).p(s_2.q).o(remoteConfig.b, new l0.b_2(remoteConfig, 4)).b(splashScreenActivity, new n_2(remoteConfig, splashScreenActivity, 3));
        FcmFireBaseID.Companion.init();

        getBinding().menuButton.setOnClickListener(new MenuClickListener(this, 5));

        getBinding().activityButton.setOnClickListener(new ActivityClickListener(this, 4));

        // The runnable is posted 6000 ms after creation unconditionally, whether or not the remote
        // config work has finished.
        new Handler().postDelayed(new androidx.emoji2.text.l(this, 5), 6000L);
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
