/*
 * CoordinatorLayout calls onLayoutChild to place the sheet; that call also creates a
 * ViewDragHelper and keeps the sheet in a weak reference. onInterceptTouchEvent and onTouchEvent
 * feed touches to the helper, whose callback clamps the sheet's top, reports each move through
 * dispatchOnSlide, and chooses a target state on release. setState chooses a target directly. Both
 * paths start a smooth slide, mark the state SETTLING and post a SettleRunnable on every animation
 * frame until the helper stops, then record the target. state, settleTarget, minOffset and
 * dragHelper are shared by all of these paths.
 */
package com.bradator.secure.ioscontrolcenter.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;

/**
 * A sheet anchored to the top edge of its CoordinatorLayout, the mirror of BottomSheetBehavior:
 * collapsed it shows only its bottom peekHeight pixels at the top, expanded it lies fully in view,
 * hidden it sits above the top edge. The user drags it down to expand and up to collapse (or hide,
 * when hideable). States use BottomSheetBehavior's values.
 */
public class TopSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    /** Told of each state change and of each move of the sheet. */
    public abstract static class Callback {
        public abstract void onStateChanged(View sheet, int newState);

        /** slideOffset: -1 hidden .. 0 collapsed .. 1 expanded. */
        public abstract void onSlide(View sheet, float slideOffset);
    }

    /**
     * setState before the first layout changes this value without moving anything.
     */
    private int state = STATE_COLLAPSED;
    /**
     * Defaults to 0, so a collapsed sheet with no peek height sits entirely above the top edge,
     * since minOffset is then -height.
     */
    private int peekHeight;
    private boolean hideable;
    private boolean draggable = true;
    private Callback callback;
    private WeakReference<V> viewRef;
    /**
     * Created on the first onLayoutChild; until then both touch methods return false.
     */
    private ViewDragHelper dragHelper;
    /** Top of the collapsed sheet (peekHeight - height, so negative); the expanded top is 0. */
    private int minOffset;
    /**
     * Set by a DOWN outside the sheet, so the rest of that gesture passes through to other views.
     */
    private boolean ignoreEvents;
    /** A state set before the first layout, told to the callback once the sheet is laid out. */
    private boolean pendingStateChange;
    /** The state a settling sheet is moving to. */
    private int settleTarget;

    public TopSheetBehavior() {
    }

    public TopSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> TopSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof TopSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with TopSheetBehavior");
        }
        return (TopSheetBehavior<V>) behavior;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    public void setPeekHeight(int peekHeight) {
        if (this.peekHeight == peekHeight) return;
        // Negative values are clamped to 0. For example, height 600 and peek 100 give minOffset
        // -500. Before the first layout there is no child, and onLayoutChild computes minOffset
        // instead.
        this.peekHeight = Math.max(0, peekHeight);
        V child = viewRef == null ? null : viewRef.get();
        if (child != null) {
            minOffset = this.peekHeight - child.getHeight();
            // Only a collapsed sheet is laid out again, because the expanded top (0) and the
            // hidden top (-height) do not depend on peekHeight.
            if (state == STATE_COLLAPSED) child.requestLayout();
        }
    }

    public boolean isHideable() {
        return hideable;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public int getState() {
        return state;
    }

    /** Moves the sheet to STATE_EXPANDED, STATE_COLLAPSED or (when hideable) STATE_HIDDEN. */
    public void setState(int newState) {
        if (newState == state) return;
        // DRAGGING and SETTLING cannot be requested; they are entered only from touch handling and
        // settle.
        if (newState != STATE_EXPANDED && newState != STATE_COLLAPSED && !(hideable && newState == STATE_HIDDEN)) {
            throw new IllegalArgumentException("Illegal state argument: " + newState);
        }
        // a sheet held by the finger is not pulled back to collapsed: the release decides
        if (state == STATE_DRAGGING && newState == STATE_COLLAPSED) return;
        V child = viewRef == null ? null : viewRef.get();
        if (child == null) {
            // not laid out yet: onLayoutChild places the sheet and tells the callback
            state = newState;
            pendingStateChange = true;
            return;
        }
        settle(child, newState);
    }

    /**
     * For example, with height 600 and peek 100 this gives 0 for expanded, -600 for hidden and
     * -500 for collapsed. Any other target also falls through to minOffset.
     */
    private int topFor(V child, int target) {
        if (target == STATE_EXPANDED) return 0;
        if (target == STATE_HIDDEN) return -child.getHeight();
        return minOffset;
    }

    private void settle(V child, int target) {
        // dragHelper is non-null here because viewRef, which setState checks first, is only set in
        // onLayoutChild after the helper exists. A false return means the sheet is already at the
        // target, so the state jumps straight there without SETTLING.
        if (dragHelper.smoothSlideViewTo(child, child.getLeft(), topFor(child, target))) {
            setStateInternal(STATE_SETTLING);
            settleTarget = target;
            ViewCompat.postOnAnimation(child, new SettleRunnable(child));
        } else {
            setStateInternal(target);
        }
    }

    private void setStateInternal(int newState) {
        // Repeats are dropped, so the callback hears each change once.
        if (state == newState) return;
        state = newState;
        V child = viewRef == null ? null : viewRef.get();
        if (child != null && callback != null) callback.onStateChanged(child, newState);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // a moving sheet keeps its bottom edge (its visible part) where it was
        int savedBottom = child.getBottom();
        parent.onLayoutChild(child, layoutDirection);
        minOffset = peekHeight - child.getHeight();
        int top;
        if (state == STATE_DRAGGING || state == STATE_SETTLING) {
            // The saved bottom is clamped between the lowest allowed top and 0. For example, a new
            // height of 600 with a saved bottom of 300 gives min(-300, 0) = -300, then max(-500,
            // -300) = -300 when peek is 100.
            top = Math.max(hideable ? -child.getHeight() : minOffset, Math.min(savedBottom - child.getHeight(), 0));
        } else {
            top = topFor(child, state);
        }
        // parent.onLayoutChild has just put the child at its normal top, so the child is shifted
        // by the difference.
        ViewCompat.offsetTopAndBottom(child, top - child.getTop());
        if (dragHelper == null) dragHelper = ViewDragHelper.create(parent, dragCallback);
        if (state == STATE_SETTLING && viewRef != null) {
            // the sheet's size changed while it settles: aim at the target's new position
            dragHelper.smoothSlideViewTo(child, child.getLeft(), topFor(child, settleTarget));
        }
        // This must be read before viewRef is replaced; every layout takes a fresh weak reference
        // to the child passed in.
        boolean firstLayout = viewRef == null;
        viewRef = new WeakReference<>(child);
        if (firstLayout && pendingStateChange) {
            pendingStateChange = false;
            // The pending flag is cleared even when no callback is set yet, so a callback set
            // later never hears this state.
            if (callback != null) callback.onStateChanged(child, state);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // A hidden, non-draggable or not yet laid-out sheet passes the whole gesture on, and
        // ignoreEvents also makes onTouchEvent report it unhandled.
        if (!child.isShown() || !draggable || dragHelper == null) {
            ignoreEvents = true;
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            ignoreEvents = !parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The UP or CANCEL of an ignored gesture resets the flag so the next DOWN is judged
            // afresh.
            if (ignoreEvents) {
                ignoreEvents = false;
                return false;
            }
        }
        // Intercepts only once ViewDragHelper decides the gesture is a drag of a view that
        // tryCaptureView accepts.
        return !ignoreEvents && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!child.isShown() || dragHelper == null) return false;
        // CoordinatorLayout hands the DOWN that started a drag over a second time
        if (state == STATE_DRAGGING && event.getActionMasked() == MotionEvent.ACTION_DOWN) return true;
        // With dragging off the helper sees no events, so the sheet stays where it is.
        if (draggable) dragHelper.processTouchEvent(event);
        return !ignoreEvents;
    }

    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Refuses a second capture while a drag is under way, and only the laid-out sheet can
            // be grabbed.
            return draggable && state != STATE_DRAGGING && viewRef != null && viewRef.get() == child;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            dispatchOnSlide(top);
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            // Only the start of a drag is mapped; the end is handled by onViewReleased and
            // SettleRunnable.
            if (dragState == ViewDragHelper.STATE_DRAGGING && draggable) setStateInternal(STATE_DRAGGING);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int target;
            int top = releasedChild.getTop();
            // Positive yvel is a downward fling, which expands even a hideable sheet pulled above
            // its collapsed top. For example, with minOffset -500 a release at rest at -200
            // expands (200 < 300), while a release at -300 collapses (300 > 200). An upward fling
            // collapses.
            if (yvel > 0) {
                target = STATE_EXPANDED;
            } else if (hideable && top < minOffset) {
                target = STATE_HIDDEN;
            } else if (yvel == 0) {
                target = Math.abs(top) < Math.abs(top - minOffset) ? STATE_EXPANDED : STATE_COLLAPSED;
            } else {
                target = STATE_COLLAPSED;
            }
            V child = (V) releasedChild;
            // Uses the release velocity for the slide; false means the sheet is already at the
            // target.
            if (dragHelper.settleCapturedViewAt(releasedChild.getLeft(), topFor(child, target))) {
                setStateInternal(STATE_SETTLING);
                settleTarget = target;
                ViewCompat.postOnAnimation(releasedChild, new SettleRunnable(child));
            } else {
                setStateInternal(target);
            }
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The top stays within [lowest, 0], so the sheet never moves below its expanded
            // position.
            int lowest = hideable ? -child.getHeight() : minOffset;
            return Math.max(lowest, Math.min(top, 0));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // Gives height when hideable, otherwise height - peekHeight; for example 600 - 100 =
            // 500.
            return hideable ? child.getHeight() : -minOffset;
        }
    };

    private void dispatchOnSlide(int top) {
        V child = viewRef == null ? null : viewRef.get();
        if (child == null || callback == null) return;
        // Between minOffset and 0 the offset maps onto 0..1, and below it onto -1..0, because the
        // hidden top is minOffset - peekHeight. With height 600 and peek 100, a top of -250 gives
        // 0.5 and a top of -550 gives -0.5. The zero guards cover a sheet with peek equal to its
        // height and a peek of 0.
        if (top >= minOffset) {
            callback.onSlide(child, minOffset == 0 ? 0f : (float) (top - minOffset) / -minOffset);
        } else {
            callback.onSlide(child, peekHeight == 0 ? -1f : (float) (top - minOffset) / peekHeight);
        }
    }

    private class SettleRunnable implements Runnable {
        private final V view;

        SettleRunnable(V view) {
            this.view = view;
        }

        @Override
        public void run() {
            // Each frame advances the slide one step. If a drag has taken over meanwhile the state
            // is no longer SETTLING, and the old target is not applied.
            if (dragHelper != null && dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this);
            } else if (state == STATE_SETTLING) {
                setStateInternal(settleTarget);
            }
        }
    }
}
