/*
 * Drives a floating action button's elevation through the platform StateListAnimator, building one
 * animator per view state from the elevation values the base class passes in. Padding applies only
 * when the shadow delegate reports compat padding, or when ensureMinTouchTargetSize is set and the
 * size dimension is negative. getPadding and shouldAddPadding test the same two conditions, so
 * they agree. Several base hooks are left empty.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImplBase;
import com.google.android.material.shadow.ShadowViewDelegate;

import java.util.ArrayList;

public final class LollipopFabImpl extends FloatingActionButtonImplBase {

  public LollipopFabImpl(FloatingActionButton floatingActionButton, ShadowViewDelegate viewDelegate) {
      super(floatingActionButton, viewDelegate);
  }

  @Override // com.google.android.material.floatingactionbutton.FloatingActionButtonImplBase
  public final float getElevation() {
      // The value is read live from the view, so it reflects any elevation animation in progress.
      return this.view.getElevation();
  }

  /**
   * The rect is zero unless the superclass handles it or ensureMinTouchTargetSize is set with a negative size dimension;
   * shouldAddPadding() is true in exactly those two cases.
   */
  @Override // com.google.android.material.floatingactionbutton.FloatingActionButtonImplBase
  public final void getPadding(Rect rect) {
    if (this.shadowViewDelegate.isCompatPaddingEnabled()) {
        super.getPadding(rect);
    } else if (!(ensureMinTouchTargetSize && getSizeDimension() < 0)) {
      rect.set(0, 0, 0, 0);
    } else {
      // Example: a size dimension of -48 gives an inset of 24 on every side, and -47 gives 23
      // because integer division truncates.
      int inset = (0 - getSizeDimension()) / 2;
      rect.set(inset, inset, inset, inset);
    }
  }

  @Override // com.google.android.material.floatingactionbutton.FloatingActionButtonImplBase
  public final void jumpDrawableToCurrentState() {
  }

  @Override // com.google.android.material.floatingactionbutton.FloatingActionButtonImplBase
  public final void onCompatShadowChanged() {
    // Unlike onElevationsChanged, this recomputes padding without checking shouldAddPadding first.
    updatePadding();
  }

  @Override // com.google.android.material.floatingactionbutton.FloatingActionButtonImplBase
  public final void onDrawableStateChanged(int[] state) {
  }

  @Override // com.google.android.material.floatingactionbutton.FloatingActionButtonImplBase
  public final void onElevationsChanged(float elevation, float translationZ, float firstStateTranslationZ) {
    StateListAnimator stateListAnimator = new StateListAnimator();
    // StateListAnimator uses the first state set the view matches, so pressed is listed before
    // hovered and focused. Only the pressed state animates to the third argument; the others
    // animate to translationZ.
    stateListAnimator.addState(FloatingActionButtonImplBase.PRESSED_ENABLED_STATE_SET, createElevationAnimator(elevation, firstStateTranslationZ));
    stateListAnimator.addState(FloatingActionButtonImplBase.HOVERED_FOCUSED_ENABLED_STATE_SET, createElevationAnimator(elevation, translationZ));
    stateListAnimator.addState(FloatingActionButtonImplBase.FOCUSED_ENABLED_STATE_SET, createElevationAnimator(elevation, translationZ));
    stateListAnimator.addState(FloatingActionButtonImplBase.HOVERED_ENABLED_STATE_SET, createElevationAnimator(elevation, translationZ));
    AnimatorSet animatorSet = new AnimatorSet();
    ArrayList<Animator> arrayList = new ArrayList<>();
    // For a button that is enabled but not pressed, hovered or focused, elevation is set at once
    // and translationZ then eases to 0 over 100 ms. playSequentially runs these steps one after
    // another.
    arrayList.add(ObjectAnimator.ofFloat(this.view, "elevation", elevation).setDuration(0L));
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
      // On API 24 and below, an extra 100 ms step first animates translationZ to its current
      // value, holding it before the drop to 0.
      arrayList.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, this.view.getTranslationZ()).setDuration(100L));
    }
    arrayList.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, 0.0f).setDuration(100L));
    animatorSet.playSequentially(arrayList.toArray(new Animator[0]));
    animatorSet.setInterpolator(FloatingActionButtonImplBase.ELEVATION_ANIM_INTERPOLATOR);
    stateListAnimator.addState(FloatingActionButtonImplBase.ENABLED_STATE_SET, animatorSet);
    // EMPTY_STATE_SET matches any state. As the last entry, it catches a disabled button, since
    // every earlier set requires enabled, and zeroes both values.
    stateListAnimator.addState(FloatingActionButtonImplBase.EMPTY_STATE_SET, createElevationAnimator(0.0f, 0.0f));
    this.view.setStateListAnimator(stateListAnimator);
    if (shouldAddPadding()) {
      updatePadding();
    }
  }

  @Override // com.google.android.material.floatingactionbutton.FloatingActionButtonImplBase
  public final void p() {
  }

  @Override // com.google.android.material.floatingactionbutton.FloatingActionButtonImplBase
  public final boolean shouldAddPadding() {
    return this.shadowViewDelegate.isCompatPaddingEnabled() || (ensureMinTouchTargetSize && getSizeDimension() < 0);
  }

  @Override // com.google.android.material.floatingactionbutton.FloatingActionButtonImplBase
  public final void updateFromViewRotation() {
  }

  /**
   * Elevation jumps to its target with zero duration while translationZ animates alongside it over
   * 100 ms. Both use the base class's elevation interpolator.
   */
  public final Animator createElevationAnimator(float elevation, float translationZ) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.play(ObjectAnimator.ofFloat(this.view, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, translationZ).setDuration(100L));
    animatorSet.setInterpolator(FloatingActionButtonImplBase.ELEVATION_ANIM_INTERPOLATOR);
    return animatorSet;
  }
}
