/*
 * Click handler for an app row in BeldeLinAdapter. It reads the holder's current position and
 * forwards the entry at that index of the adapter's appList, with the holder and position, to the
 * adapter's AppClickListener.
 */
package app.beldelin;

import android.content.pm.ResolveInfo;
import android.view.View;

import java.util.ArrayList;

import beldelin.BeldeLinAdapter;
import listeners.AppClickListener;

public final class ManageAppClickListener implements View.OnClickListener { public final BeldeLinAdapter owner; public final int position; public final BeldeLinAdapter.BeldeLinViewHolder holder;

    public ManageAppClickListener(BeldeLinAdapter owner, int position, BeldeLinAdapter.BeldeLinViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;

    }

    @Override
    public final void onClick(View v) {

BeldeLinAdapter adapter ;
    int position;
    BeldeLinAdapter.BeldeLinViewHolder clickedHolder;
        adapter = this.owner;
        position = holder.getBindingAdapterPosition();
        clickedHolder = holder;

    AppClickListener listener = adapter.listener;
            if (listener != null) {
        ArrayList<ResolveInfo> arrayList = adapter.appList;
        // A null appList gives a null app rather than an exception; with no listener set, nothing
        // happens.
        listener.onAppClick(arrayList != null ? arrayList.get(position) : null, clickedHolder, position);
    }
    }
    }
