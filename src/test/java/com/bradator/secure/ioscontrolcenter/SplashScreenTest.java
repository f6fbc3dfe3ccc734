/*
 * Checks where the splash screen's Start button leads and how the push-token service reacts to a
 * new token. clickStart() builds the splash activity, presses Start and returns the intent that
 * was started, and it also asserts that the splash is finishing. The destination depends on the
 * static flags AppUtils.isPro and AppUtils.isFirstRun. Because those flags are shared across
 * tests, reset() puts them back to first-run and non-pro after every test.
 */
package com.bradator.secure.ioscontrolcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.dalronor.customnotification.services.FcmFireBaseID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @After
    public void reset() {
        // The next test would otherwise inherit whatever flags this test set.
        AppUtils.isPro = false;
        AppUtils.isFirstRun = true;
    }

    private static SplashScreenActivity splash() {
        // setup() runs the activity through create, start, resume and visible, so its views exist
        // before any lookup.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        MainScreenTest.idle(0);
        return splash;
    }

    private static Intent clickStart() {
        SplashScreenActivity splash = splash();
        // Start must be shown before it is pressed, otherwise the click would test a hidden
        // button.
        assertTrue(splash.findViewById(R.id.btnStart).isShown());
        Intent next = MainScreenTest.click(splash, R.id.btnStart);
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void startOpensWelcomeOnFirstRunAndClosesSplash() {
        assertEquals(WelcomeActivity.class.getName(), clickStart().getComponent().getClassName());
    }

    @Test
    public void startSendsProUserToProScreenWithCodeZeroElseMainAfterFirstRun() {
        AppUtils.isPro = true;
        Intent pro = clickStart();
        assertEquals(ProActivity.class.getName(), pro.getComponent().getClassName());
        // The -1 default tells a missing extra apart from the expected 0.
        assertEquals(0, pro.getIntExtra("intent_pro_code", -1));
        // Leaving pro and first-run off sends the second Start press to the main screen.
        AppUtils.isPro = false;
        AppUtils.isFirstRun = false;
        assertEquals(MainActivity.class.getName(), clickStart().getComponent().getClassName());
    }

    @Test
    public void privacyLinkOpensPolicyPage() {
        assertEquals(MainScreenTest.PRIVACY, MainScreenTest.click(splash(), R.id.tvPrivacyPolicy).getDataString());
    }

    @Test
    public void newPushTokenWithoutFirebaseLogsAndReturns() {
        // The service is created and handed a token directly. The test expects at least one log
        // line under FirebaseMessaging and register() to report false.
        Robolectric.buildService(FcmFireBaseID.class).create().get().onNewToken("token");
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").size() > 0);
        assertFalse(FcmFireBaseID.registrar.register());
    }
}
