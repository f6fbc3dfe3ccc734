/*
 * Turns a click on one of the main screen's menu entries into an action on the held MainActivity.
 * Each instance is built with a fixed caseId, so one class serves several views and onClick only
 * switches on that value.
 */
package app.controlcenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bradator.secure.ioscontrolcenter.ColorActivity;
import com.bradator.secure.ioscontrolcenter.MainActivity;
import com.bradator.secure.ioscontrolcenter.PositionActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles main-menu clicks. caseId picks the item: 0 opens colours, 1 shares the store listing, 2
 * acts on the bottom sheet, and any other value opens positions.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final int caseId;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                MainActivity context = this.activity;
                context.startActivity(new Intent(context, ColorActivity.class));
                return;
            case 1:
                Context context2 = this.activity;
                // ACTION_SEND carries a text/plain body, and wrapping it in createChooser makes
                // the system ask for the target app on every share instead of using a remembered
                // default.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Have a look to this interesting application:- \n \n https://play.google.com/store/apps/details?id=com.controlcenter.notificationcenter.oscontrol.ioscontroler");
                context2.startActivity(Intent.createChooser(intent, "Share via"));
                return;
            case 2:
                MainActivity activity2 = this.activity;
                BottomSheetBehavior<LinearLayout> bottomSheetBehavior2 = activity2.bottomSheetBehavior;
                // bottomSheetBehavior is a late-initialised property, so null here means it was
                // never assigned; the helper then throws UninitializedPropertyAccessException and
                // the following throw is never reached.
                if (bottomSheetBehavior2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                    throw null;
                }
                bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
            // Every caseId other than 0, 1 or 2, negative values included, lands here.
            default:
                MainActivity context3 = this.activity;
                context3.startActivity(new Intent(context3, PositionActivity.class));
                return;
        }
    }

    public MainMenuClickListener(MainActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }
}
