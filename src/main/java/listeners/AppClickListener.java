package listeners;

import android.content.pm.ResolveInfo;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on an app row of the manage-apps lists. A null app stands for the "Flash" row.
 */
public interface AppClickListener {
    void onAppClick(ResolveInfo app, RecyclerView.ViewHolder holder, int position);
}
