/*
 * SeekBar turned upright: measuring and size changes swap width and height, drawing rotates the
 * canvas, and touches map the vertical position to progress with the top as the maximum.
 */
package com.bradator.secure.ioscontrolcenter;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekBar extends AppCompatSeekBar {
    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent class measures with the specs swapped, as if lying flat, and the result is
        // swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(height, width, oldHeight, oldWidth);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Rotating by -90 degrees turns the bar to run bottom to top; translating by -height moves
        // it back inside the view.
        canvas.rotate(-90.0f);
        canvas.translate((-getHeight()), 0.0f);
        super.onDraw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean enabled = isEnabled();
        if(!enabled) {
            return false;
        } else {
            int action = event.getAction();
            // Other actions, such as cancel, are consumed without changing progress.
            if(action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_MOVE) {
                return true;
            } else {
                int max = getMax();
                int height = getHeight();
                // Example: with max 100 and height 400, a touch at y 100 gives value 25 and
                // progress 75. A touch outside the view gives a value past the range, which
                // setProgress clamps.
                float value = event.getY() * max / height;
                setProgress(max - (int) value);
                // Passes the current size through the swapped callback so the parent class redoes
                // its size-based layout for the new progress.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                return true;
            }
        }
    }
}
