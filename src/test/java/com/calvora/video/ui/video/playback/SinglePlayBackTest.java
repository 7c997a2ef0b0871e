package com.calvora.video.ui.video.playback;

import static com.calvora.video.VideoRun.EAST_GATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.calvora.video.R;
import com.calvora.video.VideoRun;
import com.calvora.video.utils.TimeUtils;
import com.calvora.video.widget.MonitorWindowView;
import com.garroto.standin.StreamTask;
import com.garroto.standin.VmsModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

/** Playback a page opens for one channel, from the map or from an alarm (H5Presenter → SinglePlayBackActivity). */
@RunWith(RobolectricTestRunner.class)
public class SinglePlayBackTest {
    private ActivityController<SinglePlayBackActivity> controller;
    private SinglePlayBackActivity activity;

    /** Yesterday at this time of day, local, in milliseconds. */
    private static long yesterday(int hour, int minute) {
        Calendar time = Calendar.getInstance();
        // The day is stepped back before the fields are set, and seconds and milliseconds are
        // cleared. So yesterday(8, 5) is exactly 08:05:00.000 of the previous local day, and
        // dividing by 1000 gives the whole seconds that served().begin is compared with.
        time.add(Calendar.DAY_OF_MONTH, -1);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return time.getTimeInMillis();
    }

    /** The screen as the alarm's page call opens it: the channel and the alarm time ("query_time", ms). */
    private MonitorWindowView openAlarm(long alarm) throws InterruptedException {
        // The screen is opened only after login returns null, the value these tests take as
        // success.
        assertNull(VideoRun.login("admin", "admin123"));
        Bundle extras = new Bundle();
        // The channel goes in as a Serializable under "channel", and the alarm time goes in as a
        // decimal string of milliseconds under "query_time".
        extras.putSerializable("channel", VideoRun.alarmChannel(EAST_GATE, 0, alarm));
        extras.putString("query_time", String.valueOf(alarm));
        controller = VideoRun.open(SinglePlayBackActivity.class, extras);
        activity = controller.get();
        return VideoRun.playing(activity);
    }

    @After
    public void close() {
        // The controller stays null when a test fails before opening the screen, for example on
        // the login assertion, so there is nothing to tear down.
        if (controller != null) {
            // The activity is taken through pause, stop and destroy in lifecycle order, so its
            // onPause and onStop code runs before destruction.
            controller.pause().stop().destroy();
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private StreamTask served() {
        // get(0) throws when no stream is served, so waits that can see an empty list check
        // isEmpty first.
        return VmsModel.get().streams(EAST_GATE).get(0);
    }

    private DialogFragment dialog(String tag) {
        // Dialogs are found by tag in the child fragment manager of the activity's first fragment,
        // not in the activity's own manager, because that fragment is the one that shows them.
        Fragment screen = activity.getSupportFragmentManager().getFragments().get(0);
        return (DialogFragment) screen.getChildFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void alarmPlaysFromTenSecondsBefore() throws Exception {
        // An alarm at 08:05:00 should show a start of 08:04:50 and a stream beginning at alarm /
        // 1000 - 10 seconds, which is ten seconds earlier. The end time stays at the last second
        // of the day.
        long alarm = yesterday(8, 5);
        MonitorWindowView window = openAlarm(alarm);
        assertEquals(TimeUtils.stampToDateOnlyDate(alarm), text(R.id.tv_time_date));
        assertEquals("08:04:50", text(R.id.tv_time_second_start));
        assertEquals("23:59:59", text(R.id.tv_time_second_end));
        assertEquals(StreamTask.Kind.PLAYBACK, served().kind);
        assertEquals(alarm / 1000 - 10, served().begin);
        assertEquals(alarm / 1000 - 10, window.getQueryStartTime());
    }

    @Test
    public void mapOpensTodayAndTheDayAndStartCanBeChosen() throws Exception {
        assertNull(VideoRun.login("admin", "admin123"));
        Bundle extras = new Bundle();
        extras.putSerializable("channel", VideoRun.channel(EAST_GATE, 0));
        controller = VideoRun.open(SinglePlayBackActivity.class, extras);
        activity = controller.get();
        // Without "query_time" the screen shows today's date and starts at midnight.
        assertEquals(TimeUtils.stampToDateOnlyDate(System.currentTimeMillis()), text(R.id.tv_time_date));
        assertEquals("00:00:00", text(R.id.tv_time_second_start));
        VideoRun.click(activity, R.id.tv_time_date);
        DatePicker picker = dialog("TimePickDialog").getDialog().findViewById(R.id.date_picker);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(yesterday(0, 0));
        // Calendar.MONTH is zero-based, as DatePicker.updateDate expects, so the fields pass
        // through unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog("TimePickDialog").getDialog().findViewById(R.id.tv_confirm).performClick();
        MonitorWindowView window = VideoRun.playing(activity);
        assertEquals(TimeUtils.stampToDateOnlyDate(yesterday(0, 0)), text(R.id.tv_time_date));
        // After the day is confirmed, the served stream begins at yesterday's midnight, in
        // seconds.
        assertEquals(yesterday(0, 0) / 1000, served().begin);
        VideoRun.click(activity, R.id.tv_time_second_start);
        ((NumberPicker) dialog("BottomTimePickerFragment").getDialog().findViewById(R.id.np_hour)).setValue(12);
        dialog("BottomTimePickerFragment").getDialog().findViewById(R.id.tv_confirm).performClick();
        // Both conditions are checked so that served() is never called while the stream list is
        // empty. The wait ends only when the served begin is 12:00:00 yesterday, after only the
        // hour picker was set to 12.
        VideoRun.idleUntil(() -> !VmsModel.get().streams(EAST_GATE).isEmpty() && served().begin == yesterday(12, 0) / 1000);
        assertEquals("12:00:00", text(R.id.tv_time_second_start));
        // The window fetched before the time change must reach STATE_PLAYING again.
        VideoRun.idleUntil(() -> window.getState() == MonitorWindowView.STATE_PLAYING);
    }

    @Test
    public void pauseResumeSpeedAndStop() throws Exception {
        MonitorWindowView window = openAlarm(yesterday(20, 0));
        VideoRun.click(activity, R.id.iv_video_start);
        // The window reports STATE_PAUSED straight after the click. The served stream's paused
        // flag is seen only after the looper is idled, on the next line.
        assertEquals(MonitorWindowView.STATE_PAUSED, window.getState());
        VideoRun.idleUntil(() -> served().paused());
        VideoRun.click(activity, R.id.iv_video_start);
        VideoRun.idleUntil(() -> !served().paused());
        VideoRun.click(activity, R.id.cb_video_speed);
        VideoRun.clickInDialog("2x");
        assertEquals("2x", text(R.id.cb_video_speed));
        // Choosing 2x shows up on the served stream as speedExponent 1, since 2 = 2^1. The speed
        // radio group follows the choice.
        VideoRun.idleUntil(() -> served().speedExponent() == 1);
        RadioGroup speeds = activity.findViewById(R.id.rg_video_speed);
        assertEquals(R.id.rb_speed_2x, speeds.getCheckedRadioButtonId());
        VideoRun.click(activity, R.id.iv_video_stop);
        // Stop removes the served stream, puts the speed group back to 1x and disables the start
        // button.
        assertTrue(VmsModel.get().streams(EAST_GATE).isEmpty());
        assertEquals(R.id.rb_speed_1x, speeds.getCheckedRadioButtonId());
        assertFalse(activity.findViewById(R.id.iv_video_start).isEnabled());
    }
}
