package app.beldelin;

import android.content.pm.ResolveInfo;
import android.view.View;

import java.util.ArrayList;

import listeners.AppClickListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a click on a managed app row, with its item and position, to the adapter's listener.
 */
public final class ManageAppClickListener implements View.OnClickListener { public final ManageListAdapter owner; public final int position; public final ManageListAdapter.ManageListViewHolder holder;

    public ManageAppClickListener(ManageListAdapter owner, int position, ManageListAdapter.ManageListViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;

    }

    @Override
    public final void onClick(View v) {

ManageListAdapter adapter ;
    int i;
    ManageListAdapter.ManageListViewHolder holder2;
        adapter = this.owner;
        i = position;
        holder2 = holder;

    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(holder2, "$holder");
    AppClickListener listener = adapter.listener;
            if (listener != null) {
        ArrayList<ResolveInfo> arrayList = adapter.apps;
        // A null apps list passes a null item, the same value flash clicks send.
        listener.onAppClick(arrayList != null ? arrayList.get(i) : null, holder2, i);
    }
    }
    }
