/*
 * Opens the video settings hub, push switches and data-usage screens by their ARouter paths. Each
 * test checks that a choice is both stored in the preferences and shown again when the screen is
 * reopened. The org-type test first logs in and loads the channel tree, so that switching to the
 * logical organisation can be seen reloading it. The flow tests seed counters and feed
 * MonitorWindowView flow reports, then read the day, month and total figures. The function-centre
 * test follows JumpHelper links to the play and picture screens.
 */
package com.calvora.video.ui.more.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calvora.base.arouter.RouterPath;
import com.calvora.base.config.AppConstants;
import com.calvora.base.config.Preferences;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.mpaas.util.JumpHelper;
import com.calvora.video.R;
import com.calvora.video.base.VMSManager;
import com.calvora.video.events.OrgTypeChangeEvent;
import com.calvora.video.manager.ChannelListManager;
import com.calvora.video.ui.VideoPlayActivity;
import com.calvora.video.ui.more.image.ImgManageActivity;
import com.calvora.video.utils.DateUtils;
import com.calvora.video.utils.PreferencesUtils;
import com.calvora.video.widget.MonitorWindowView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings hub, the push switches and the data-usage statistics, each screen opened by its route; the
 * function centre's links to the play and picture screens by theirs.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects each OrgTypeChangeEvent delivered while this test object is registered with
     * EventBus.
     */
    private final List<Object> events = new ArrayList<>();

    @Test
    public void settingsHubSavesCaptureModePtzSpeedAndPlaybackSource() {
        AppCompatActivity screen = (AppCompatActivity) Routes.open(RouterPath.VMS.VMS_VIDEO_SET);
        // The hub's starting texts: 1x capture, speed 6, platform as playback source.
        assertTexts(screen, "1x", "6", "平台");
        choose(screen, R.id.rl_capture_mode, R.id.tv_capture_mode_3x);
        choose(screen, R.id.rl_PtzControl_speed, R.id.tv_ptz_control_8);
        choose(screen, R.id.rl_playback_source, R.id.tv_playback_source_device);
        // Changing the playback source shows this toast saying it applies from the next device
        // selection.
        assertEquals("将于下一次选择录像设备时生效", ShadowToast.getTextOfLatestToast());
        // The PTZ speed is stored under "cloud_terrace_step", so the saved value 8 is checked
        // there directly.
        assertEquals(8, PreferencesUtils.getInt(app, "cloud_terrace_step", 0));

        // A freshly opened hub showing all three choices proves they come from storage, not from
        // the first screen's views.
        assertTexts((AppCompatActivity) Routes.open(RouterPath.VMS.VMS_VIDEO_SET), "3x", "8", "前端");
    }

    @Test
    public void logicalOrgTypeReloadsTheChannelTree() throws InterruptedException {
        SharePreferenceUtils.save(app, "server_ip", "127.0.0.1");
        // the session an earlier test left is not one of this server's
        UserInfoManager.getInstance().setSession(null);
        // Both callbacks are empty because success is observed through the session instead.
        VMSManager.vmsLogin(app, "admin", "admin123", new VMSManager.VMSLoginListener() {
            @Override
            public void onVMSLoginSuccess() {
            }

            @Override
            public void onVMSLoginFailed(String errorMsg) {
            }
        });
        Routes.idleUntil(() -> UserInfoManager.getInstance().getSession() != null);
        // an earlier test's query may have ended with its test, before its answer cleared the flag
        ChannelListManager.getInstance().clearRootNode();
        ChannelListManager.getInstance().requestChannelList(app);
        Routes.idleUntil(() -> rootName().equals("市公安局"));
        // Registered only after the first load, so the single event counted comes from the
        // org-type change.
        EventBus.getDefault().register(this);

        AppCompatActivity screen = (AppCompatActivity) Routes.open(RouterPath.VMS.VMS_VIDEO_SET);
        // In the org-type sheet this option selects the logical organisation, as tv_type_name then
        // shows.
        choose(screen, R.id.rl_org_type, R.id.tv_playback_source_device);
        assertEquals("逻辑组织", ((TextView) screen.findViewById(R.id.tv_type_name)).getText().toString());
        // The reload is asynchronous; the first child of the root changes from the system tree's
        // node to the logical tree's.
        Routes.idleUntil(() -> rootName().equals("重点区域"));
        assertEquals(1, events.size());
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OrgTypeChangeEvent event) {
        events.add(event);
    }

    private static String rootName() {
        // Returns an empty string while there is no root or a load is running, so polling never
        // reads a half-loaded tree.
        return ChannelListManager.getInstance().getRootNode() == null || ChannelListManager.getInstance().isLoading() ? ""
                : ChannelListManager.getInstance().getRootNode().getSubNodes().get(0).getName();
    }

    /** Taps a row of the settings hub, then an option of the bottom sheet it opens. */
    private static void choose(AppCompatActivity screen, int row, int option) {
        screen.findViewById(row).performClick();
        // Lets the bottom sheet's fragment be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = screen.getSupportFragmentManager().getFragments();
        // The sheet just opened is the newest fragment, so the last in the list is taken.
        View sheet = shown.get(shown.size() - 1).getView();
        sheet.findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertTexts(AppCompatActivity screen, String captureMode, String ptzSpeed, String playbackSource) {
        assertEquals(captureMode, ((TextView) screen.findViewById(R.id.tv_capture_mode)).getText().toString());
        assertEquals(ptzSpeed, ((TextView) screen.findViewById(R.id.tv_PtzControl_speed)).getText().toString());
        assertEquals(playbackSource, ((TextView) screen.findViewById(R.id.tv_playback_source)).getText().toString());
    }

    @Test
    public void functionCentreLinksReachThePlayAndPictureScreensByTheirRoutes() {
        Routes.startRouter();
        JumpHelper.jumpFromLinkInfo(AppConstants.PageInfo.PAGE_TYPE_ANDROID, AppConstants.PageInfo.PAGE_ONLINE_VIDEO, "Live view");
        // The play link is checked as an intent (its class and "page" extra) rather than started
        // as a screen.
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(AppConstants.PageInfo.PAGE_ONLINE_VIDEO, play.getStringExtra("page"));
        JumpHelper.jumpFromLinkInfo(AppConstants.PageInfo.PAGE_TYPE_ANDROID, AppConstants.PageInfo.PAGE_IMAGE_VIDEO, "Pictures");
        assertTrue(Routes.started() instanceof ImgManageActivity);
    }

    @Test
    public void pushSwitchesKeepTheBellAndVibrateChoices() {
        Activity screen = Routes.open(RouterPath.VMS.VMS_PUSH_SET);
        Switch bell = screen.findViewById(R.id.sw_bell);
        // Both switches start on when nothing is saved.
        assertTrue(bell.isChecked());
        assertTrue(((Switch) screen.findViewById(R.id.sw_shake)).isChecked());
        bell.performClick();
        // The read defaults to true, so false proves the tap wrote the choice.
        assertFalse(SharePreferenceUtils.getBoolean(app, "notify_bell_enable", true));

        Activity again = Routes.open(RouterPath.VMS.VMS_PUSH_SET);
        assertFalse(((Switch) again.findViewById(R.id.sw_bell)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.sw_shake)).isChecked());
    }

    @Test
    public void flowStatisticsShowTheCountedUsagePerNetworkAndReset() {
        // The seeded 1021 plus three Wi-Fi reports gives 1024 MiB, and with the two mobile reports
        // the combined total is 1026, shown as 1.0G.
        SharePreferenceUtils.save(app, "flow_wifi_total", 1021);
        count(Preferences.NETWORK_WIFI, 3);
        count(Preferences.NETWORK_FLOW, 2);
        Activity screen = Routes.open(RouterPath.VMS.VMS_FLOW);
        // The first view combines both networks: day and month 3 + 2 = 5M.
        assertNumbers(screen, "5M", "5M", "1.0G");
        screen.findViewById(R.id.rl_flow_move).performClick();
        // Mobile only: two reports, and no seeded total, so 2M in every field.
        assertNumbers(screen, "2M", "2M", "2M");
        screen.findViewById(R.id.rl_flow_wifi).performClick();
        assertNumbers(screen, "3M", "3M", "1.0G");

        screen.findViewById(R.id.tv_reset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In this dialog tv_left is the button that confirms the reset, which zeroes all three
        // figures.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        assertNumbers(screen, "0M", "0M", "0M");
    }

    @Test
    public void aNewDayStartsTheDayCountsAtZeroAndKeepsTheMonth() {
        // today_start is set one day (86 400 000 ms) earlier, while month_start is the current
        // month's, so opening the screen starts a new day but not a new month.
        SharePreferenceUtils.save(app, "today_start", String.valueOf(Long.parseLong(DateUtils.getTodayStartTime()) - 86_400_000L));
        SharePreferenceUtils.save(app, "month_start", DateUtils.getMonthStartTime());
        SharePreferenceUtils.save(app, "flow_move_day", 7);
        SharePreferenceUtils.save(app, "flow_move_month", 9);
        Activity screen = Routes.open(RouterPath.VMS.VMS_FLOW);
        // The day count 7 is dropped, the month's 9 is kept, and no total was stored, so the total
        // shows 0M.
        assertNumbers(screen, "0M", "9M", "0M");
    }

    /** Flow reports of a playing window (MediaPlayer's flow listener: one per MiB read) on the network NetWorkStateReceiver saved. */
    private void count(String network, int reports) {
        // Saved before the reports, so each is counted for this network.
        SharePreferenceUtils.save(app, Preferences.NETWORK_NET, network);
        MonitorWindowView window = new MonitorWindowView(app);
        for (int i = 0; i < reports; i++) {
            // 1024 × 1024 bytes is one MiB, so each call adds 1M to the day, month and total
            // figures.
            window.onComplete(1024 * 1024);
        }
    }

    private static void assertNumbers(Activity screen, String day, String month, String total) {
        assertEquals(day, ((TextView) screen.findViewById(R.id.tv_num_day)).getText().toString());
        assertEquals(month, ((TextView) screen.findViewById(R.id.tv_num_month)).getText().toString());
        assertEquals(total, ((TextView) screen.findViewById(R.id.tv_num_total)).getText().toString());
    }
}
