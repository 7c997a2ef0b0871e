/*
 * Places everything relative to mCurrentTimeMillis. xOf turns a time into a pixel offset from the
 * centre, and onDraw uses it for the file spans, the ten-minute ticks with labelled hours, and the
 * centre line. A drag shifts the time against the finger, and the release clamps it into
 * mStartTimeMillis..rangeEnd() and reports the outcome. The mTick runnable, posted on the view's
 * own queue, adds one second per tick while running; it is paused on touch-down and resumed on
 * release.
 */
package com.calvora.video.widget.timerulerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garroto.vmssdk.Model.VideoFileInfo;
import com.calvora.video.R;
import com.calvora.video.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A day's time ruler under the playback windows: the current time sits at the centre line, the
 * recorded spans are drawn as bars, and a drag moves the time within the day of the range start.
 * Once set running it moves on a second at a time. Times are in milliseconds unless named seconds.
 */
public class TimeRulerView extends View {

    /**
     * 86,400,000 ms, so DAY / 24 * 6 below is six hours.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    /** one hour of the ruler is this wide */
    private final float mPixelsPerSecond = ScreenUtils.dp2px(120) / 3600f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long mCurrentTimeMillis;
    private long mStartTimeMillis;
    private List<VideoFileInfo> mTimeSlots = new ArrayList<>();
    private OnBarMoveListener mListener;
    private boolean mCanMove;
    private boolean mRunning;
    private float mLastX;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Each tick adds one second to the shown time and posts itself again, so it keeps
            // running until removeCallbacks.
            mCurrentTimeMillis += 1000;
            invalidate();
            if (mListener != null) {
                mListener.onPlayingTime((int) (mCurrentTimeMillis / 1000));
            }
            postDelayed(this, 1000);
        }
    };

    public TimeRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(ScreenUtils.dp2px(10));
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        mCurrentTimeMillis = currentTimeMillis;
        invalidate();
    }

    public void setOnBarMoveListener(OnBarMoveListener listener) {
        mListener = listener;
    }

    /**
     * The recorded files, and the start (seconds) of the range the ruler may be dragged in: that
     * moment up to the end of its day.
     */
    public void setTimeSlots(List<VideoFileInfo> timeSlots, long startSeconds) {
        // setVedioTimeSlot turns a null list into an empty one, so onDraw can iterate without a
        // check.
        setVedioTimeSlot(timeSlots);
        mStartTimeMillis = startSeconds * 1000;
    }

    public void setVedioTimeSlot(List<VideoFileInfo> timeSlots) {
        mTimeSlots = timeSlots == null ? new ArrayList<>() : timeSlots;
    }

    public void openMove() {
        mCanMove = true;
    }

    /**
     * Locks the ruler and stops it running.
     */
    public void closeMove() {
        mCanMove = false;
        mRunning = false;
        removeCallbacks(mTick);
    }

    /**
     * Lets the ruler run, a second a second, reporting each tick.
     */
    public void setContinueTime() {
        mRunning = true;
        // Removing first keeps a single pending tick when this is called repeatedly.
        removeCallbacks(mTick);
        postDelayed(mTick, 1000);
    }

    /**
     * Local 23:59:59.000 on the day of the range start, which is the latest time a release may
     * leave.
     */
    private long rangeEnd() {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(mStartTimeMillis);
        day.set(Calendar.HOUR_OF_DAY, 23);
        day.set(Calendar.MINUTE, 59);
        day.set(Calendar.SECOND, 59);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    private float xOf(long timeMillis) {
        // Example at density 2: 120 dp is 240 px per hour, so a time 30 minutes after the current
        // one lands 120 px right of centre.
        return getWidth() / 2f + (timeMillis - mCurrentTimeMillis) / 1000f * mPixelsPerSecond;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.ruler_background_color));
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.ruler_part_color));
        for (VideoFileInfo slot : mTimeSlots) {
            // File times are in seconds and are scaled to milliseconds; the bars fill the lower
            // half of the view.
            canvas.drawRect(xOf(slot.getBeginTime() * 1000), height / 2f, xOf(slot.getEndTime() * 1000), height, mPaint);
        }
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_secondary));
        // Rounds down to a multiple of ten minutes since the epoch, then steps back six hours so
        // the ticks begin six hours before the centre.
        long firstHour = mCurrentTimeMillis - mCurrentTimeMillis % (600 * 1000) - DAY / 24 * 6;
        for (long mark = firstHour; xOf(mark) < getWidth(); mark += 600 * 1000) {
            Calendar time = Calendar.getInstance();
            time.setTimeInMillis(mark);
            // Marks on minute 0 are hours, drawn a third of the height tall and labelled; other
            // marks are a sixth of the height.
            boolean hour = time.get(Calendar.MINUTE) == 0;
            canvas.drawLine(xOf(mark), 0, xOf(mark), height / (hour ? 3f : 6f), mPaint);
            if (hour) {
                canvas.drawText(String.format("%02d:00", time.get(Calendar.HOUR_OF_DAY)), xOf(mark) + 4, height / 3f, mPaint);
            }
        }
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.ruler_clip_indicator_color));
        canvas.drawRect(getWidth() / 2f - 1, 0, getWidth() / 2f + 1, height, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                if (mListener != null) {
                    mListener.onDragBar(mCanMove, mCurrentTimeMillis);
                }
                if (mCanMove) {
                    removeCallbacks(mTick);
                }
                // Returning false while locked declines the gesture, so the later MOVE and UP
                // events don't arrive here.
                return mCanMove;
            case MotionEvent.ACTION_MOVE:
                // Dragging right goes back in time: 24 px at 240 px per hour subtracts 360,000 ms,
                // which is six minutes.
                mCurrentTimeMillis -= (long) ((event.getX() - mLastX) / mPixelsPerSecond * 1000);
                mLastX = event.getX();
                invalidate();
                if (mListener != null) {
                    mListener.onBarMoving(mCurrentTimeMillis);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The time isn't clamped during the drag, only here on release; with a listener
                // set, exactly one of the three callbacks fires.
                if (mCurrentTimeMillis < mStartTimeMillis) {
                    setCurrentTimeMillis(mStartTimeMillis);
                    if (mListener != null) {
                        mListener.onMoveExceedStartTime(mStartTimeMillis);
                    }
                } else if (mCurrentTimeMillis > rangeEnd()) {
                    setCurrentTimeMillis(rangeEnd());
                    if (mListener != null) {
                        mListener.onMoveExceedEndTime(rangeEnd());
                    }
                } else if (mListener != null) {
                    mListener.onBarMoveFinish(mCurrentTimeMillis);
                }
                // Restarts the tick that touch-down removed, one second after release.
                if (mRunning) {
                    postDelayed(mTick, 1000);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending tick so the view stops posting to itself once detached.
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
