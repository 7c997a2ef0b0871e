package com.garroto.vmssdk.player.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间轴: one day (0-86399 s) at a fixed scale, with hour ticks and the marked intervals (the
 * record spans). Half a screen of space on each side puts the time under the centre of the
 * TimeLineScrollView that scrolls it, so scrolling x pixels means x / pixelPerSecond seconds.
 */
public class TimeLineView extends View {
    private static final int DAY_SECONDS = 24 * 60 * 60;

    /** 1dp per 30 seconds */
    private final float mPixelPerSecond;
    private final List<int[]> mMarkers = new ArrayList<>();
    private final Paint mPaint = new Paint();

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The density divided by 30 gives 1dp per 30 s. At density 3 that is 0.1 px per second.
        mPixelPerSecond = getResources().getDisplayMetrics().density / 30f;
    }

    public float getPixelPerSecond() {
        return mPixelPerSecond;
    }

    /**
     * Width of the whole day in pixels, the farthest the scroll view can move.
     */
    public int getTimeSpanInScreen() {
        // The whole day at this scale, e.g. 86400 × 0.1 = 8640 px at density 3.
        return Math.round(DAY_SECONDS * mPixelPerSecond);
    }

    /**
     * With immediate false, several intervals can be added and drawn on a later invalidate.
     * Intervals are neither sorted nor clipped to the day.
     */
    public void markInterval(int beginSecond, int endSecond, boolean immediate) {
        mMarkers.add(new int[]{beginSecond, endSecond});
        if (immediate) {
            invalidate();
        }
    }

    public void clearMarker() {
        mMarkers.clear();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Adding a full screen width leaves half a screen on each side, so both 0 s and the day's
        // end can scroll under the centre.
        int width = getTimeSpanInScreen() + getResources().getDisplayMetrics().widthPixels;
        setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The left padding that puts second 0 at the screen centre when unscrolled.
        float start = getResources().getDisplayMetrics().widthPixels / 2f;
        int height = getHeight();
        // Intervals are drawn before the ticks, so the ticks stay visible over them.
        mPaint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
        for (int[] marker : mMarkers) {
            canvas.drawRect(start + marker[0] * mPixelPerSecond, 0, start + marker[1] * mPixelPerSecond, height, mPaint);
        }
        mPaint.setColor(Color.GRAY);
        // This gives 25 ticks, so both the 0:00 and the 24:00 edges get one. Each tick covers the
        // lower 40 % of the height.
        for (int hour = 0; hour <= 24; hour++) {
            float x = start + hour * 3600 * mPixelPerSecond;
            canvas.drawLine(x, height * 0.6f, x, height, mPaint);
        }
    }
}
