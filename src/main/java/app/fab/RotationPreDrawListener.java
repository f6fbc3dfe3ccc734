package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public final class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final d_2 fab;

  public RotationPreDrawListener(d_2 impl) {
    this.fab = impl;
  }

  /**
   * Runs before every frame; returning true lets the frame draw, so this listener only watches
   * rotation and never cancels drawing.
   */
  @Override // android.view.ViewTreeObserver.OnPreDrawListener
  public final boolean onPreDraw() {
    d_2 impl = this.fab;
    float rotation = impl.r.getRotation();
    // Only refresh when the view's rotation has actually changed.
    if (impl.k != rotation) {
      impl.k = rotation;
      impl.s();
    }
    return true;
  }
}
