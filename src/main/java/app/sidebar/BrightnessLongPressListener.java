/*
 * Turns a press-and-drag on a view into the opening of a brightness dialog inside the sidebar
 * service's view. Each ACTION_MOVE while the service's isMainVisible flag is set bumps the
 * service's longPressMoveCount. Once the count passes 30, the main controls are hidden, the dialog
 * is zoomed in and filled from the system brightness settings, and its slider, auto button and
 * background get fresh listeners. ACTION_UP or ACTION_CANCEL clears the count, so only one
 * unbroken gesture can reach the threshold.
 */
package app.sidebar;

import android.content.res.ColorStateList;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.SettingsHolder;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.bradator.secure.ioscontrolcenter.VerticalSeekBar;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

public final class BrightnessLongPressListener implements View.OnTouchListener {
    /**
     * The counter and the visibility flag live on this service, not on the listener, so every
     * listener built for the same service shares them.
     */
    public final ServiceForSideBar service;

    @Override
    public final boolean onTouch(final View v, final MotionEvent motionEvent) {
        final ServiceForSideBar sidebar = this.service;

        // Counts move events while pressed; past 30 the brightness dialog opens
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            if(sidebar.isMainVisible){

                sidebar.longPressMoveCount++;
                Log.d("logkey","timeOutForLongClick: "+sidebar.longPressMoveCount);
            }
            // The check follows the increment, so the 31st counted move opens the dialog: after 30
            // moves the count is 30, which is not above 30, and the next move makes it 31.
            if(sidebar.longPressMoveCount > 30){
                Log.d("logkey","showing: "+sidebar.longPressMoveCount);
                // Clearing the flag stops later moves of the same drag from counting, and zeroing
                // the count keeps this branch from running again on the next move.
                sidebar.isMainVisible=false;
                sidebar.longPressMoveCount=0;
                ((VerticalSeekBar)this.service.getMyView().findViewById(R.id.seekBarBrightnessDialog)).setVisibility(View.VISIBLE);

                // The main content is animated out while the controls it holds are hidden below,
                // and the dialog is made visible before its own zoom-in starts.
                SettingsHolder.helper.animateZoomOut(sidebar.getMyView().findViewById(R.id.clMainContent), service);
                ((ConstraintLayout)sidebar.getMyView().findViewById(R.id.clScreenTmeOut)).setVisibility(View.GONE);
                ((ImageView)sidebar.getMyView().findViewById(R.id.btnAutoRotate)).setVisibility(View.GONE);
                ((ImageView)sidebar.getMyView().findViewById(R.id.btnDoNotDisturb)).setVisibility(View.GONE);
                ((VerticalSeekBar)sidebar.getMyView().findViewById(R.id.seekBarVolume)).setVisibility(View.GONE);
                ((VerticalSeekBar)sidebar.getMyView().findViewById(R.id.seekBarBrightness)).setVisibility(View.GONE);
                ((RecyclerView)sidebar.getMyView().findViewById(R.id.rvBeldeLin)).setVisibility(View.GONE);
                ((ConstraintLayout)sidebar.getMyView().findViewById(R.id.clBrightnessDialog)).setVisibility(View.VISIBLE);

                SettingsHolder.helper.animateZoomIn(sidebar.getMyView().findViewById(R.id.clBrightnessDialog), service);
                // A missing screen_brightness key reads as 0, and the raw setting value goes to
                // setProgress without scaling.
                final int brightness = Settings.System.getInt(sidebar.getContentResolver(), "screen_brightness", 0);
                // the listener of an earlier opening would take this setProgress for a user change and switch auto off
                ((VerticalSeekBar)sidebar.getMyView().findViewById(R.id.seekBarBrightnessDialog)).setOnSeekBarChangeListener(null);
                ((VerticalSeekBar)sidebar.getMyView().findViewById(R.id.seekBarBrightnessDialog)).setProgress(brightness);
                // Mode 1 gives the auto button a red tint and a half-opacity slider. The slider,
                // auto-button and background listeners are attached only after progress and tint
                // are set; the auto button then runs SidebarToggleListener code 2.
                if (Settings.System.getInt(sidebar.getContentResolver(), "screen_brightness_mode", 0) == 1) {
                    ((ConstraintLayout)sidebar.getMyView().findViewById(R.id.btn_auto)).setBackgroundTintList(ColorStateList.valueOf(sidebar.getResources().getColor(R.color.red)));
                    ((VerticalSeekBar)sidebar.getMyView().findViewById(R.id.seekBarBrightnessDialog)).setAlpha(0.5f);
                }
                else {

                    ((ConstraintLayout)sidebar.getMyView().findViewById(R.id.btn_auto)).setBackgroundTintList(ColorStateList.valueOf(sidebar.getResources().getColor(R.color.black)));
                    ((VerticalSeekBar)sidebar.getMyView().findViewById(R.id.seekBarBrightnessDialog)).setAlpha(1f);
                }
                ((VerticalSeekBar)sidebar.getMyView().findViewById(R.id.seekBarBrightnessDialog)).setOnSeekBarChangeListener(new BrightnessDialogListener(this.service));
                ((ConstraintLayout)sidebar.getMyView().findViewById(R.id.btn_auto)).setOnClickListener(new SidebarToggleListener(service,2));
                ((ConstraintLayout)sidebar.getMyView().findViewById(R.id.clBackground)).setOnClickListener(new SideBarClickListener(service,1));

            }


        }
        // Lifting the finger before 31 moves, or a parent taking the gesture, discards the count.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            sidebar.longPressMoveCount=0;
            Log.d("logkey","timeOutForLongClick: "+sidebar.longPressMoveCount);
        }
        // Returning false never consumes the event, so the view's own touch handling still runs;
        // further move events reach this listener only if that handling claims the initial
        // ACTION_DOWN.
        return false;
    }

    public BrightnessLongPressListener(ServiceForSideBar service) {
        this.service=service;
    }
}
