/*
 * Click handler for the Flash row in BeldeLinAdapter. When the adapter has an AppClickListener, it
 * always reports a null app, with the holder and the position captured at construction.
 */
package app.beldelin;

import android.view.View;

import beldelin.BeldeLinAdapter;
import listeners.AppClickListener;

public final class ManageFlashClickListener implements View.OnClickListener { public final BeldeLinAdapter owner; public final int position; public final BeldeLinAdapter.BeldeLinViewHolder holder;

    /**
     * Takes the holder before the position, the reverse of the sibling listeners' constructors.
     */
    public ManageFlashClickListener(BeldeLinAdapter owner, BeldeLinAdapter.BeldeLinViewHolder holder,int position) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;

    }
    @Override
    public final void onClick(View v) {
        BeldeLinAdapter adapter;
    int position;
    BeldeLinAdapter.BeldeLinViewHolder holder;
        adapter = this.owner;
        holder = this.holder;
        // Uses the position stored at construction, not the holder's current one.
        position = this.position;

            AppClickListener listener = adapter.listener;
            if (listener != null) {
            listener.onAppClick(null, holder, position);
        }

    }
}
