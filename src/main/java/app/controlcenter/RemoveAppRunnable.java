/*
 * Runs as a task that moves one app from the saved list of ManageAppsActivity back to its all-apps
 * list. It removes the app from activity.apps and notifies beldeLinAdapter of the removed row,
 * saves the shortened list through SettingsHolder.helper, then appends the app to getPackages()
 * and tells appsAdapter a row was inserted at the end. Each adapter is notified right after its
 * list is edited so its rows stay in line with the data.
 */
package app.controlcenter;

import android.content.pm.ResolveInfo;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import beldelin.BeldeLinAdapter;
import app.beldelin.AppListAdapter;
import app.animation.SettingsHolder;

import com.bradator.secure.ioscontrolcenter.ManageAppsActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveAppRunnable implements Runnable {
    public final RecyclerView.ViewHolder viewHolder;
    public final ResolveInfo app;
    public final ManageAppsActivity activity;

    @Override
    public final void run() {
        final ManageAppsActivity activity = this.activity;
        final ResolveInfo app = this.app;
        final RecyclerView.ViewHolder viewHolder = this.viewHolder;
        final ArrayList<ResolveInfo> apps = activity.apps;
        // A null apps list skips the removal, but checkNotNull further down then throws
        // NullPointerException after the adapter has already been told of a removed row.
        if (apps != null) {
            // remove(Object) drops only the first element equal to app; if none matches, the list
            // is unchanged.
            apps.remove((app));
        }
        final RecyclerView.Adapter beldeLinAdaptor = activity.beldeLinAdapter;
        if (beldeLinAdaptor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("beldeLinAdaptor");
            throw null;
        }
        // The holder must be an BeldeLinAdapter.BeldeLinViewHolder. Any other type throws
        // ClassCastException.
        beldeLinAdaptor.notifyItemRemoved(((BeldeLinAdapter.BeldeLinViewHolder) viewHolder).getBindingAdapterPosition());
        final StringBuilder builder = new StringBuilder().append("arrSavedApps3 ");
        final ArrayList<ResolveInfo> apps2 = activity.apps;
        builder.append(apps2 != null ? Integer.valueOf(apps2.size()) : null);
        Log.d("logkm", builder.toString());
        final SettingsHolder.SettingsHelper helper = SettingsHolder.helper;
        final ArrayList<ResolveInfo> list = activity.apps;
        Intrinsics.checkNotNull(list);
        helper.saveBeldeLin(activity, list);
        activity.getPackages().add((app));
        final AppListAdapter appsAdaptor = activity.appsAdapter;
        if (appsAdaptor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allAppsAdaptor");
            throw null;
        }
        appsAdaptor.apps = activity.getPackages();
        final StringBuilder builder2 = new StringBuilder().append("packages size: ");
        builder2.append(activity.getPackages().size());
        Log.d("logkey", builder2.toString());
        final AppListAdapter appsAdaptor2 = activity.appsAdapter;
        if (appsAdaptor2 != null) {
            // The appended app sits at the last index: with 5 packages after the add, row 4 is
            // announced as inserted.
            appsAdaptor2.notifyItemInserted(activity.getPackages().size() - 1);
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("allAppsAdaptor");
            throw null;
        }
    }

    public RemoveAppRunnable(ManageAppsActivity activity, ResolveInfo app, RecyclerView.ViewHolder viewHolder) {
        this.activity = activity;
        this.app = app;
        this.viewHolder = viewHolder;
    }
}
