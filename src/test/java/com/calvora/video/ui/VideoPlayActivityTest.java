/*
 * Tests run VideoPlayActivity under Robolectric against the VmsModel server state, covering login,
 * the PTZ joystick, the kick notice and a network drop. Each test first sets up the account or
 * session, then calls open() to start the screen, then works its buttons, dialogs and broadcasts.
 * Results are read back from the views, the latest dialog, the toast and what VmsModel recorded.
 * open() sets the shared controller and activity, and close() tears them down after each test.
 */
package com.calvora.video.ui;

import static com.calvora.video.VideoRun.EAST_GATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.video.R;
import com.calvora.video.VideoRun;
import com.calvora.video.widget.MonitorWindowView;
import com.garroto.standin.VmsModel;
import com.garroto.vmssdk.Controller.SessionController;
import com.garroto.vmssdk.service.NotifyService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The live grid screen (VideoPlayActivity): its VMS login, the joystick, and keeping the session. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    /** the message of the app's question pop (ChoicePop) */
    private static final int TV_CONTENT = com.calvora.base.R.id.tv_content;
    /**
     * The application context that backs the saved preferences, the broadcasts and the
     * ConnectivityManager shadow.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Both this and activity stay null until open() runs, so close() checks controller first.
     */
    private ActivityController<VideoPlayActivity> controller;
    private VideoPlayActivity activity;

    private void open() {
        // the user the platform login saved
        SharePreferenceUtils.save(app, "userInfo", "{\"user_code\":\"admin\"}");
        // VideoRun.open starts the activity with these extras, and the controller is kept so
        // close() can pause, stop and destroy it.
        Bundle extras = new Bundle();
        extras.putString("page", "VideoPreviewURL");
        extras.putString("title", "实时预览");
        controller = VideoRun.open(VideoPlayActivity.class, extras);
        activity = controller.get();
    }

    /** Picks the channel in the channel picker for the selected window and waits for its picture. */
    private MonitorWindowView play(String puid) throws InterruptedException {
        // Robolectric records the picker launch instead of running it, so the test takes its
        // intent and answers it the way the picker would: RESULT_OK plus an extra_channel holding
        // channel 0 of the given device.
        VideoRun.click(activity, R.id.tv_channel_pick);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent result = new Intent().putExtra("extra_channel", VideoRun.channel(puid, 0));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        return VideoRun.playing(activity);
    }

    private void network(boolean connected) {
        // Connected builds a Wi-Fi NetworkInfo in the CONNECTED state, and disconnected sets no
        // active network at all.
        NetworkInfo info = connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        // The CONNECTIVITY_ACTION broadcast is what tells the activity's receivers about the
        // change, and idle() lets them run before the caller checks anything.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        VideoRun.idle();
    }

    @After
    public void close() {
        // A test may never call open(), and the screen may already be torn down; in either case
        // the lifecycle is not driven again.
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void wrongPasswordOffersToLogInAgainThenLeaves() throws Exception {
        // Clearing any leftover session forces the activity to log in by itself with the saved
        // wrong password.
        SessionController.logout();
        VideoRun.saveAccount("admin", "wrong");
        open();
        // The wait checks both that a dialog exists and that it has the question pop's message
        // view, because a dialog without tv_content does not end the wait.
        VideoRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(TV_CONTENT) != null);
        assertEquals("密码错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(TV_CONTENT)).getText().toString());
        // Cancelling the offer to log in again must finish the screen and leave no global session
        // behind.
        VideoRun.clickInDialog("取消");
        assertTrue(activity.isFinishing());
        assertNull(SessionController.getGlSession());
    }

    /** Plays the east gate, turns PTZ on past its guide and opens the joystick. */
    private DialogFragment openJoystick() throws Exception {
        // A null result from VideoRun.login is what the test expects from a login that succeeds.
        assertNull(VideoRun.login("admin", "admin123"));
        open();
        play(EAST_GATE);
        // Turning PTZ on for the first time shows a guide dialog, and tapping its fl_content
        // dismisses it before the joystick is opened.
        VideoRun.click(activity, R.id.cb_ptz_control);
        ShadowDialog.getLatestDialog().findViewById(R.id.fl_content).performClick();
        VideoRun.click(activity, R.id.cb_video_control);
        // The joystick dialog fragment belongs to the child fragment manager of the activity's
        // first fragment and is found by its tag.
        Fragment screen = activity.getSupportFragmentManager().getFragments().get(0);
        return (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("videoControl");
    }

    @Test
    public void joystickTurnsTheCameraAfterTheGuide() throws Exception {
        DialogFragment joystick = openJoystick();
        View pad = joystick.getDialog().findViewById(R.id.video_controller_view);
        // Idling first lets the pad lay out, so getWidth() is no longer 0 and the centre is a real
        // point.
        VideoRun.idle();
        float centre = pad.getWidth() / 2f;
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, centre, centre, 0));
        // Moving from the centre to y = 35 drags straight up, and VmsModel records the channel's
        // action as "UP@6".
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, centre, 35, 0));
        VideoRun.idleUntil(() -> "UP@6".equals(VmsModel.get().chan(EAST_GATE, 0).ptzAction));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, centre, 35, 0));
        // Lifting the finger must clear the recorded action, which shows that a stop was sent.
        VideoRun.idleUntil(() -> VmsModel.get().chan(EAST_GATE, 0).ptzAction == null);
        joystick.getDialog().findViewById(R.id.tv_close).performClick();
        VideoRun.idle();
        // Closing the joystick also unchecks its control box.
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_video_control)).isChecked());
        // the guide came once
        VideoRun.click(activity, R.id.cb_ptz_control);
        VideoRun.click(activity, R.id.cb_ptz_control);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void joystickLeftOpenOnAStoppedWindowTurnsNothing() throws Exception {
        DialogFragment joystick = openJoystick();
        // The window is stopped while the joystick dialog stays open, so a drag on the pad must
        // send no PTZ action.
        VideoRun.click(activity, R.id.iv_video_stop);
        View pad = joystick.getDialog().findViewById(R.id.video_controller_view);
        float centre = pad.getWidth() / 2f;
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, centre, centre, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, centre, 35, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, centre, 35, 0));
        VideoRun.idle();
        assertNull(VmsModel.get().chan(EAST_GATE, 0).ptzAction);
        joystick.getDialog().findViewById(R.id.tv_close).performClick();
    }

    @Test
    public void kickedOutUserIsToldAndTheScreenCloses() throws Exception {
        assertNull(VideoRun.login("admin", "admin123"));
        open();
        // Opening the screen started NotifyService, but Robolectric only records that, so the test
        // builds the service with the recorded intent and runs startCommand itself.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(NotifyService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(NotifyService.class, start).create().startCommand(0, 1);
        // another of the SDK's broadcasts just before does not hold the notice back
        app.sendBroadcast(new Intent("com.garroto.vmssdk.streamreceiveintercept"));
        VideoRun.idle();
        // A kick event for admin must finish the screen and show the notice as a toast.
        VmsModel.get().raise("E_CU_Kicked", "admin");
        VideoRun.idleUntil(activity::isFinishing);
        assertEquals("用户已被删除", VideoRun.toast());
    }

    @Test
    public void networkLossPausesTheWindowAndReconnectPlaysItAgain() throws Exception {
        assertNull(VideoRun.login("admin", "admin123"));
        open();
        MonitorWindowView window = play(EAST_GATE);
        // The broadcast and VmsModel.reachable are both switched off, so the window loses both the
        // network and the server before it pauses.
        network(false);
        VmsModel.get().reachable = false;
        VideoRun.idleUntil(() -> window.getState() == MonitorWindowView.STATE_PAUSED);
        VmsModel.get().reachable = true;
        // Restoring the server before the network means that choosing "再次连接" in the dialog can
        // open a new stream at once; the window then plays again and keeps its channel.
        network(true);
        VideoRun.clickInDialog("再次连接");
        VideoRun.idleUntil(() -> window.getState() == MonitorWindowView.STATE_PLAYING && !VmsModel.get().streams(EAST_GATE).isEmpty());
        assertEquals("东门入口", window.getChannel().getName());
    }
}
