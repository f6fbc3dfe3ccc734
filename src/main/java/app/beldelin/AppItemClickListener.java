/*
 * Click handler for an app row's add button in AppListAdapter. It looks up the entry for the row's
 * current position and passes it, with the holder and position, to the adapter's AppClickListener.
 * Nothing happens when no listener is set.
 */
package app.beldelin;

import android.content.pm.ResolveInfo;
import android.view.View;

import listeners.AppClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class AppItemClickListener implements View.OnClickListener {
    public final AppListAdapter owner;
    public final int position;
    public final AppListAdapter.AppViewHolder holder;

    public AppItemClickListener(AppListAdapter owner, int position, AppListAdapter.AppViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        AppListAdapter adapter = this.owner;
        // The position is read from the holder when the click happens, so it matches the row even
        // after items have moved since binding.
        int position = this.holder.getBindingAdapterPosition();
        AppListAdapter.AppViewHolder holder = this.holder;


        AppClickListener listener = adapter.listener;
        if (listener != null) {
            ResolveInfo clickedApp = adapter.apps.get(position);
            // Throws if the entry is null; null entries are the Flash row, which
            // FlashItemClickListener handles instead.
            Intrinsics.checkNotNull(clickedApp);
            listener.onAppClick(clickedApp, holder, position);
        }


    }


}
