/*
 * Screen built on the activity_manage_apps layout. onCreate wires three views to listeners and
 * shows a LoadingAdDialog. It then posts DismissLoadingDialogRunnable to run 2000 ms later, loads
 * the stored list into apps and launches InitRecyclerViewCoroutine on the IO dispatcher. When a
 * result arrives with request code 112 and RESULT_OK, onActivityResult loads the stored list again
 * into both apps and beldeLinAdapter and restarts a running side bar service. The getters return
 * their field, or throw UninitializedPropertyAccessException while it is still null.
 */
package com.bradator.secure.ioscontrolcenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

import app.animation.SettingsHolder;
import beldelin.BeldeLinAdapter;
import app.beldelin.AppListAdapter;
import app.binding.AppListBaseBinding;
import clicklisteners.DialogClickListener;
import app.controlcenter.InitRecyclerViewCoroutine;
import app.controlcenter.ManageAppsClickListener;
import app.controlcenter.MenuClickListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ManageAppsActivity extends androidx.appcompat.app.AppCompatActivity {
    public AppListAdapter appsAdapter;
    /**
     * Not assigned in this class; onActivityResult throws if it is still null when a result with
     * code 112 and RESULT_OK comes back.
     */
    public BeldeLinAdapter beldeLinAdapter;
    /**
     * Not assigned in this class; getPackages throws while it is null.
     */
    public ArrayList<ResolveInfo> packages;
    /**
     * Set in onCreate and replaced on each reload in onActivityResult, both times from
     * SettingsHolder.helper.loadBeldeLin.
     */
    public ArrayList<ResolveInfo> apps;
    public AppListBaseBinding binding;
    public LoadingAdDialog loadingAdDialog;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reload the added apps list
        if (requestCode == 112 && resultCode == RESULT_OK) {
            BeldeLinAdapter beldeLinAdapter = this.beldeLinAdapter;
            if (beldeLinAdapter != null) {
                SettingsHolder.SettingsHelper helper = SettingsHolder.helper;
                // The adapter's list and apps are replaced with the list stored by SettingsHolder
                // before the adapter is told its data changed.
                beldeLinAdapter.appList = this.apps = helper.loadBeldeLin(this);
                // A full refresh fits here, since the adapter's whole list object was just
                // replaced.
                beldeLinAdapter.notifyDataSetChanged();

                // Start the sidebar service again if it is running
                if (helper.isServiceRunning(this, ServiceForSideBar.class)) {
                    // Runs only when isServiceRunning reports true, so a stopped service is not
                    // started from here.
                    helper.startSideBarService(this);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("beldeLinAdaptor");
                // Not reached, as the call above always throws; the statement only ends the
                // branch.
                throw null;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false; the root view is then handed to
        // setContentView.
        AppListBaseBinding inflatedBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_manage_apps, null, false);
        this.binding = inflatedBinding;
        setContentView(getBinding().getRoot());
        getBinding().btnBack.setOnClickListener(new MenuClickListener(this, 3));
        getBinding().btnBeldeLin.setOnClickListener(new ManageAppsClickListener(this, 0));
        getBinding().textView7.setOnClickListener(new DialogClickListener(this, 3));

        // Show loading ads dialog
        this.loadingAdDialog = new LoadingAdDialog(this);
        // With both set to false, back presses and taps outside do not close the dialog, so it
        // stays until code dismisses it.
        getLoadingAdDialog().setCancelable(false);
        getLoadingAdDialog().setCanceledOnTouchOutside(false);
        getLoadingAdDialog().show();

        // The Handler takes the looper of the thread running onCreate, the main thread, so the
        // runnable runs there after 2000 ms.
        new Handler().postDelayed(new DismissLoadingDialogRunnable(this, 3), 2000L);

        this.apps = SettingsHolder.helper.loadBeldeLin(this);

        // GlobalScope is not bound to this activity, so the coroutine keeps running if the
        // activity finishes first.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new InitRecyclerViewCoroutine(this, null));
    }

    public final ArrayList<ResolveInfo> getPackages() {
        ArrayList<ResolveInfo> arrayList = this.packages;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("packages");
        throw null;
    }

    public final AppListBaseBinding getBinding() {
        AppListBaseBinding appListBaseBinding = this.binding;
        if (appListBaseBinding != null) {
            return appListBaseBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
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

    /**
     * Minimal dialog showing loading_ads_dialog with no title bar; it holds no state and its
     * onClick body is empty.
     */
    public static final class LoadingAdDialog extends Dialog implements View.OnClickListener {

        public LoadingAdDialog(Activity activity) {
            super(activity);
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // FEATURE_NO_TITLE must be requested before setContentView, or the
            // framework throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            setContentView(R.layout.loading_ads_dialog);
        }

        @Override
        public final void onClick(View view) {
        }
    }

    public final LoadingAdDialog getLoadingAdDialog() {
        LoadingAdDialog loadingAdDialog = this.loadingAdDialog;
        if (loadingAdDialog != null) {
            return loadingAdDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("objLoadingAdDialog");
        throw null;
    }

}
