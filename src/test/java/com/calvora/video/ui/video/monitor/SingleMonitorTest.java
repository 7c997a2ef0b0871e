/*
 * Robolectric tests for SingleMonitorActivity, which gets one channel as the serializable
 * "channel" extra and plays it in one MonitorWindowView. open() logs in, starts the activity with
 * that extra and waits until the window plays; the @After close() then pauses, stops and destroys
 * whatever open() built. The tests tap the screen's buttons and check the window, the toasts, the
 * streams VmsModel lists for the puid, and the PTZ action and presets VmsModel keeps for 东门入口's
 * channel 0. Preset dialogs are reached as dialog fragments by tag, through the screen fragment's
 * child fragment manager.
 */
package com.calvora.video.ui.video.monitor;

import static com.calvora.video.VideoRun.EAST_GATE;
import static com.calvora.video.VideoRun.WEST_GATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.calvora.video.R;
import com.calvora.video.VideoRun;
import com.calvora.video.base.StorageConstant;
import com.calvora.video.utils.PreferencesUtils;
import com.calvora.video.widget.MonitorWindowView;
import com.calvora.video.widget.WheelView;
import com.garroto.standin.StreamTask;
import com.garroto.standin.VmsModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** The live view a page opens for one channel (H5Presenter.queryLineVideo → SingleMonitorActivity). */
@RunWith(RobolectricTestRunner.class)
public class SingleMonitorTest {
    /**
     * The application context, used to grant permissions and to save the capture mode preference.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * controller, activity and window stay null until open() runs; close() checks controller for
     * that case.
     */
    private ActivityController<SingleMonitorActivity> controller;
    private SingleMonitorActivity activity;
    private MonitorWindowView window;

    private void open(String puid) throws InterruptedException {
        // login must return null here; any other result fails the test before the screen opens.
        assertNull(VideoRun.login("admin", "admin123"));
        Bundle extras = new Bundle();
        // The extra carries channel index 0 of the given puid.
        extras.putSerializable("channel", VideoRun.channel(puid, 0));
        controller = VideoRun.open(SingleMonitorActivity.class, extras);
        activity = controller.get();
        // VideoRun.playing waits for the screen's window to play and returns it for the
        // assertions.
        window = VideoRun.playing(activity);
    }

    @After
    public void close() {
        // A test that fails before open() leaves controller null, so there is nothing to tear
        // down.
        if (controller != null) {
            // The controller runs through pause, stop and destroy in lifecycle order, which also
            // ends the window's stream.
            controller.pause().stop().destroy();
        }
    }

    private VmsModel.Chan camera() {
        // Always 东门入口 channel 0, read fresh on each call so the lambdas passed to idleUntil see
        // the latest ptzAction and presets.
        return VmsModel.get().chan(EAST_GATE, 0);
    }

    private static void touch(View view, int action) {
        // A touch at (10, 10) with times 0; idle() runs the work it posts before the caller checks
        // the camera.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        VideoRun.idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pageOpensTheChannelLiveAndStopEndsIt() throws Exception {
        open(EAST_GATE);
        assertEquals("东门入口", text(R.id.channel_name));
        // Opening the page starts exactly a LIVE stream for the channel.
        assertEquals(StreamTask.Kind.LIVE, VmsModel.get().streams(EAST_GATE).get(0).kind);
        VideoRun.click(activity, R.id.iv_video_stop);
        // Stop removes every stream of the puid and disables the stop button, so it cannot be
        // pressed twice.
        assertTrue(VmsModel.get().streams(EAST_GATE).isEmpty());
        assertFalse(activity.findViewById(R.id.iv_video_stop).isEnabled());
    }

    @Test
    public void sharpnessSheetAndRadiosSwitchTheStream() throws Exception {
        open(EAST_GATE);
        // The page opens on the auxiliary stream.
        assertEquals(MonitorWindowView.STREAM_AUXILIARY, window.getStreamType());
        VideoRun.click(activity, R.id.cb_stream_type);
        VideoRun.clickInDialog("高清");
        // Switching restarts the play, so the test waits for PLAYING before reading the stream
        // type.
        VideoRun.idleUntil(() -> window.getState() == MonitorWindowView.STATE_PLAYING);
        assertEquals(MonitorWindowView.STREAM_PRIMARY, window.getStreamType());
        assertEquals("高清", text(R.id.cb_stream_type));
        // Only one stream is left after the switch, so the auxiliary one was closed rather than
        // kept next to the primary.
        assertEquals(1, VmsModel.get().streams(EAST_GATE).size());
        // The 流畅 radio switches back without the sheet, and the label follows it.
        VideoRun.click(activity, R.id.rb_source_fluency);
        assertEquals(MonitorWindowView.STREAM_AUXILIARY, window.getStreamType());
        assertEquals("流畅", text(R.id.cb_stream_type));
    }

    @Test
    public void captureTakesTheBurstOfTheCaptureMode() throws Exception {
        open(EAST_GATE);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Capture mode 3, saved in preferences before the tap, should yield a burst of three
        // snapshots.
        PreferencesUtils.saveInt(app, "capture_mode", 3);
        // the folder is named once per run: an earlier test's snapshots have the names (times) this one's get
        File dir = new File(StorageConstant.IMAGE_DIR);
        File[] earlier = dir.listFiles();
        // listFiles returns null when the folder is missing, which is treated as no files.
        for (File file : earlier == null ? new File[0] : earlier) {
            file.delete();
        }
        CheckBox capture = activity.findViewById(R.id.cb_capture);
        VideoRun.click(activity, R.id.cb_capture);
        // the box stays checked while the burst is taken, and the snapshot's answer clears it
        VideoRun.idleUntil(() -> !capture.isChecked());
        assertEquals("抓图成功", VideoRun.toast());
        // Three files in a folder emptied just before means exactly one burst of three.
        assertEquals(3, dir.list().length);
    }

    @Test
    public void recordingIsTimedAndKept() throws Exception {
        open(EAST_GATE);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        VideoRun.click(activity, R.id.cb_record);
        // The wait ends only once the timer has started and the label reads one second.
        VideoRun.idleUntil(() -> window.isTimerTaskStart() && "00:00:01".equals(text(R.id.tv_record_time)));
        File file = window.getFile();
        // Recordings go straight into StorageConstant.VIDEO_DIR.
        assertEquals(new File(StorageConstant.VIDEO_DIR), file.getParentFile());
        // what the device's media scanner reads from a valid mp4
        DataSource source = DataSource.toDataSource(app, Uri.fromFile(file));
        // Metadata of 2000 ms at 640×360 is registered before stopping, because stopping is when
        // it is read.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        VideoRun.click(activity, R.id.cb_record);
        assertEquals("录像已保存", VideoRun.toast());
        // The kept file is non-empty, and the record time label is hidden once recording ends.
        assertTrue(file.length() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_record_time).getVisibility());
    }

    @Test
    public void recordingAllowedWhenAskedShowsCheckedAndTheNextTapStopsIt() throws Exception {
        open(EAST_GATE);
        VideoRun.click(activity, R.id.cb_record);
        // No permission is granted first, so the tap only asks; the request is read back from the
        // shadow activity.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // The result is delivered by hand with both entries granted, as the system would after the
        // user allows it.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        VideoRun.idleUntil(window::isRecording);
        // The record box must show checked once recording starts after the grant, so the next tap
        // is read as stop.
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_record)).isChecked());
        VideoRun.click(activity, R.id.cb_record);
        assertFalse(window.isRecording());
    }

    @Test
    public void audioTurnsOnAndOff() throws Exception {
        open(EAST_GATE);
        VideoRun.click(activity, R.id.cb_audio);
        assertTrue(window.isAudioEnable());
        assertEquals("打开声音", VideoRun.toast());
        VideoRun.click(activity, R.id.cb_audio);
        assertFalse(window.isAudioEnable());
        assertEquals("已静音", VideoRun.toast());
    }

    @Test
    public void zoomAndFullScreen() throws Exception {
        open(EAST_GATE);
        VideoRun.click(activity, R.id.cb_enlarge);
        // mGestureMode is read by reflection and must be GESTURE_ZOOM after the enlarge tap.
        assertEquals(MonitorWindowView.GESTURE_ZOOM, (int) ReflectionHelpers.getField(window, "mGestureMode"));
        VideoRun.click(activity, R.id.cb_full);
        // Full screen only requests landscape; Robolectric does not rotate by itself.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The "+land" qualifier and configurationChange() apply the rotation, after which the
        // title bar hides and the landscape spinner shows.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        VideoRun.idle();
        assertEquals(View.GONE, activity.findViewById(R.id.titleBar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_spinner_landscape).getVisibility());
    }

    @Test
    public void ptzArrowsAndDragTurnTheCameraAfterTheGuide() throws Exception {
        open(EAST_GATE);
        VideoRun.click(activity, R.id.cb_ptz_control);
        // The first PTZ tap shows a toast and a guide dialog; performClick returning true means
        // the guide's content handled the tap.
        assertEquals("滑动画面即可转动设备", VideoRun.toast());
        View guide = ShadowDialog.getLatestDialog().findViewById(R.id.fl_content);
        assertTrue(guide.performClick());
        View up = activity.findViewById(R.id.img_ptz_up);
        assertEquals(View.VISIBLE, up.getVisibility());
        touch(up, MotionEvent.ACTION_DOWN);
        VideoRun.idleUntil(() -> "UP@7".equals(camera().ptzAction));
        touch(up, MotionEvent.ACTION_UP);
        VideoRun.idleUntil(() -> camera().ptzAction == null);
        // Dragging on the picture from y 100 to y 200 must send "UP@6", and lifting the finger
        // stops it.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 200, 0));
        VideoRun.idleUntil(() -> "UP@6".equals(camera().ptzAction));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 200, 0));
        VideoRun.idleUntil(() -> camera().ptzAction == null);
        // Turning PTZ off and on again must not bring the guide back.
        VideoRun.click(activity, R.id.cb_ptz_control);
        VideoRun.click(activity, R.id.cb_ptz_control);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void focusApertureAndZoomWhileHeld() throws Exception {
        open(EAST_GATE);
        VideoRun.click(activity, R.id.cb_ptz_control);
        VideoRun.click(activity, R.id.cb_focus);
        // Focus mode titles the panel "聚焦" and its plus button sends "FOCUS_FAR@6" while held.
        assertEquals("聚焦", text(R.id.tv_control_title_portrait));
        View plus = activity.findViewById(R.id.iv_plus_portrait);
        touch(plus, MotionEvent.ACTION_DOWN);
        VideoRun.idleUntil(() -> "FOCUS_FAR@6".equals(camera().ptzAction));
        touch(plus, MotionEvent.ACTION_UP);
        VideoRun.idleUntil(() -> camera().ptzAction == null);
        // Switching to 变倍 mode turns the minus button into "ZOOM_OUT@6".
        VideoRun.click(activity, R.id.cb_multiple);
        assertEquals("变倍", text(R.id.tv_control_title_portrait));
        touch(activity.findViewById(R.id.iv_minus_portrait), MotionEvent.ACTION_DOWN);
        VideoRun.idleUntil(() -> "ZOOM_OUT@6".equals(camera().ptzAction));
    }

    /** A view of a dialog fragment the single-monitor screen shows. */
    private View inDialog(String tag, int id) {
        // The first fragment of the activity is taken to be the screen, and the preset dialogs are
        // its child fragments.
        Fragment screen = activity.getSupportFragmentManager().getFragments().get(0);
        DialogFragment dialog = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag(tag);
        return dialog.getDialog().findViewById(id);
    }

    private void addPreset(String name) {
        // The setting button of the pick dialog opens the name dialog; idle() lets that fragment
        // show before its views are looked up.
        inDialog("PresetPickDialog", R.id.tv_setting).performClick();
        VideoRun.idle();
        ((EditText) inDialog("PresetNameDialog", R.id.et_preset_name)).setText(name);
        inDialog("PresetNameDialog", R.id.tv_positive).performClick();
        VideoRun.idle();
    }

    @Test
    public void presetsAreListedAddedInvokedAndDeleted() throws Exception {
        open(EAST_GATE);
        VideoRun.click(activity, R.id.cb_ptz_control);
        VideoRun.click(activity, R.id.cb_preset);
        WheelView wheel = (WheelView) inDialog("PresetPickDialog", R.id.wheelView);
        // The wheel's adapter arrives asynchronously, so the test waits for it and its two
        // presets.
        VideoRun.idleUntil(() -> wheel.getAdapter() != null && wheel.getAdapter().getItemCount() == 2);
        inDialog("PresetPickDialog", R.id.tv_invoking).performClick();
        VideoRun.idleUntil(() -> "预置点调用成功".equals(VideoRun.toast()));
        assertEquals(1, camera().atPreset);
        addPreset("大门");
        // "大门" is refused because a preset already has that name.
        assertEquals("预置点名称已存在", VideoRun.toast());
        addPreset("北门<1>");
        // "北门<1>" is refused because of its characters.
        assertEquals("存在非法字符", VideoRun.toast());
        addPreset("北门");
        VideoRun.idleUntil(() -> "预置点添加成功".equals(VideoRun.toast()));
        // The accepted name is stored under key 3, and the wheel grows to three entries.
        assertEquals("北门", camera().presets.get(3));
        assertEquals(3, wheel.getAdapter().getItemCount());
        // the wheel has turned to the new preset
        inDialog("PresetPickDialog", R.id.tv_delete).performClick();
        VideoRun.idleUntil(() -> "预置点删除成功".equals(VideoRun.toast()));
        // Delete removes the preset the wheel is on, so keys 1 and 2 are left.
        assertEquals("[1, 2]", camera().presets.keySet().toString());
        assertEquals(2, wheel.getAdapter().getItemCount());
    }

    @Test
    public void ptzNeedsAPtzCamera() throws Exception {
        // 西门 is the camera the toast must refuse, while every other test uses 东门入口.
        open(WEST_GATE);
        VideoRun.click(activity, R.id.cb_ptz_control);
        assertEquals("该通道不支持云台控制", VideoRun.toast());
    }
}
