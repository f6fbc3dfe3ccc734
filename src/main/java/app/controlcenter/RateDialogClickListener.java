/*
 * Handles the main screen's upgrade, rating and back entries for the held MainActivity, chosen by
 * a caseId fixed at construction. For rating it builds a dialog on each click and gives each of
 * its buttons its own listener object, whose caseId picks that button's behaviour.
 */
package app.controlcenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import clicklisteners.ActivityClickListener;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.bradator.secure.ioscontrolcenter.MainActivity;
import com.bradator.secure.ioscontrolcenter.ProActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * caseId 0 opens the pro screen with code 1, caseId 1 builds and shows the rating dialog, and any
 * other value behaves like Back.
 */
public final class RateDialogClickListener implements View.OnClickListener {
    public final int caseId;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                Context context = this.activity;
                context.startActivity(new Intent(context, ProActivity.class).putExtra("intent_pro_code", 1));
                return;
            case 1:
                MainActivity activity = this.activity;
                // A new dialog is created per click, so repeated clicks show separate dialogs
                // rather than reusing one.
                MainActivity.RateUsDialog objRateUsDialog = new MainActivity.RateUsDialog(activity);
                objRateUsDialog.show();
                Window win = objRateUsDialog.getWindow();
                // checkNotNull throws NullPointerException if the dialog has no window, before any
                // layout or listener is applied.
                Intrinsics.checkNotNull(win);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog spans the screen width
                // and is as tall as its content.
                win.setLayout(-1, -2);
                // The listeners below attach to the dialog's views; btnRateC uses
                // DialogActionClickListener with caseId 0, which dismisses this dialog and shows a
                // short thank-you toast.
                win.setBackgroundDrawableResource(R.color.color_nothing);
                ((ImageView) objRateUsDialog.findViewById(R.id.btnClose)).setOnClickListener(new ActivityClickListener(objRateUsDialog, 1));
                ((ImageView) objRateUsDialog.findViewById(R.id.btnRateA)).setOnClickListener(new MainRateListener1(objRateUsDialog, activity, 0));
                ((ImageView) objRateUsDialog.findViewById(R.id.btnRateB)).setOnClickListener(new MainRateListener2(objRateUsDialog, activity, 0));
                ((ImageView) objRateUsDialog.findViewById(R.id.btnRateC)).setOnClickListener(new DialogActionClickListener(objRateUsDialog, activity, 0));
                ((ImageView) objRateUsDialog.findViewById(R.id.btnRateD)).setOnClickListener(new RateDialogHostListener(objRateUsDialog, activity, 0));
                ((ImageView) objRateUsDialog.findViewById(R.id.btnRateE)).setOnClickListener(new MainRateListener1(objRateUsDialog, activity, 1));
                ((ConstraintLayout) objRateUsDialog.findViewById(R.id.btnRateUs)).setOnClickListener(new MainRateListener2(objRateUsDialog, activity, 1));
                return;
            default:
                MainActivity context2 = this.activity;
                // onBackPressed lets the activity's own back handling decide what happens, as if
                // the Back key were pressed.
                context2.onBackPressed();
                return;
        }
    }

    public RateDialogClickListener(MainActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }
}
