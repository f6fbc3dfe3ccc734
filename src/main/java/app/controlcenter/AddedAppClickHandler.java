/*
 * Handles a tap on an app in the horizontal added-apps row: it plays the shared zoom-out animation
 * on the tapped row's root view, then posts a RemoveAppRunnable for that app and holder. The
 * Handler is bound to the calling thread's Looper, so the click must arrive on a thread that has
 * one, as the main thread does.
 */
package app.controlcenter;

import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradator.secure.ioscontrolcenter.ManageAppsActivity;

import beldelin.BeldeLinAdapter;
import app.animation.SettingsHolder;
import app.animation.SettingsHolder.SettingsHelper;
import kotlin.jvm.internal.Intrinsics;
import listeners.AppClickListener;

public final class AddedAppClickHandler implements AppClickListener {
    public final ManageAppsActivity activity;

    public AddedAppClickHandler(ManageAppsActivity manageAppsActivity) {
        this.activity = manageAppsActivity;
    }

    @Override
    public final void onAppClick(ResolveInfo resolveInfo, RecyclerView.ViewHolder viewHolder, int position) {
        SettingsHelper settingsHelper = SettingsHolder.helper;
        // viewHolder must be an BeldeLinAdapter.BeldeLinViewHolder, or this cast throws
        // ClassCastException.
        View view = ((BeldeLinAdapter.BeldeLinViewHolder) viewHolder).binding.getRoot();
        // Throws a NullPointerException if the binding has no root view, before any animation
        // starts.
        Intrinsics.checkNotNullExpressionValue(view, "viewHolder as ManageApps\u2026sViewHolder).binding.root");
        settingsHelper.animateZoomOut(view, this.activity);
        // Remove the app once the zoom-out animation has run
        new Handler().postDelayed(new RemoveAppRunnable(this.activity, resolveInfo, viewHolder), 200);
    }
}
