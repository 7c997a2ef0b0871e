/*
 * Robolectric tests for the playback mode of VideoPlayActivity, opened as live(PLAYBACK, "录像回放").
 * The helpers work out epoch seconds for a day and time with Calendar, enter the day and start
 * time through the date dialog and the start sheet, and then play 东门入口 from the tree. The
 * assertions compare the begin second, pause state and speed of the streams VmsModel lists for the
 * puid with those values, and check the windows, the ruler and the labels.
 */
package com.calvora.video.ui.video.playback;

import static com.calvora.video.VideoRun.click;
import static com.calvora.video.VideoRun.idle;
import static com.calvora.video.VideoRun.idleUntil;
import static com.calvora.video.ui.VideoScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.calvora.video.R;
import com.calvora.video.ui.VideoPlayActivity;
import com.calvora.video.utils.TimeUtils;
import com.calvora.video.utils.UnisTimeUtils;
import com.calvora.video.widget.MonitorWindowView;
import com.calvora.video.widget.WindowGridLayout;
import com.calvora.video.widget.timerulerview.TimeRulerView;
import com.garroto.standin.StreamTask;
import com.garroto.standin.VmsModel;
import com.garroto.vms.Vms;
import com.garroto.vmssdk.service.NotifyService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayBackTest {
    /**
     * EAST_GATE names the tree row and channel, while this puid is the key to the model's streams.
     */
    private static final String EAST_GATE_PUID = Vms.EAST_GATE;

    @Rule
    public final ExternalResource screens = screens();

    /** Yesterday at this time, in seconds. */
    private static long yesterday(int hour, int minute) {
        // For example, yesterday(12, 0) is the epoch second of noon on the previous local day.
        return daysAgo(1, hour, minute);
    }

    private static long daysAgo(int days, int hour, int minute) {
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so one day back from the 1st lands on the
        // last day of the previous month.
        day.add(Calendar.DAY_OF_MONTH, -days);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, minute);
        day.set(Calendar.SECOND, 0);
        // Milliseconds are not zeroed, but the integer division by 1000 drops them, leaving a
        // whole second.
        return day.getTimeInMillis() / 1000;
    }

    /** The day chosen in the date dialog under the date text. */
    private static void pickDay(Activity activity, long seconds) {
        click(activity, R.id.tv_time_date);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(seconds * 1000);
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    /** The start time chosen in the sheet under the start text. */
    private static void pickStart(Activity activity, int hour, int minute) {
        click(activity, R.id.tv_time_second_start);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((NumberPicker) sheet.findViewById(R.id.np_hour)).setValue(hour);
        ((NumberPicker) sheet.findViewById(R.id.np_minute)).setValue(minute);
        sheet.findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    /** The playback screen playing 东门入口 from yesterday 12:00, picked from the tree. */
    private static VideoPlayActivity eastGateYesterday() throws Exception {
        VideoPlayActivity activity = live(PLAYBACK, "录像回放");
        // Only the date of this value is used by pickDay; the hour comes from pickStart.
        pickDay(activity, yesterday(0, 0));
        pickStart(activity, 12, 0);
        playFromTree(activity, EAST_GATE);
        return activity;
    }

    /** Whether the server streams 东门入口's recordings from this second on. */
    private static boolean playsFrom(long begin) {
        // True if any stream of the puid begins at exactly this second.
        return VmsModel.get().streams(EAST_GATE_PUID).stream().anyMatch(stream -> stream.begin == begin);
    }

    private static StreamTask stream() {
        List<StreamTask> streams = VmsModel.get().streams(EAST_GATE_PUID);
        // Exactly one stream must exist, so a stream left over from an earlier play fails here.
        assertEquals(1, streams.size());
        return streams.get(0);
    }

    @Test
    public void recordingsOfTheChosenDayAndTimePlayAndPauseResumeChangeSpeedAndStop() throws Exception {
        VideoPlayActivity activity = eastGateYesterday();
        MonitorWindowView window = windows(activity).get(0);
        assertEquals(StreamTask.Kind.PLAYBACK, stream().kind);
        // The day and start time picked in the helper reach the server as yesterday 12:00.
        assertTrue(playsFrom(yesterday(12, 0)));

        click(activity, R.id.iv_video_start);
        // The window pauses at once, but the stream's paused flag changes asynchronously, hence
        // the wait.
        assertEquals(MonitorWindowView.STATE_PAUSED, window.getState());
        idleUntil(() -> stream().paused());
        click(activity, R.id.iv_video_start);
        idleUntil(() -> !stream().paused());

        click(activity, R.id.cb_video_speed);
        tapInDialog("2x");
        // After picking 2x the stream reports speed exponent 1; normal speed reads 0 in a later
        // test.
        idleUntil(() -> stream().speedExponent() == 1);

        click(activity, R.id.iv_video_stop);
        assertNull(window.getChannel());
        // Stop clears the window's channel at once, and the stream disappears later.
        idleUntil(() -> VmsModel.get().streams(EAST_GATE_PUID).isEmpty());
    }

    @Test
    public void checkedChannelsPlayTheirRecordingsInAFourWindowGrid() throws Exception {
        VideoPlayActivity activity = live(PLAYBACK, "录像回放");
        pickEastChannels(activity, EAST_GATE, EAST_PARK);
        playing(windows(activity), EAST_GATE, EAST_PARK);
        assertEquals(4, ((WindowGridLayout) activity.findViewById(R.id.window_grid)).getWindowCount());
        assertEquals(StreamTask.Kind.PLAYBACK, stream().kind);
    }

    @Test
    public void thePlaybackStopsWhileTheAppIsAwayAndPlaysTheSameDayAgainOnReturn() throws Exception {
        VideoPlayActivity activity = eastGateYesterday();
        controllerOf(activity).pause().stop();
        assertNull(windows(activity).get(0).getChannel());
        // After returning, playback begins at yesterday 00:00, the start of the chosen day, not at
        // the 12:00 picked earlier.
        controllerOf(activity).restart().resume();
        playing(windows(activity), EAST_GATE);
        assertTrue(playsFrom(yesterday(0, 0)));
    }

    @Test
    public void aPlaybackStartedAfterStoppingAllAtDoubleSpeedRunsAndRecordsAtNormalSpeed() throws Exception {
        VideoPlayActivity activity = eastGateYesterday();
        click(activity, R.id.cb_video_speed);
        tapInDialog("2x");
        idleUntil(() -> stream().speedExponent() == 1);
        // Stop-all at 2x must not carry the speed over to the next play.
        click(activity, R.id.iv_video_stop_all);
        click(activity, R.id.tv_channel_pick);
        pick(activity, picker -> tapRow(tab(picker, 0), EAST_GATE, R.id.iv_start));
        MonitorWindowView window = windows(activity).get(0);
        playing(windows(activity), EAST_GATE);
        assertEquals(0, stream().speedExponent());
        click(activity, R.id.cb_record);
        // Recording must start on that normal-speed playback.
        idleUntil(window::isRecording);
    }

    @Test
    public void theRulerRunsWithThePlaybackAndADragOrTheDaySelectorPlaysFromTheChosenTime() throws Exception {
        VideoPlayActivity activity = eastGateYesterday();
        View ruler = activity.findViewById(R.id.time_ruler_view);
        TextView label = activity.findViewById(R.id.tv_time_select);
        // the ruler runs from the query's answer, so it may have moved on while the window started
        Field time = TimeRulerView.class.getDeclaredField("mCurrentTimeMillis");
        time.setAccessible(true);
        // The second 5 s after the ruler's current time is the one the looper reaches after idling
        // 5 s.
        long second = time.getLong(ruler) / 1000 + 5;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Equal start and end points make the swipe a release at the ruler's current time, which
        // the label shows and playback starts from.
        swipe(ruler, 200, 10, 200, 10);
        assertEquals(UnisTimeUtils.stampToSecond(second * 1000), label.getText().toString());
        idleUntil(() -> playsFrom(second));

        // three hours on (120 px an hour) is a gap: it plays from the next recording, at 20:00
        swipe(ruler, 400, 10, 40, 10);
        idleUntil(() -> playsFrom(yesterday(20, 0)));
        playing(windows(activity), EAST_GATE);

        activity.findViewById(R.id.tv_day_before).performClick();
        // The day-before button moves from yesterday to two days ago and plays from that day's
        // midnight.
        idleUntil(() -> playsFrom(daysAgo(2, 0, 0)));
        assertEquals(TimeUtils.stampToDateOnlyDate(daysAgo(2, 0, 0) * 1000), ((TextView) activity.findViewById(R.id.tv_select_date)).getText().toString());
    }

    @Test
    public void aKickOutNoticeStopsThePlaybackAndClosesTheScreen() throws Exception {
        VideoPlayActivity activity = eastGateYesterday();
        // the device runs the notification service the screen started
        ServiceController<NotifyService> service = Robolectric.buildService(NotifyService.class,
                shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
        // Raising E_CU_Kicked for admin must close the screen, show "用户已被删除" and clear the
        // window's channel.
        VmsModel.get().raise("E_CU_Kicked", "admin");
        idleUntil(activity::isFinishing);
        assertEquals("用户已被删除", ShadowToast.getTextOfLatestToast());
        assertNull(windows(activity).get(0).getChannel());
        // The service is destroyed by hand because the test, not the screen, created it.
        service.destroy();
    }
}
