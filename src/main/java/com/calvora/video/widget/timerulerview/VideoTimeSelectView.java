package com.calvora.video.widget.timerulerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvora.video.R;
import com.calvora.video.utils.TimeUtils;

import java.util.Calendar;

/**
 * The day of the playback (today at first): its date between a previous-day and a next-day
 * button. Changing the day reports its first and last second.
 */
public class VideoTimeSelectView extends LinearLayout {

    /**
     * Holds the date text; set again on each setTime.
     */
    private final TextView mTvDate;
    /** local midnight of the shown day, in seconds */
    private long mTime;
    private OnListenTimeChange mListener;

    public VideoTimeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.video_time_select_layout, this, true);
        mTvDate = findViewById(R.id.tv_select_date);
        findViewById(R.id.tv_day_before).setOnClickListener(v -> changeDay(-1));
        findViewById(R.id.tv_day_after).setOnClickListener(v -> changeDay(1));
        // Starts on today's local midnight, converted from milliseconds to seconds.
        setTime(TimeUtils.getTodayStartTime() / 1000);
    }

    /**
     * @param time local midnight of the day to show, in seconds
     */
    public void setTime(long time) {
        // Only this method and changeDay write mTime, and setTime does not notify the listener.
        mTime = time;
        mTvDate.setText(TimeUtils.stampToDateOnlyDate(time * 1000));
    }

    public void setOnListenTimeChange(OnListenTimeChange listener) {
        mListener = listener;
    }

    private void changeDay(int days) {
        Calendar day = Calendar.getInstance();
        // Steps with Calendar in local time, so a day that is 23 or 25 hours long still lands on
        // midnight.
        day.setTimeInMillis(mTime * 1000);
        day.add(Calendar.DAY_OF_MONTH, days);
        setTime(day.getTimeInMillis() / 1000);
        if (mListener != null) {
            // The end is the next midnight minus one second, so on a 24-hour day starting at s the
            // listener gets (s, s + 86399).
            day.add(Calendar.DAY_OF_MONTH, 1);
            mListener.onTimeChange(mTime, day.getTimeInMillis() / 1000 - 1);
        }
    }

    public interface OnListenTimeChange {
        /**
         * @param start first second of the chosen day
         * @param end   last second of the chosen day
         */
        void onTimeChange(long start, long end);
    }
}
