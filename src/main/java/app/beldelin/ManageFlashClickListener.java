package app.beldelin;

import android.view.View;

import listeners.AppClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class ManageFlashClickListener implements View.OnClickListener { public final ManageListAdapter owner; public final int position; public final ManageListAdapter.ManageListViewHolder holder;

    /**
     * Takes holder before position, the reverse of ManageAppClickListener's constructor.
     */
    public ManageFlashClickListener(ManageListAdapter owner, ManageListAdapter.ManageListViewHolder holder,int position) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;

    }
    @Override
    public final void onClick(View v) {
        ManageListAdapter adapter;
    int i;
    ManageListAdapter.ManageListViewHolder holder;
        adapter = this.owner;
        holder = this.holder;
        i = this.position;

    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(holder, "$holder");
            AppClickListener listener = adapter.listener;
            if (listener != null) {
            // Always passes a null item. Receivers treat null as the Flash row.
            listener.onAppClick(null, holder, i);
        }

    }
}
