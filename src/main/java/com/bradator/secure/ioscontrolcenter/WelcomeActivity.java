/*
 * onCreate only sets the layout and gives each of three views to a shared listener class, together
 * with a case number that selects the listener's action. openPlayStore is public so that code
 * outside this activity can start the store listing.
 */
package com.bradator.secure.ioscontrolcenter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

import app.controlcenter.MenuClickListener;
import clicklisteners.ActivityClickListener;
import clicklisteners.DialogClickListener;

/** First-run screen between the splash and the main screen: continue, privacy policy, rate us. */
public final class WelcomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Each listener receives this activity so it can call back into it; 7, 6 and 5 only pick a
        // branch inside the respective listener class.
        findViewById(R.id.btnContinue).setOnClickListener(new DialogClickListener(this, 7));
        findViewById(R.id.tvPrivacyPolicy).setOnClickListener(new MenuClickListener(this, 6));
        findViewById(R.id.btnRateUs).setOnClickListener(new ActivityClickListener(this, 5));
    }

    /** Opens the store listing, falling back to the web page when no store app is there. */
    public final void openPlayStore() {
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.controlcenter.notificationcenter.oscontrol.ioscontroler"));
        // NO_HISTORY keeps the store screen off this app's back stack once the user leaves it, and
        // MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate task in recents.
        playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(playStoreIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.controlcenter.notificationcenter.oscontrol.ioscontroler")));
        }
    }
}
