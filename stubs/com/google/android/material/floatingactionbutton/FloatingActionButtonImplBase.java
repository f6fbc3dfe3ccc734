package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.graphics.Rect;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.shadow.ShadowViewDelegate;

/**
 * Stand-in for material's package-private FloatingActionButtonImpl (it cannot be subclassed from
 * outside its package): the base of app.fab.LollipopFabImpl, with the members that class and
 * app.fab.RotationPreDrawListener use. It lives in material's package so it can read the button's
 * package-private size.
 */
public abstract class FloatingActionButtonImplBase {
    /** Interpolator of the elevation animations. */
    public static final TimeInterpolator ELEVATION_ANIM_INTERPOLATOR = AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR;
    public static final int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] HOVERED_FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] HOVERED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] ENABLED_STATE_SET = {android.R.attr.state_enabled};
    public static final int[] EMPTY_STATE_SET = new int[0];

    /** The button this drives. */
    public final FloatingActionButton view;
    /** Where the computed shadow padding goes. */
    public final ShadowViewDelegate shadowViewDelegate;
    /** The view rotation last seen. */
    public float rotation;
    /** Whether the button must keep a minimum touch target. */
    public boolean ensureMinTouchTargetSize;

    public FloatingActionButtonImplBase(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        this.view = view;
        this.shadowViewDelegate = shadowViewDelegate;
        this.rotation = view.getRotation();
    }

    /** The button's size in pixels (package-private in FloatingActionButton). */
    public final int getSizeDimension() {
        return view.getSizeDimension();
    }

    /** Elevation. */
    public abstract float getElevation();

    /** Padding around the button: room for the shadow, or for the minimum touch target. */
    public void getPadding(Rect rect) {
        int minPadding = ensureMinTouchTargetSize ? -getSizeDimension() / 2 : 0;
        float shadow = getElevation();
        int h = Math.max(minPadding, (int) Math.ceil(shadow));
        int v = Math.max(minPadding, (int) Math.ceil(shadow * 1.5f));
        rect.set(h, v, h, v);
    }

    /** Jumps drawables to their current state. */
    public abstract void jumpDrawableToCurrentState();

    /** The compat shadow changed. */
    public abstract void onCompatShadowChanged();

    /** The drawable state changed. */
    public abstract void onDrawableStateChanged(int[] state);

    /** Elevation, hovered/focused and pressed translationZ changed. */
    public abstract void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    /** A hook LollipopFabImpl leaves empty. */
    public abstract void p();

    /** Whether padding is added around the button. */
    public abstract boolean shouldAddPadding();

    /** The view's rotation changed. */
    public abstract void updateFromViewRotation();

    /** Recomputes the padding and hands it to the shadow delegate. */
    public final void updatePadding() {
        Rect rect = new Rect();
        getPadding(rect);
        shadowViewDelegate.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
