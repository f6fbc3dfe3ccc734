/*
 * Walks the welcome screen's three actions in order. The privacy link opens the policy address,
 * Rate Us goes through MainScreenTest.checkRateDialog, and Continue starts the main screen and
 * finishes the welcome activity.
 */
package com.bradator.secure.ioscontrolcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenTest {
    @Test
    public void privacyRateAndContinue() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainScreenTest.PRIVACY, MainScreenTest.click(welcome, R.id.tvPrivacyPolicy).getDataString());
        MainScreenTest.checkRateDialog(welcome, R.id.btnRateUs);
        // Continue both starts the main screen and closes the welcome activity.
        assertEquals(MainActivity.class.getName(), MainScreenTest.click(welcome, R.id.btnContinue).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
