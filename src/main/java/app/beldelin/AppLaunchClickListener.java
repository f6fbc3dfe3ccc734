/*
 * Click handler for a grid cell in BeldeLinGridAdapter that launches the app at its position, but
 * only when the adapter has no clickListener set. It takes the entry's package name and asks the
 * PackageManager for that package's launch intent. It then collapses the side-bar sheet and starts
 * the activity.
 */
package app.beldelin;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

import kotlin.jvm.internal.Intrinsics;

public final class AppLaunchClickListener implements View.OnClickListener
{
    public final BeldeLinGridAdapter owner;
    public final int position;

    public AppLaunchClickListener(BeldeLinGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }


    @Override
    public final void onClick(View v) {


        BeldeLinGridAdapter adapter = owner;
        int position = this.position;

        if (adapter.clickListener == null) {
            PackageManager packageManager = adapter.context.getPackageManager();
            ResolveInfo info = adapter.apps.get(position);
            ActivityInfo activityInfo;
            String packageName = null;
            if (info != null && (activityInfo = info.activityInfo) != null) {
                packageName = activityInfo.packageName;
            }
            // Throws if the entry or its activityInfo is null, so every launchable cell needs a
            // resolved activity.
            Intrinsics.checkNotNull(packageName);
            // Returns null for packages without a launchable activity; such clicks do nothing.
            Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                // NEW_TASK is required when an activity is started from a non-Activity context
                // such as this service.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // like every other launch from the panel, close it first so it does not cover the app
                ((ServiceForSideBar) adapter.context).collapseSheet();
                adapter.context.startActivity(launchIntent);
            }

        }


    }
}
