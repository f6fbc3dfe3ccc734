/*
 * Click handler for the Flash row's add button in AppListAdapter. It passes the row's entry, which
 * is null for that row, with the holder and its current position to the adapter's
 * AppClickListener, if one is set.
 */
package app.beldelin;

import android.view.View;

import listeners.AppClickListener;

public final class FlashItemClickListener implements View.OnClickListener {
    public final AppListAdapter owner;
    public final int position;
    public final AppListAdapter.AppViewHolder holder;

    public FlashItemClickListener(AppListAdapter owner, int position, AppListAdapter.AppViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }


    @Override
    public final void onClick(View v) {
        AppListAdapter adapter = this.owner;
        int position = this.holder.getBindingAdapterPosition();
        AppListAdapter.AppViewHolder holder = this.holder;

        AppClickListener listener = adapter.listener;
        if (listener != null) {
            // Unlike AppItemClickListener, the entry is not null-checked, so the listener receives
            // null for the Flash row.
            listener.onAppClick(adapter.apps.get(position), holder, position);
        }
    }

}
