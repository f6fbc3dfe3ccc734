package controlcenter;

import android.view.View;
import android.widget.LinearLayout;

import com.bradator.secure.ioscontrolcenter.classes.TopSheetBehavior;

/**
 * A tap on the empty background of the top panel: moves the top sheet to the given state
 * (4, collapsed, from the service), like SideBarClickListener's default branch.
 */
public final class SheetClickListener implements View.OnClickListener {
    private final LinearLayout sheet;
    private final int state;

    public SheetClickListener(LinearLayout sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        TopSheetBehavior.from(sheet).setState(state);
    }
}
