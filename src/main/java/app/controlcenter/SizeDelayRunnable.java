/*
 * Runs a timed first-run guide on SizeActivity in two steps. Case 0 checks the "isAppsSz" flag in
 * the "BeldeLin" preferences. On first run it changes the cl and sizeGuideImg visibilities, posts
 * case 1 for 2000 ms later, and lets a tap on the guide end it through SizeTapListener. Case 1
 * switches the picture to guide_size_2 and posts SizeTapListener with caseId 4. That closes the
 * guide 2000 ms later, about 4 s after case 0 ran.
 */
package app.controlcenter;

import android.content.SharedPreferences;
import android.os.Handler;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.bradator.secure.ioscontrolcenter.SizeActivity;

public final class SizeDelayRunnable implements Runnable {
    public final int caseId;
    public final SizeActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        switch (caseId) {
            case 0:
                SizeActivity sizeActivity = this.activity;
                SharedPreferences preferences = sizeActivity.getSharedPreferences("BeldeLin", 0);
                // Show the size guide only the first time.
                if (preferences.getBoolean("isAppsSz", true)) {
                    sizeActivity.getBinding().cl.setVisibility(8);
                    sizeActivity.getBinding().sizeGuideImg.setVisibility(0);
                    new Handler().postDelayed(new SizeDelayRunnable(sizeActivity, 1), 2000L);
                    sizeActivity.getBinding().sizeGuideImg.setOnClickListener(new SizeTapListener(sizeActivity, 1));
                    SharedPreferences.Editor edit = preferences.edit();
                    // The flag is written at once, so the guide never shows again, even if it is
                    // cut short.
                    edit.putBoolean("isAppsSz", false);
                    edit.apply();
                    return;
                }
                return;
            default:
                SizeActivity sizeActivity2 = this.activity;
                sizeActivity2.getBinding().sizeGuideImg.setImageDrawable(sizeActivity2.getResources().getDrawable(R.drawable.guide_size_2));
                // Already-posted runnables still fire after an early tap; they only set the image
                // and the final visibilities again.
                new Handler().postDelayed(new SizeTapListener(sizeActivity2, 4), 2000L);
                return;
        }
    }

    public SizeDelayRunnable(SizeActivity sizeActivity, int i) {
        this.caseId = i;
        this.activity = sizeActivity;
    }
}
