package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** View lookups for hand-written view bindings (androidx ViewBindings). */
public final class ColorPalette {

    /** The view with this id among root's children (depth first), or null. */
    public static View findChildView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
