/*
 * Acts as a one-shot layout listener: on the first layout change it sees, it unregisters itself
 * and excludes a full-width band of the held view from system gestures.
 */
package app.sidebar;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ContentGestureExclusionListener implements View.OnLayoutChangeListener {
    public final View view;

    public ContentGestureExclusionListener(View view) {
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Unregistering first means later layouts never recompute the band, so it keeps the first
        // measured size.
        view.removeOnLayoutChangeListener(this);
        // Keep system back gestures off a 600px band around the vertical centre
        ArrayList<Rect> list = new ArrayList<>();
        // For a 2000px-tall view the band spans y 700 to 1300; a view shorter than 600px gets a
        // negative top.
        list.add(new Rect(0, (this.view.getHeight()/2) - 300, this.view.getWidth(), (this.view.getHeight()/2)+300));
        // The exclusion API exists only from API 29, so older versions get no band.
        if (Build.VERSION.SDK_INT >= 29) {
            this.view.setSystemGestureExclusionRects(list);
        }
    }
}
