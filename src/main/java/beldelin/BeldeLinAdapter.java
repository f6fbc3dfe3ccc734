/*
 * Binds each entry of appList to an added_app_item row through data binding, with Glide loading
 * the icon into imageViewAppIcon. Rows holding a ResolveInfo take their icon and label from the
 * activity's package manager and wire the remove button to a ManageAppClickListener. Other rows
 * show the flash_off drawable and a ManageFlashClickListener. appList is a public, reassignable
 * field, and getItemCount reads its size on each call, so any change to the list must be followed
 * by the matching adapter notification.
 */
package beldelin;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.SettingsHolder;
import app.beldelin.ManageAppClickListener;
import app.beldelin.ManageFlashClickListener;
import app.binding.AbstractAddedAppItemBinding;
import com.bumptech.glide.Glide;
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import listeners.AppClickListener;

import java.util.ArrayList;

/**
 * The added apps on the manage screen (added_app_item), each with a remove button. A null entry is
 * the "Flash" row.
 */
public final class BeldeLinAdapter extends RecyclerView.Adapter<BeldeLinAdapter.BeldeLinViewHolder> {
    public final Activity activity;
    public ArrayList<ResolveInfo> appList;
    public final AppClickListener listener;

    public BeldeLinAdapter(Activity activity, ArrayList<ResolveInfo> appList, AppClickListener listener) {
        this.activity = activity;
        this.appList = appList;
        this.listener = listener;
    }

    @Override
    public BeldeLinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BeldeLinViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.added_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BeldeLinViewHolder holder, int position) {
        // Runs on every bind, including when a recycled row is rebound during a scroll, so the
        // zoom-in plays again each time a row comes into view.
        SettingsHolder.helper.animateZoomIn(holder.binding.getRoot(), activity);
        ResolveInfo app = appList.get(position);
        if (app != null) {
            Glide.with(activity).load(app.loadIcon(activity.getPackageManager())).into(holder.binding.imageViewAppIcon);
            holder.binding.tvAppName.setText(app.loadLabel(activity.getPackageManager()));
            // The position handed to the listener is the one at bind time; it is not read again
            // when the button is tapped.
            holder.binding.btnRemoveApp.setOnClickListener(new ManageAppClickListener(this, position, holder));
        } else {
            Glide.with(activity).load(R.drawable.flash_off).into(holder.binding.imageViewAppIcon);
            holder.binding.tvAppName.setText("Flash");
            holder.binding.btnRemoveApp.setOnClickListener(new ManageFlashClickListener(this, holder, position));
        }
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    public static final class BeldeLinViewHolder extends RecyclerView.ViewHolder {
        public final AbstractAddedAppItemBinding binding;

        public BeldeLinViewHolder(AbstractAddedAppItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
