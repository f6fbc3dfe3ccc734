/*
 * Shared listener that ignores every click; INSTANCE is built once when the class loads.
 */
package app.controlcenter;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE;
    
    static {
        INSTANCE = new NoOpClickListener();
    }
    
    @Override
    public final void onClick(final View it) {
    }
}
