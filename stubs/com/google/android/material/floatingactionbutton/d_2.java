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
public abstract class d_2 {
    /** Interpolator of the elevation animations. */
    public static final TimeInterpolator y = AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR;
    public static final int[] z = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] A = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] B = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] C = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] D = {android.R.attr.state_enabled};
    public static final int[] E = new int[0];

    /** The button this drives. */
    public final FloatingActionButton r;
    /** Where the computed shadow padding goes. */
    public final ShadowViewDelegate s;
    /** The view rotation last seen. */
    public float k;
    /** Whether the button must keep a minimum touch target. */
    public boolean b;

    public d_2(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        this.r = view;
        this.s = shadowViewDelegate;
        this.k = view.getRotation();
    }

    /** The button's size in pixels (package-private in FloatingActionButton). */
    public final int getSizeDimension() {
        return r.getSizeDimension();
    }

    /** Elevation. */
    public abstract float e();

    /** Padding around the button: room for the shadow, or for the minimum touch target. */
    public void f(Rect rect) {
        int minPadding = b ? -getSizeDimension() / 2 : 0;
        float shadow = e();
        int h = Math.max(minPadding, (int) Math.ceil(shadow));
        int v = Math.max(minPadding, (int) Math.ceil(shadow * 1.5f));
        rect.set(h, v, h, v);
    }

    /** Jumps drawables to their current state. */
    public abstract void i();

    /** The compat shadow changed. */
    public abstract void j();

    /** The drawable state changed. */
    public abstract void k(int[] state);

    /** Elevation, hovered/focused and pressed translationZ changed. */
    public abstract void l(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    /** A hook LollipopFabImpl leaves empty. */
    public abstract void p();

    /** Whether padding is added around the button. */
    public abstract boolean q();

    /** The view's rotation changed. */
    public abstract void s();

    /** Recomputes the padding and hands it to the shadow delegate. */
    public final void t() {
        Rect rect = new Rect();
        f(rect);
        s.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
