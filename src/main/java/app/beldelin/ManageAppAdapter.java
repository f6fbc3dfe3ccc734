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

/**
 * Read-only list of managed apps. This adapter attaches no click listeners.
 */
public final class ManageAppAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<ResolveInfo> apps;

    public ManageAppAdapter(Context context, ArrayList<ResolveInfo> apps) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.apps = apps;
    }

    @Override
    public final RecyclerView.ViewHolder e(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Static reads that initialize the binding classes before inflating.
        int bindingConstant = AppItemBaseBinding.G;
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        // Inflates manage_app_item through data binding. The binding root t becomes the item view.
        AppItemBaseBinding binding = (AppItemBaseBinding) ViewDataBinding.T(inflater, R.layout.manage_app_item, parent);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ManageAppViewHolder(binding);
    }

    @Override
    public final void d(RecyclerView.ViewHolder viewHolder, int position) {
        ManageAppViewHolder holder = (ManageAppViewHolder) viewHolder;
        // The zoom animation runs on every bind, including rebinds of recycled rows.
        SettingsHolder.helper.animateZoomIn(holder.binding.t, context);

        // A null list or a null entry both render the Flash placeholder.
        if (apps != null && apps.get(position) != null) {

            Glide.e(context).m(apps.get(position)
                    .loadIcon(context.getPackageManager())).v(holder.binding.appIcon);

            holder.binding.appName.setText(apps.get(position)
                    .loadLabel(context.getPackageManager()));

        } else {
            Glide.e(context).m(context.getResources().getDrawable(R.drawable.flash_off)).v(holder.binding.appIcon);

            holder.binding.appName.setText("Flash");

        }

    }

    @Override
    public final int a() {
        // A null list gives zero rows, so no binding happens in that case.
        return apps != null ? apps.size() : 0;
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class ManageAppViewHolder extends RecyclerView.ViewHolder {
        public final AppItemBaseBinding binding;

        public ManageAppViewHolder(AppItemBaseBinding binding) {
            super(binding.t);
            this.binding = binding;
        }

    }

}
