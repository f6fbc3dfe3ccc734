package com.bradator.secure.ioscontrolcenter;

import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.beldelin.ManageAppAdapter;
import app.animation.SettingsHolder;
import app.binding.PanelHolder;
import app.controlcenter.MenuClickListener;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;

/**
 * Lists the added apps in a RecyclerView with a touch helper attached.
 */
public final class BeldeLinActivity extends AppCompatActivity {
    public PanelHolder binding;
    public int dragStartPosition = 100;
    public ArrayList<ResolveInfo> apps;
    public int dragEndPosition;

    public final Lazy<ItemTouchHelper> touchHelper = LazyKt.lazy(new TouchHelperFactory());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lookup below sets missingId first, so the final exception names the first required
        // view not found. For example, if btnBack is found but clBeldeLin is not, the message
        // names clBeldeLin.
        View root = getLayoutInflater().inflate(R.layout.activity_added_apps, null, false);
        int missingId = R.id.btnBack;
        ImageView backButton = ViewBindings.findChildViewById(root, R.id.btnBack);
        if (backButton != null) {
            missingId = R.id.clBeldeLin;
            if (ViewBindings.findChildViewById(root, R.id.clBeldeLin) != null) {
                missingId = R.id.clTopBar;
                if (ViewBindings.findChildViewById(root, R.id.clTopBar) != null) {
                    missingId = R.id.nativeAdFrameLayout;
                    FrameLayout adFrameLayout = ViewBindings.findChildViewById(root, R.id.nativeAdFrameLayout);
                    if (adFrameLayout != null) {
                        missingId = R.id.rvBeldeLin;
                        RecyclerView appsRecyclerView = ViewBindings.findChildViewById(root, R.id.rvBeldeLin);
                        if (appsRecyclerView != null) {
                            missingId = R.id.tvBeldeLin;
                            if (ViewBindings.findChildViewById(root, R.id.tvBeldeLin) != null) {
                                missingId = R.id.view1;
                                if (ViewBindings.findChildViewById(root, R.id.view1) != null) {
                                    // The root is cast to ConstraintLayout; any other root type
                                    // throws ClassCastException.
                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                    binding = new PanelHolder(rootLayout, backButton, adFrameLayout, appsRecyclerView);
                                    setContentView(rootLayout);
                                    binding.btnBack.setOnClickListener(new MenuClickListener(this, 0));

                                    FrameLayout frameLayout = binding.nativeAdFrameLayout;
                                    // Throws if the binding holds no frame layout.
                                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.nativeAdFrameLayout");

                                    // The adapter set at the end of this method is built from this
                                    // list.
                                    apps = SettingsHolder.helper.loadBeldeLin(this);
                                    // On first access, TouchHelperFactory builds ItemTouchHelper around an
                                    // AppsDragCallback for this activity.
                                    ItemTouchHelper helper = touchHelper.getValue();
                                    // Attach the touch helper to the list, detaching it from any previous one.
                                    RecyclerView target = binding.rvBeldeLin;
                                    // If the helper is already on the target list nothing changes.
                                    // Otherwise it is detached from its current list and then
                                    // attached to the target.
                                    // State tied to the old list is dropped so nothing
                                    // carries over to the new one.
                                    // The swipe velocity limits come from dimension
                                    // resources and the touch slop from the list's own
                                    // context.
                                    helper.attachToRecyclerView(target);
                                    // Layout manager and adapter are set on every onCreate,
                                    // whether or not the helper was already attached.
                                    binding.rvBeldeLin.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                    binding.rvBeldeLin.setAdapter(new ManageAppAdapter(this, apps));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onBackPressed() {
        // RESULT_OK is set before finish() so the caller receives it.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Creates the touch helper the first time touchHelper is read.
     */
    private final class TouchHelperFactory extends Lambda<ItemTouchHelper> implements Function0<ItemTouchHelper> {
        TouchHelperFactory() {
            super(0);
        }

        @Override
        public final ItemTouchHelper invoke() {
            return new ItemTouchHelper(new AppsDragCallback(BeldeLinActivity.this));
        }
    }
}
