/*
 * Turns the horizontal scroll position of a time line into seconds and reports drag start, each
 * change, and a finish that fires 800 ms after the last scroll or touch release.
 * setOnScrollChangeListener must supply the TimeLineView first, since it provides pixels per
 * second and the scroll limit. jumpToSecond, addTimeSpan and clearAllTimeSpan delegate to that
 * view.
 */
package com.garroto.vmssdk.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 时间轴滚动容器，支持监听滚动事件
 */
public class TimeLineScrollView extends HorizontalScrollView {

    private static final String TAG = "TimeLineScrollView";

    public interface TimeLineScrollChangeListener {
        /**
         * 返回当前停留时间(second)
         */
        void onTimeChanged(int second);

        /**
         * 当拉动开始时
         */
        void onTimeBegin();

        /**
         * 当拉动停止时
         */
        void onTimeFinish(int second);
    }

    /**
     * While null, onScrollChanged skips all conversion and mLineView is not read there.
     */
    TimeLineScrollChangeListener mScrollChangeListener;

    /**
     * True from the first scroll during a touch until the finish runnable runs; keeps onTimeBegin
     * to once per drag.
     */
    private boolean mScrollBegin;

    private boolean mFling;

    private boolean mGuestureBegin;

    private int mCurrentSecond = 0;

    private TimeLineView mLineView;

    public TimeLineScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TimeLineScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineScrollView(Context context) {
        this(context, null);
    }

    public TimeLineScrollChangeListener getScrollChangeListener() {
        return mScrollChangeListener;
    }

    /**
     * 设置滚动事件监听器
     */
    public void setOnScrollChangeListener(TimeLineView lineView, TimeLineScrollChangeListener listener) {
        mScrollChangeListener = listener;
        mLineView = lineView;
        // Clearing the listener also cancels a pending finish callback.
        if (mScrollChangeListener == null)
            removeCallbacks(mScrollFinishDetector);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean ret = super.onTouchEvent(ev);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                mGuestureBegin = true;
                break;
            }
            // Releasing the finger restarts the 800 ms finish timer, so a tap without scrolling
            // still reports onTimeFinish.
            case MotionEvent.ACTION_UP: {
                mGuestureBegin = false;
                removeCallbacks(mScrollFinishDetector);
                postDelayed(mScrollFinishDetector, 800);
                break;
            }
        }
        return ret;
    }

    /**
     * Clears mScrollBegin so the next drag fires onTimeBegin again.
     */
    private Runnable mScrollFinishDetector = new Runnable() {
        @Override
        public void run() {
            mScrollBegin = false;
            if (mScrollChangeListener != null) {
                mScrollChangeListener.onTimeFinish(mCurrentSecond);
            }
        }
    };

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (mScrollChangeListener != null) {
            // onTimeBegin fires only for scrolls while a finger is down, so jumpToSecond alone
            // never triggers it.
            if (mGuestureBegin && !mScrollBegin) {
                mScrollBegin = true;
                mScrollChangeListener.onTimeBegin();
            }

            // 停止位置
            if (l < 0) {
                l = 0;
            } else {
                // Offsets above getTimeSpanInScreen() are capped to it, then divided by pixels per
                // second and rounded; with 2 pixels per second, offset 1001 gives 500.5, rounded
                // to 501.
                int timeSpanInScreen = mLineView.getTimeSpanInScreen();
                l = l > timeSpanInScreen ? timeSpanInScreen : l;
            }
            int second = Math.round(l / mLineView.getPixelPerSecond());
            // 修正23.59.59的错误
            second = second == 86400 ? 86399 : second;
            // Stored for the finish runnable, which reports the last value reached.
            mCurrentSecond = second;
            mScrollChangeListener.onTimeChanged(second);
        }

        // Each scroll during a drag restarts the 800 ms timer, so onTimeFinish comes once the
        // movement, including any fling, has paused that long.
        if (mScrollBegin) {
            if (mScrollChangeListener != null) {
                removeCallbacks(mScrollFinishDetector);
                postDelayed(mScrollFinishDetector, 800);
            }
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        Log.d(TAG, String.format("%d,%d,%s,%s", scrollX, scrollY, String.valueOf(clampedX), String.valueOf(clampedY)));
    }

    @Override
    public void fling(int velocityX) {
        super.fling(velocityX);
        mFling = true;
    }

    /**
     * 根据时间（秒）跳转
     * 当animate = true,将回调onTimeFinish事件
     */
    public void jumpToSecond(int second, boolean animate) {
        // scrollTo reaches onScrollChanged when the offset changes, which reports onTimeChanged;
        // animate only decides whether onTimeFinish follows 800 ms later.
        this.scrollTo(Math.round(second * mLineView.getPixelPerSecond()), 0);
        if (mScrollChangeListener != null && animate) {
            removeCallbacks(mScrollFinishDetector);
            postDelayed(mScrollFinishDetector, 800);
        }
    }

    public void addTimeSpan(int beginSecond, int endSecond, boolean immediate) {
        mLineView.markInterval(beginSecond, endSecond, immediate);
    }

    public void clearAllTimeSpan() {
        mLineView.clearMarker();
    }

    /**
     * Scrolls to second 0 without a finish callback, then clears markers.
     */
    public void reset() {
        jumpToSecond(0, false);
        clearAllTimeSpan();
    }

}
