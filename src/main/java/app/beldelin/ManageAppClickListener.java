package app.beldelin;

import android.content.pm.ResolveInfo;
import android.view.View;

import java.util.ArrayList;

import beldelin.BeldeLinAdapter;
import listeners.AppClickListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a click on a managed app row, with its item and position, to the adapter's listener.
 */
public final class ManageAppClickListener implements View.OnClickListener { public final BeldeLinAdapter owner; public final int position; public final BeldeLinAdapter.BeldeLinViewHolder holder;

    public ManageAppClickListener(BeldeLinAdapter owner, int position, BeldeLinAdapter.BeldeLinViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;

    }

    @Override
    public final void onClick(View v) {

BeldeLinAdapter adapter ;
    int i;
    BeldeLinAdapter.BeldeLinViewHolder holder2;
        adapter = this.owner;
        i = holder.getBindingAdapterPosition();
        holder2 = holder;

    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(holder2, "$holder");
    AppClickListener listener = adapter.listener;
            if (listener != null) {
        ArrayList<ResolveInfo> arrayList = adapter.appList;
        // A null apps list passes a null item, the same value flash clicks send.
        listener.onAppClick(arrayList != null ? arrayList.get(i) : null, holder2, i);
    }
    }
    }
