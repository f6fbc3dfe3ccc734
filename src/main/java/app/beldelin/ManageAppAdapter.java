/*
 * RecyclerView adapter that renders a possibly null list of ResolveInfo entries through the
 * data-bound manage_app_item layout. Each row shows an app's icon and label, or the flash_off icon
 * and the text Flash for a null entry. Rows get no click handlers. Each bind runs the zoom-in
 * helper on the row root and fills the two bound views.
 */
package app.beldelin;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.SettingsHolder;
import app.binding.AppItemBaseBinding;
import com.bumptech.glide.Glide;
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ManageAppAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * May be null, in which case the adapter shows no rows.
     */
    public ArrayList<ResolveInfo> apps;

    public ManageAppAdapter(Context context, ArrayList<ResolveInfo> apps) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.apps = apps;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates manage_app_item through data binding. The binding root view becomes the item view.
        AppItemBaseBinding binding = (AppItemBaseBinding) DataBindingUtil.inflate(inflater, R.layout.manage_app_item, parent, false);
        // Throws if data binding returns null for the layout.
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ManageAppViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ManageAppViewHolder holder = (ManageAppViewHolder) viewHolder;
        // Runs before the null check, so Flash rows get it too.
        SettingsHolder.helper.animateZoomIn(holder.binding.getRoot(), context);

        // getItemCount returns 0 when apps is null, so RecyclerView never binds then; in practice
        // a null element is what selects the Flash branch.
        if (apps != null && apps.get(position) != null) {

            Glide.with(context).load(apps.get(position)
                    .loadIcon(context.getPackageManager())).into(holder.binding.imageViewAppIcon);

            holder.binding.tvAppName.setText(apps.get(position)
                    .loadLabel(context.getPackageManager()));

        } else {
            Glide.with(context).load(context.getResources().getDrawable(R.drawable.flash_off)).into(holder.binding.imageViewAppIcon);

            holder.binding.tvAppName.setText("Flash");

        }

    }

    @Override
    public final int getItemCount() {
        // Example: a list of three entries, one of them null, shows three rows, one of which is
        // Flash.
        return apps != null ? apps.size() : 0;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. The binding gives typed access
     * to imageViewAppIcon and tvAppName.
     */
    public final class ManageAppViewHolder extends RecyclerView.ViewHolder {
        public final AppItemBaseBinding binding;

        public ManageAppViewHolder(AppItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
