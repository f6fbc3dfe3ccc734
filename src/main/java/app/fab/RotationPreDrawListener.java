/*
 * Before each draw, copies the button view's rotation into the implementation's rotation field and
 * calls updateFromViewRotation only when the value differs. Frames where the rotation is unchanged
 * cost only one float comparison.
 */
package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImplBase;

public final class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final FloatingActionButtonImplBase impl;

  public RotationPreDrawListener(FloatingActionButtonImplBase impl) {
    this.impl = impl;
  }

  @Override // android.view.ViewTreeObserver.OnPreDrawListener
  public final boolean onPreDraw() {
    FloatingActionButtonImplBase impl = this.impl;
    float rotation = impl.view.getRotation();
    // Only refresh when the view's rotation has actually changed.
    if (impl.rotation != rotation) {
      impl.rotation = rotation;
      impl.updateFromViewRotation();
    }
    // Returning true lets the draw proceed.
    return true;
  }
}
