/*
 * The scrolling is a Runnable that moves the list by STEP_PX and then reposts itself on the
 * main-thread Handler every FRAME_MILLIS. It keeps running until start clears it or the view is
 * detached.
 */
package com.talnobex.cn.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that, once started, scrolls itself slowly along its layout direction.
 */
public class AutoPollRecyclerView extends RecyclerView {

    /**
     * About 62 steps a second, which at STEP_PX gives roughly 125 px per second.
     */
    private static final long FRAME_MILLIS = 16;
    private static final int STEP_PX = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // Scrolls both axes; RecyclerView only moves along the axes its layout manager can
            // scroll.
            scrollBy(STEP_PX, STEP_PX);
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts (or restarts) the scrolling. */
    public void start() {
        // Removing any queued poll first keeps a single loop running, so repeated start calls do
        // not speed up the scrolling.
        handler.removeCallbacks(poll);
        handler.postDelayed(poll, FRAME_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop once the view leaves the window, so the handler no longer keeps posting
        // scroll steps to it.
        handler.removeCallbacks(poll);
        super.onDetachedFromWindow();
    }
}
