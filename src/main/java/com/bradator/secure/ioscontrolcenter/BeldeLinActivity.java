package com.bradator.secure.ioscontrolcenter;

import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.beldelin.ManageAppAdapter;
import app.animation.SettingsHolder;
import app.binding.PanelHolder;
import app.controlcenter.MenuClickListener;

import appbase.BaseActivity;

import callbacks.NoArgFunction;

import checks.NullChecks;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

import functions.LambdaBase;

import java.util.ArrayList;

import lazy.LazyValue;

import views.ColorPalette;

/**
 * Lists the added apps in a RecyclerView with a touch helper attached.
 */
public final class BeldeLinActivity extends BaseActivity {
    public PanelHolder binding;
    public int maxAppCount = 100;
    public ArrayList<ResolveInfo> apps;
    public int selectedIndex;

    public final LazyValue touchHelper = new LazyValue<>(new TouchHelperFactory());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lookup below sets missingId first, so the final exception names the first required
        // view not found. For example, if btnBack is found but clBeldeLin is not, the message
        // names clBeldeLin.
        View root = getLayoutInflater().inflate(R.layout.activity_added_apps, null, false);
        int missingId = R.id.btnBack;
        ImageView backButton = (ImageView) ColorPalette.findChildView(root, R.id.btnBack);
        if (backButton != null) {
            missingId = R.id.clBeldeLin;
            if ((ConstraintLayout) ColorPalette.findChildView(root, R.id.clBeldeLin) != null) {
                missingId = R.id.clTopBar;
                if ((ConstraintLayout) ColorPalette.findChildView(root, R.id.clTopBar) != null) {
                    missingId = R.id.nativeAdFrameLayout;
                    FrameLayout adFrameLayout = (FrameLayout) ColorPalette.findChildView(root, R.id.nativeAdFrameLayout);
                    if (adFrameLayout != null) {
                        missingId = R.id.rvBeldeLin;
                        RecyclerView appsRecyclerView = (RecyclerView) ColorPalette.findChildView(root, R.id.rvBeldeLin);
                        if (appsRecyclerView != null) {
                            missingId = R.id.tvBeldeLin;
                            if ((TextView) ColorPalette.findChildView(root, R.id.tvBeldeLin) != null) {
                                missingId = R.id.view1;
                                if (ColorPalette.findChildView(root, R.id.view1) != null) {
                                    // The root is cast to ConstraintLayout; any other root type
                                    // throws ClassCastException.
                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                    binding = new PanelHolder(rootLayout, backButton, adFrameLayout, appsRecyclerView);
                                    setContentView(rootLayout);
                                    PanelHolder panelHolder = binding;

                                    // binding was assigned just above, so these null checks always
                                    // pass here.
                                    if (panelHolder != null) {
                                        panelHolder.btnBack.setOnClickListener(new MenuClickListener(this, 0));
                                    } else {
                                        NullChecks.throwUninitialized("binding");
                                        throw null;
                                    }

                                    PanelHolder panelHolder2 = binding;
                                    if (panelHolder2 == null) {
                                        NullChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    FrameLayout frameLayout = panelHolder2.nativeAdFrameLayout;
                                    // Throws if the binding holds no frame layout.
                                    NullChecks.checkValueNotNull(frameLayout, "binding.nativeAdFrameLayout");

                                    // The adapter set at the end of this method is built from this
                                    // list.
                                    apps = SettingsHolder.helper.loadBeldeLin(this);
                                    // On first access, TouchHelperFactory builds ItemTouchHelper around an
                                    // AppsDragCallback for this activity.
                                    ItemTouchHelper helper = (ItemTouchHelper) touchHelper.getValue();
                                    PanelHolder panelHolder3 = binding;
                                    if (panelHolder3 == null) {
                                        NullChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    // Attach the touch helper to the list, detaching it from any previous one.
                                    RecyclerView target = panelHolder3.rvBeldeLin;
                                    // If the helper is already on the target list nothing changes.
                                    // Otherwise it is detached from its current list and then
                                    // attached to the target.
                                    // State tied to the old list is dropped so nothing
                                    // carries over to the new one.
                                    // The swipe velocity limits come from dimension
                                    // resources and the touch slop from the list's own
                                    // context.
                                    helper.attachToRecyclerView(target);
                                    PanelHolder panelHolder4 = binding;
                                    if (panelHolder4 == null) {
                                        NullChecks.throwUninitialized("binding");
                                        throw null;
                                    } else {
                                        // Layout manager and adapter are set on every onCreate,
                                        // whether or not the helper was already attached.
                                        panelHolder4.rvBeldeLin.setLayoutManager(new LinearLayoutManager(this, 1, false));
                                        panelHolder4 = binding;
                                        if (panelHolder4 == null) {
                                            NullChecks.throwUninitialized("binding");
                                            throw null;
                                        } else {
                                            panelHolder4.rvBeldeLin.setAdapter(new ManageAppAdapter(this, apps));
                                        }
                                    }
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
        // -1 is Activity.RESULT_OK. It is set before finish() so the caller receives it.
        setResult(-1);
        finish();
    }

    public static final int DEFAULT_MODE = 0;

    /**
     * Creates the touch helper the first time touchHelper is read.
     */
    private final class TouchHelperFactory extends LambdaBase implements NoArgFunction {
        TouchHelperFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new ItemTouchHelper(new AppsDragCallback(BeldeLinActivity.this));
        }
    }
}
