/*
 * Adds a tapped app from the all-apps list to the saved added apps, up to eight. It extends both
 * the saved list and the activity's in-memory apps list, tells the added-apps adapter about the
 * insert, and takes the app out of the activity's packages list, which the all-apps adapter then
 * shows. Over the limit, only a toast is shown.
 */
package app.controlcenter;

import android.annotation.SuppressLint;
import android.content.pm.ResolveInfo;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bradator.secure.ioscontrolcenter.ManageAppsActivity;

import beldelin.BeldeLinAdapter;
import app.beldelin.AppListAdapter;
import app.animation.SettingsHolder;
import app.animation.SettingsHolder.SettingsHelper;
import kotlin.jvm.internal.Intrinsics;
import listeners.AppClickListener;

import java.util.ArrayList;

public final class AllAppAddHandler implements AppClickListener {
    public final ManageAppsActivity activity;

    public AllAppAddHandler(ManageAppsActivity manageAppsActivity) {
        this.activity = manageAppsActivity;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onAppClick(ResolveInfo resolveInfo, RecyclerView.ViewHolder viewHolder, int position) {
        SettingsHelper settingsHelper = SettingsHolder.helper;
        // The app is appended before the limit check, so the check sees the size after adding:
        // with 8 already saved the list reaches 9, and nothing is saved.
        ArrayList<ResolveInfo> savedApps = settingsHelper.loadBeldeLin(this.activity);
        savedApps.add(resolveInfo);
        Log.d("logKey", String.valueOf(savedApps.size()));
        // At most 8 apps can be added
        if (savedApps.size() <= 8) {
            StringBuilder message = new StringBuilder("arrSavedApps4 ");
            message.append(savedApps.size());
            Log.d("logkm", message.toString());
            settingsHelper.saveBeldeLin(this.activity, savedApps);
            // The added-apps adapter was built over apps, and notifyItemInserted below points at
            // its last index. If apps is null, the add is skipped and the null check before the
            // insert throws.
            ArrayList<ResolveInfo> addedApps = this.activity.apps;
            if (addedApps != null) {
                addedApps.add(resolveInfo);
            }
            ManageAppsActivity manageAppsActivity = this.activity;
            BeldeLinAdapter addedAdapter = manageAppsActivity.beldeLinAdapter;
            if (addedAdapter != null) {
                ArrayList<ResolveInfo> apps = manageAppsActivity.apps;
                Intrinsics.checkNotNull(apps);
                addedAdapter.notifyItemInserted(apps.size() - 1);
                // viewHolder must be an AppListAdapter.AppViewHolder, or this cast throws.
                SettingsHolder.helper.animateZoomOut(((AppListAdapter.AppViewHolder) viewHolder).container, this.activity);
                Log.d("logkeyt", String.valueOf(this.activity.getPackages().size()));
                this.activity.getPackages().remove(resolveInfo);
                Log.d("logkeyt", String.valueOf(this.activity.getPackages().size()));
                AppListAdapter appListAdapter = this.activity.appsAdapter;
                if (appListAdapter != null) {
                    appListAdapter.apps = this.activity.getPackages();
                    AppListAdapter appListAdapter2 = this.activity.appsAdapter;
                    if (appListAdapter2 != null) {
                        // Treats position as the app's index in packages, which counts the null
                        // entry at index 0.
                        appListAdapter2.notifyItemRemoved(position);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("allAppsAdaptor");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("allAppsAdaptor");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("beldeLinAdaptor");
            throw null;
        }
        Toast.makeText(this.activity, "You can add maximum 8 Apps.", Toast.LENGTH_SHORT).show();
    }
}
