/*
 * Robolectric tests drive the live screen of VideoPlayActivity through the VideoScreens and
 * VideoRun helpers: opening it, picking channels from the tree, tapping controls and swiping the
 * grid. Each test then checks the MonitorWindowView windows (state, channel, stream type,
 * recording, sound) and what VmsModel records for the camera (PTZ action, preset, preset names).
 * Most tests start from live() or from eastGate(), which also plays 东门入口 from the tree. Every test
 * runs inside the ExternalResource that screens() returns.
 */
package com.calvora.video.ui.video.monitor;

import static com.calvora.video.VideoRun.click;
import static com.calvora.video.VideoRun.idle;
import static com.calvora.video.VideoRun.idleUntil;
import static com.calvora.video.ui.VideoScreens.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.calvora.video.base.StorageConstant;
import com.garroto.standin.VmsModel;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvora.video.R;
import com.calvora.video.manager.ChannelListManager;
import com.calvora.video.ui.VideoPlayActivity;
import com.calvora.video.widget.MonitorWindowView;
import com.calvora.video.widget.WindowGridLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
    /**
     * JUnit runs this rule's before and after steps around every test; their body comes from
     * VideoScreens.screens().
     */
    @Rule
    public final ExternalResource screens = screens();

    @Test
    public void channelPickedFromTheTreePlaysInTheSelectedWindowAndKeepsTheScreenOn() throws Exception {
        VideoPlayActivity activity = eastGate();
        // FLAG_KEEP_SCREEN_ON is one bit of the window flags, so a non-zero AND means the bit is
        // set while a channel plays.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        click(activity, R.id.iv_video_stop_all);
        // After stop-all the same AND gives 0, so the keep-on bit follows whether anything is
        // playing.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void whatAStoppedPlayerStillDeliversLeavesTheWindowFreeForTheNextPlay() throws Exception {
        VideoPlayActivity activity = eastGate();
        MonitorWindowView window = windows(activity).get(0);
        // The player is captured before the stop so that a callback can still be delivered from it
        // after the window has let it go.
        com.garroto.vmssdk.player.MediaPlayer stopped = window.mMediaPlayer;
        click(activity, R.id.iv_video_stop_all);
        // its "playing" was queued before the stop
        window.onInfo(stopped, 5, 0);
        // A callback from the old player must not pull the window out of idle, or the next play
        // would find it busy.
        assertEquals(MonitorWindowView.STATE_IDLE, window.getState());
        // the tree stays open where it was
        click(activity, R.id.tv_channel_pick);
        // Tapping the start icon on the 东门入口 row of the first tab plays the channel again in the
        // freed window.
        pick(activity, picker -> tapRow(tab(picker, 0), EAST_GATE, R.id.iv_start));
        playing(windows(activity), EAST_GATE);
    }

    @Test
    public void checkedChannelsFillAFourWindowGridAndTheCountSheetAndSwipesChangeIt() throws Exception {
        VideoPlayActivity activity = live();
        pickEastChannels(activity, EAST_GATE, EAST_PARK);
        List<MonitorWindowView> windows = windows(activity);
        playing(windows, EAST_GATE, EAST_PARK);
        WindowGridLayout grid = activity.findViewById(R.id.window_grid);
        // Two checked channels give a four-window grid, so each cell is half the grid width (two
        // columns).
        assertEquals(4, grid.getWindowCount());
        assertEquals("4分屏", ((TextView) activity.findViewById(R.id.cb_window_count)).getText().toString());
        assertEquals(grid.getWidth() / 2, grid.getChildAt(0).getWidth());

        click(activity, R.id.cb_window_count);
        // Picking "9分屏" in the sheet gives three columns, so a cell is one third of the width.
        tapInDialog("9分屏");
        assertEquals(grid.getWidth() / 3, grid.getChildAt(0).getWidth());
        click(activity, R.id.cb_window_count);
        tapInDialog("1分屏");
        // With "1分屏" the single cell fills the whole grid width.
        assertEquals(grid.getWidth(), grid.getChildAt(0).getWidth());
        // A right-to-left swipe at y 20, from 80% to 20% of the width, moves the selection to the
        // next child, index 1.
        swipe(grid, grid.getWidth() * 0.8f, 20, grid.getWidth() * 0.2f, 20);
        assertSame(grid.getChildAt(1), grid.getSelectedChild());
    }

    @Test
    public void oneCheckedChannelPlaysInTheWindowShownAndSelected() throws Exception {
        VideoPlayActivity activity = live();
        WindowGridLayout grid = activity.findViewById(R.id.window_grid);
        View second = grid.getChildAt(1);
        // Start and end are the same point, 10 px inside the second window, so the swipe acts as a
        // tap that selects it.
        swipe(grid, second.getLeft() + 10, second.getTop() + 10, second.getLeft() + 10, second.getTop() + 10);
        assertSame(second, grid.getSelectedChild());

        pickEastChannels(activity, EAST_GATE);
        playing(windows(activity), EAST_GATE);
        // One checked channel makes the grid fall back to a single window, whatever window was
        // selected before.
        assertEquals(1, grid.getWindowCount());
        assertSame(grid.getChildAt(0), grid.getSelectedChild());
        // scrollX equal to the first child's left means that first child is the window scrolled
        // into view.
        assertEquals(grid.getScrollX(), grid.getChildAt(0).getLeft());
    }

    @Test
    public void draggingAWindowOntoAnotherSwapsThemAndDraggingItAboveTheGridRemovesIt() throws Exception {
        VideoPlayActivity activity = live();
        pickEastChannels(activity, EAST_GATE, EAST_PARK);
        List<MonitorWindowView> windows = windows(activity);
        playing(windows, EAST_GATE, EAST_PARK);
        WindowGridLayout grid = activity.findViewById(R.id.window_grid);
        View gate = grid.getChildAt(0);
        // w and h are the size of one cell in the 2×2 grid.
        int w = grid.getWidth() / 2, h = grid.getHeight() / 2;
        // The drag runs from the centre of cell 0 (w/2, h/2) to the centre of cell 1 (1.5w, h/2),
        // so the two windows swap and gate now starts at x = w.
        swipe(grid, w / 2f, h / 2f, w * 1.5f, h / 2f);
        assertSame(gate, grid.getChildAt(1));
        assertEquals(w, gate.getLeft());

        // Ending at y = -h drops the window above the grid's top edge, which removes its channel
        // instead of swapping.
        swipe(grid, w * 1.5f, h / 2f, w * 1.5f, -h);
        // The list was read before the swap, so index 0 is still the 东门入口 window; it is now idle
        // with no channel while 东门停车场 keeps playing.
        assertEquals(MonitorWindowView.STATE_IDLE, windows.get(0).getState());
        assertNull(windows.get(0).getChannel());
        assertEquals(EAST_PARK, windows.get(1).getChannel().getName());
        // The emptied window shows its add-channel icon again.
        assertEquals(View.VISIBLE, gate.findViewById(R.id.iv_add_channel).getVisibility());
    }

    @Test
    public void whatPlayedComesBackWhenTheScreenIsOpenedAgainOrTheAppReturns() throws Exception {
        VideoPlayActivity activity = live();
        pickEastChannels(activity, EAST_GATE, EAST_PARK);
        playing(windows(activity), EAST_GATE, EAST_PARK);
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
        // close() from VideoScreens ends the finished screen before a new one is opened.
        close();

        // Reopening the preview screen gives a new activity, which must restore the two channels
        // that were playing.
        VideoPlayActivity again = open(PREVIEW, "实时视频").get();
        List<MonitorWindowView> windows = windows(again);
        playing(windows, EAST_GATE, EAST_PARK);
        // Stopping the activity drops the window's channel, and restarting it plays both channels
        // again.
        controllerOf(again).pause().stop();
        assertNull(windows.get(0).getChannel());
        controllerOf(again).restart().resume();
        playing(windows, EAST_GATE, EAST_PARK);
    }

    /** The live screen playing 东门入口 (a dome with PTZ and presets) picked from the tree. */
    private static VideoPlayActivity eastGate() throws Exception {
        VideoPlayActivity activity = live();
        playFromTree(activity, EAST_GATE);
        return activity;
    }

    @Test
    public void snapshotRecordingAndSoundActOnTheSelectedWindow() throws Exception {
        // Storage permissions are granted first so that capture and record do not stop at a
        // permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        VideoPlayActivity activity = eastGate();
        MonitorWindowView window = windows(activity).get(0);
        // Files are counted beforehand so the assertions check for exactly one new file each,
        // whatever earlier tests left behind.
        int images = files(StorageConstant.IMAGE_DIR), videos = files(StorageConstant.VIDEO_DIR);
        click(activity, R.id.cb_capture);
        // The capture box stays checked until the snapshot has been answered.
        idleUntil(() -> !((CheckBox) activity.findViewById(R.id.cb_capture)).isChecked());
        assertEquals(activity.getString(R.string.vms_capture_success), ShadowToast.getTextOfLatestToast());
        assertEquals(images + 1, files(StorageConstant.IMAGE_DIR));

        click(activity, R.id.cb_record);
        idleUntil(window::isRecording);
        // The main looper is moved on three seconds so the recording has some length before it is
        // stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // the device's media parser reads the recording's length and size
        DataSource recording = DataSource.toDataSource(app(), Uri.fromFile(window.getFile()));
        // Metadata of 3000 ms and 640×360 is registered for this file's DataSource before the
        // stop, because stopping is what reads it.
        ShadowMediaMetadataRetriever.addMetadata(recording, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(recording, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(recording, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        click(activity, R.id.cb_record);
        assertEquals(activity.getString(R.string.vms_record_success), ShadowToast.getTextOfLatestToast());
        assertEquals(videos + 1, files(StorageConstant.VIDEO_DIR));

        click(activity, R.id.cb_audio);
        assertTrue(window.isAudioEnable());
        assertEquals("打开声音", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ptzArrowsLensAndPresetsCommandTheDome() throws Exception {
        VideoPlayActivity activity = eastGate();
        // The first channel in the model is the dome that the tree row plays; its ptzAction holds
        // the command last sent, and null once it is stopped.
        VmsModel.Chan dome = VmsModel.get().channels.get(0);
        click(activity, R.id.cb_ptz_control);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_ptz_control).getVisibility());
        View up = activity.findViewById(R.id.img_ptz_up);
        // Holding the arrow down sends "UP@7", and releasing it must clear the action.
        press(up, MotionEvent.ACTION_DOWN);
        idleUntil(() -> "UP@7".equals(dome.ptzAction));
        press(up, MotionEvent.ACTION_UP);
        idleUntil(() -> dome.ptzAction == null);

        // In focus mode the plus button sends "FOCUS_FAR@6" while held.
        click(activity, R.id.cb_focus);
        press(activity.findViewById(R.id.iv_plus_portrait), MotionEvent.ACTION_DOWN);
        idleUntil(() -> "FOCUS_FAR@6".equals(dome.ptzAction));
        press(activity.findViewById(R.id.iv_plus_portrait), MotionEvent.ACTION_UP);
        idleUntil(() -> dome.ptzAction == null);

        click(activity, R.id.cb_preset);
        // The preset dialog fills its list asynchronously, so the test waits until "停车场" shows in
        // it.
        idleUntil(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "停车场") != null);
        Dialog presets = ShadowDialog.getLatestDialog();
        presets.findViewById(R.id.tv_invoking).performClick();
        idle();
        // Invoking the selected preset moves the dome to preset 1.
        idleUntil(() -> dome.atPreset == 1);
        presets.findViewById(R.id.tv_setting).performClick();
        idle();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_preset_name)).setText("东门岗亭");
        name.findViewById(R.id.tv_positive).performClick();
        // The name entered in the setting dialog is stored under key 3 of the dome's presets.
        idleUntil(() -> "东门岗亭".equals(dome.presets.get(3)));
    }

    private static int files(String dir) {
        // File.list returns null when the folder does not exist yet, which counts as zero files.
        String[] names = new File(dir).list();
        return names == null ? 0 : names.length;
    }

    private static void press(View view, int action) {
        // The event is at (5, 5) with down and event time 0; idle() then runs the posted work so
        // the command is sent before the test checks it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
        idle();
    }

    @Test
    public void sharpnessSheetSwitchesTheSelectedWindowToTheMainStream() throws Exception {
        VideoPlayActivity activity = eastGate();
        MonitorWindowView window = windows(activity).get(0);
        click(activity, R.id.cb_stream_type);
        tapInDialog("高清");
        // Picking "高清" switches the selected window to the primary stream, the label shows it, and
        // the window must play 东门入口 again afterwards.
        assertEquals(MonitorWindowView.STREAM_PRIMARY, window.getStreamType());
        assertEquals("高清", ((TextView) activity.findViewById(R.id.cb_stream_type)).getText().toString());
        playing(windows(activity), EAST_GATE);
    }
}
