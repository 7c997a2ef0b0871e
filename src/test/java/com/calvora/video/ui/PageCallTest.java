/*
 * Opens the H5 page screen on a map URL, takes the object its WebView exposes to scripts as
 * "android", and calls action with playVideo JSON from another thread, as page script would.
 * started() waits for the activity that call starts. The tests check which video screen opens and
 * its extras, play the live channel through VideoRun, and check that a wrong saved password shows
 * the login error dialog and starts nothing once cancelled.
 */
package com.calvora.video.ui;

import static com.calvora.video.VideoRun.EAST_GATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.calvora.mpaas.mvp.ui.activity.H5PageActivity;
import com.calvora.video.VideoRun;
import com.calvora.video.ui.video.monitor.SingleMonitorActivity;
import com.calvora.video.ui.video.playback.SinglePlayBackActivity;
import com.garroto.vmssdk.Model.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** A page's playVideo call of the JavaScript bridge logs in and opens the video screens. */
@RunWith(RobolectricTestRunner.class)
public class PageCallTest {
    /**
     * Set by call(), then read by started() and the error test, so call() must run first.
     */
    private H5PageActivity page;

    /** The page calls android.action(json) on the H5 screen, on the WebView's thread. */
    private void call(String json) throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), H5PageActivity.class)
                .putExtra("url", "http://127.0.0.1/map.html").putExtra("title", "地图");
        page = Robolectric.buildActivity(H5PageActivity.class, intent).setup().get();
        // The registered bridge's type is not visible here, so action is found by reflection.
        Object bridge = shadowOf(findWebView(page.getWindow().getDecorView())).getJavascriptInterface("android");
        Method action = bridge.getClass().getMethod("action", String.class);
        // A separate thread stands in for the WebView's thread; the bridge's work has to reach the
        // main looper for started() to see a start.
        new Thread(() -> {
            try {
                action.invoke(bridge, json);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }).start();
    }

    /** The screen the call started, as the system starts it. */
    private Intent started() throws InterruptedException {
        // peek leaves the intent recorded; the get below then takes it.
        VideoRun.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        return shadowOf(page).getNextStartedActivity();
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // Depth-first in child order: returns the first WebView found, or null if there is none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * playType 0 opens live video and 1 opens playback, as the tests use them; timeStamp is added
     * only when given. For example, video(0, null) gives
     * {"type":"playVideo","data":{"playType":0,"puId":"…","channelIndex":0}} with EAST_GATE as
     * puId.
     */
    private static String video(int playType, String timeStamp) {
        return "{\"type\":\"playVideo\",\"data\":{\"playType\":" + playType + ",\"puId\":\"" + EAST_GATE
                + "\",\"channelIndex\":0" + (timeStamp == null ? "" : ",\"timeStamp\":\"" + timeStamp + "\"") + "}}";
    }

    @Test
    public void liveCallOpensTheChannelLive() throws Exception {
        VideoRun.saveAccount("admin", "admin123");
        call(video(0, null));
        Intent screen = started();
        assertEquals(SingleMonitorActivity.class.getName(), screen.getComponent().getClassName());
        // The extras carry the Channel that was queried, serialized.
        assertEquals(EAST_GATE, ((Channel) screen.getSerializableExtra("channel")).getPuid());
        ActivityController<SingleMonitorActivity> live = VideoRun.open(SingleMonitorActivity.class, screen.getExtras());
        assertEquals("东门入口", VideoRun.playing(live.get()).getChannel().getName());
        // Ends the screen so its player does not reach the next test.
        live.pause().stop().destroy();
    }

    @Test
    public void alarmCallOpensThePlaybackAtTheAlarmTime() throws Exception {
        VideoRun.saveAccount("admin", "admin123");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // An alarm at 08:05:00 yesterday, in local time, so the channel has recordings on that
        // day.
        String alarm = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 08:05:00";
        call(video(1, alarm));
        Intent screen = started();
        assertEquals(SinglePlayBackActivity.class.getName(), screen.getComponent().getClassName());
        long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(alarm).getTime();
        // query_time is that instant in epoch milliseconds, as a string.
        assertEquals(String.valueOf(time), screen.getStringExtra("query_time"));
    }

    @Test
    public void wrongVmsPasswordOffersToLogInAgain() throws Exception {
        VideoRun.saveAccount("admin", "wrong");
        call(video(0, null));
        int content = com.calvora.base.R.id.tv_content;
        // The login runs off the main thread, so this waits until the dialog with its content view
        // exists.
        VideoRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(content) != null);
        assertEquals("VMS登陆异常 ：密码错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(content)).getText().toString());
        VideoRun.clickInDialog("取消");
        // Cancelling the dialog starts no screen.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
