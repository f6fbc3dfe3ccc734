/*
 * RecyclerView adapter that shows ResolveInfo entries as rows with an icon, a label and an add
 * button; a null entry stands for a Flash row. onCreateViewHolder inflates app_item into an
 * AppViewHolder. onBindViewHolder fills the row in one of two ways: from the entry (icon through
 * Glide, label from the PackageManager) with AppItemClickListener on the button, or with the
 * flash_off drawable and the text Flash with FlashItemClickListener. Both listeners read this
 * adapter's public listener and apps fields at click time, so replacing apps changes what a later
 * click reports.
 */
package app.beldelin;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.SettingsHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import listeners.AppClickListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class AppListAdapter extends RecyclerView.Adapter {

    public Activity activity;
    /**
     * Must be non-null, because getItemCount and every bind index it without a check. Null
     * elements are allowed and render as the Flash row.
     */
    public ArrayList<ResolveInfo> apps;
    /**
     * May be null; both click listeners then ignore clicks.
     */
    public AppClickListener listener;

    public AppListAdapter(Activity activity, ArrayList<ResolveInfo> apps, AppClickListener listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View v =
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.app_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new AppViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                                 final int position) {
        AppViewHolder holder = (AppViewHolder) viewHolder;

        Log.d("logkey", new StringBuilder("lst size: ").append(apps.size()).toString());
        if(apps.get(position) != null) {


            Log.d("logkey", new StringBuilder("PackageName: ").append(apps.get(position)
                    .loadLabel(activity.getPackageManager())).toString());


            // Runs on every bind, including when a recycled holder is rebound while scrolling.
            SettingsHolder.helper.animateZoomIn(
                    holder.container,
                    activity);
            // Throws NullPointerException with this message if activity is null, before Glide is
            // asked for a request manager.
            Objects.requireNonNull(activity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            RequestManager requestManager = Glide.with(activity);
            // loadIcon yields a Drawable that Glide loads into the icon view; the label below is
            // resolved the same way through the PackageManager.
            requestManager.load(apps.get(position)
                    .loadIcon(activity.getPackageManager())).into(holder.icon);


            holder.label.setText(apps.get(position)
                    .loadLabel(activity.getPackageManager()));

            // The listener reads the holder's current position when clicked.
            holder.addButton.setOnClickListener(new AppItemClickListener(this,position,holder));
        }
        else{
            SettingsHolder.helper.animateZoomIn(
                    holder.container,
                    activity);
            // Fixed text for the null entry, since this row has no ResolveInfo to take a label
            // from.
            holder.label.setText("Flash");
            Objects.requireNonNull(activity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            Glide.with(activity).load(activity.getResources().getDrawable(R.drawable.flash_off)).into(holder.icon);
            // The flash listener forwards the null entry to the AppClickListener as it is.
            holder.addButton.setOnClickListener(new FlashItemClickListener(this,position,holder));
            Log.d("logkey", "null found here");
        }
    }

    @Override
    public final int getItemCount() {
        return apps.size();
    }

    /**
     * Holds the four views of app_item, looked up once per inflation so that binds do not repeat
     * findViewById.
     */
    public static final class AppViewHolder
            extends RecyclerView.ViewHolder {


        public final ConstraintLayout container;
        public final TextView label;
        public final ImageView addButton;
        public final ImageView icon;



        public AppViewHolder(View itemView) {
            super(itemView);
            View labelView = itemView.findViewById(R.id.tvAppName);
            // Each lookup throws at creation if the id is missing from the inflated layout, and
            // each cast needs the matching widget type.
            Intrinsics.checkNotNullExpressionValue(labelView, "itemView.findViewById(R.id.tvAppName)");
            this.label = (TextView) labelView;
            View addButtonView = itemView.findViewById(R.id.btnAddItem);
            Intrinsics.checkNotNullExpressionValue(addButtonView, "itemView.findViewById(R.id.btnAddItem)");
            this.addButton = (ImageView) addButtonView;
            View containerView = itemView.findViewById(R.id.clAllAppsList);
            Intrinsics.checkNotNullExpressionValue(containerView, "itemView.findViewById(R.id.clAllAppsList)");
            this.container = (ConstraintLayout) containerView;

            View iconView = itemView.findViewById(R.id.imageViewAppIcon);
            Intrinsics.checkNotNullExpressionValue(iconView, "itemView.findViewById(R.id.imageViewAppIcon)");
            this.icon = (ImageView) iconView;
        }

    }


}
