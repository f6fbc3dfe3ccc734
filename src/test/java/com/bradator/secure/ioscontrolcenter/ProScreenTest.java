/*
 * Checks the pro purchase screen, opened with intent_pro_code 0 as from the splash or 1 as from
 * main. It covers the price text and the close cross that appears after three seconds. It also
 * covers the buy buttons that fail without a store connection, and what back and the cross do for
 * each code. idle, click and tap come from MainScreenTest.
 */
package com.bradator.secure.ioscontrolcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

import config.ProConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProScreenTest {
    private static ProActivity pro(int code) {
        return Robolectric.buildActivity(ProActivity.class, new Intent().putExtra("intent_pro_code", code)).setup().get();
    }

    @Test
    public void showsPriceCrossAfterThreeSecondsAndBuyWithoutStoreAsksToCheckConnectionAndFreesScreen() {
        ProActivity pro = pro(1);
        assertEquals(ProConfig.price, ((TextView) pro.findViewById(R.id.payment_amount)).getText().toString());
        View cross = pro.findViewById(R.id.btn_cross);
        assertFalse(cross.isShown());
        MainScreenTest.idle(3000);
        assertTrue(cross.isShown());
        for (int buy : new int[] {R.id.btn_continue, R.id.btn_continue_round}) {
            ShadowToast.reset();
            MainScreenTest.click(pro, buy);
            Dialog loading = ShadowDialog.getLatestDialog();
            // The warning view marks the latest dialog as the loading dialog before its state is
            // checked.
            assertNotNull(loading.findViewById(R.id.warning));
            assertFalse("the non-cancelable loading dialog must not stay up", loading.isShowing());
            assertEquals("Please check your internet connection and try again.", ShadowToast.getTextOfLatestToast());
        }
        cross.performClick();
        assertTrue(pro.isFinishing());
    }

    @Test
    public void backClosesOnlyWhenOpenedFromMain() {
        ProActivity fromSplash = pro(0);
        // Opened from the splash, back does nothing, and the cross is the only way out.
        fromSplash.onBackPressed();
        assertFalse(fromSplash.isFinishing());
        ProActivity fromMain = pro(1);
        fromMain.onBackPressed();
        assertTrue(fromMain.isFinishing());
    }

    @Test
    public void crossGoesOnIntoTheAppFromSplashAndClosesFromMain() {
        for (int code : new int[] {0, 1}) {
            ProActivity pro = pro(code);
            MainScreenTest.idle(3000);
            // tap goes through touch dispatch at the cross's centre, which only works once the
            // cross is shown.
            MainScreenTest.tap(pro.findViewById(R.id.btn_cross));
            Intent next = shadowOf(pro).getNextStartedActivity();
            // Code 0 must go on to WelcomeActivity and code 1 must start nothing, but both finish.
            assertEquals(code == 0 ? WelcomeActivity.class.getName() : null, next == null ? null : next.getComponent().getClassName());
            assertTrue(pro.isFinishing());
        }
    }
}
