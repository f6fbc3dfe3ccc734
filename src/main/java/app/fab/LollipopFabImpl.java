package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;
import com.google.android.material.shadow.ShadowViewDelegate;

import java.util.ArrayList;

/**
 * Lollipop-and-later behaviour built on view elevation and translationZ; several of the overridden
 * hooks do nothing here.
 */
public final class LollipopFabImpl extends d_2 {

  public LollipopFabImpl(FloatingActionButton floatingActionButton, ShadowViewDelegate viewDelegate) {
      super(floatingActionButton, viewDelegate);
  }

  @Override // com.google.android.material.floatingactionbutton.d_2
  public final float e() {
      return this.r.getElevation();
  }

  /**
   * The rect is zero unless the superclass handles it or b is set with a negative size dimension;
   * q() is true in exactly those two cases.
   */
  @Override // com.google.android.material.floatingactionbutton.d_2
  public final void f(Rect rect) {
    if (this.s.isCompatPaddingEnabled()) {
        super.f(rect);
    } else if (!(b && getSizeDimension() < 0)) {
      rect.set(0, 0, 0, 0);
    } else {
      // Half the negated size, truncated toward zero: a size of -40 gives 20 on each side, and -41
      // also gives 20.
      int inset = (0 - getSizeDimension()) / 2;
      rect.set(inset, inset, inset, inset);
    }
  }

  @Override // com.google.android.material.floatingactionbutton.d_2
  public final void i() {
  }

  @Override // com.google.android.material.floatingactionbutton.d_2
  public final void j() {
    t();
  }

  @Override // com.google.android.material.floatingactionbutton.d_2
  public final void k(int[] state) {
  }

  /**
   * StateListAnimator plays the first entry whose state set matches, so the order of these
   * addState calls sets priority; later entries apply only when no earlier one matches.
   */
  @Override // com.google.android.material.floatingactionbutton.d_2
  public final void l(float elevation, float translationZ, float firstStateTranslationZ) {
    int sdkInt = Build.VERSION.SDK_INT;
    StateListAnimator stateListAnimator = new StateListAnimator();
    stateListAnimator.addState(d_2.z, createElevationAnimator(elevation, firstStateTranslationZ));
    stateListAnimator.addState(d_2.A, createElevationAnimator(elevation, translationZ));
    stateListAnimator.addState(d_2.B, createElevationAnimator(elevation, translationZ));
    stateListAnimator.addState(d_2.C, createElevationAnimator(elevation, translationZ));
    AnimatorSet animatorSet = new AnimatorSet();
    ArrayList<Animator> arrayList = new ArrayList<>();
    // Elevation jumps at once, while the translationZ steps run one after another: 200 ms in total
    // on API 24 and below, 100 ms otherwise.
    arrayList.add(ObjectAnimator.ofFloat(this.r, "elevation", elevation).setDuration(0L));
    // API 24 and below get an extra 100 ms step that animates to the current translationZ before
    // easing to zero.
    if (sdkInt <= 24) {
      View view = this.r;
      arrayList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ()).setDuration(100L));
    }
    arrayList.add(ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, 0.0f).setDuration(100L));
    animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
    animatorSet.setInterpolator(d_2.y);
    stateListAnimator.addState(d_2.D, animatorSet);
    stateListAnimator.addState(d_2.E, createElevationAnimator(0.0f, 0.0f));
    this.r.setStateListAnimator(stateListAnimator);
    if (q()) {
      t();
    }
  }

  @Override // com.google.android.material.floatingactionbutton.d_2
  public final void p() {
  }

  @Override // com.google.android.material.floatingactionbutton.d_2
  public final boolean q() {
    return this.s.isCompatPaddingEnabled() || (b && getSizeDimension() < 0);
  }

  @Override // com.google.android.material.floatingactionbutton.d_2
  public final void s() {
  }

  /**
   * Elevation is set instantly while translationZ animates over 100 ms in parallel, using the
   * shared interpolator.
   */
  public final Animator createElevationAnimator(float elevation, float translationZ) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.play(ObjectAnimator.ofFloat(this.r, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, translationZ).setDuration(100L));
    animatorSet.setInterpolator(d_2.y);
    return animatorSet;
  }
}
