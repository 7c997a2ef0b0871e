package com.calvora.video.ui.more.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import com.calvora.base.arouter.RouterPath;
import com.calvora.base.config.Preferences;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.video.R;
import com.calvora.video.utils.DateUtils;
import com.calvora.video.widget.MonitorWindowView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J27 push switches and J28 data-usage statistics, each screen opened by its route. */
@RunWith(RobolectricTestRunner.class)
public class VideoSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushSwitchesKeepTheBellAndVibrateChoices() {
        Activity screen = Routes.open(RouterPath.VMS.VMS_PUSH_SET);
        Switch bell = screen.findViewById(R.id.sw_bell);
        assertTrue(bell.isChecked());
        assertTrue(((Switch) screen.findViewById(R.id.sw_shake)).isChecked());
        bell.performClick();
        assertFalse(SharePreferenceUtils.getBoolean(app, "notify_bell_enable", true));

        Activity again = Routes.open(RouterPath.VMS.VMS_PUSH_SET);
        assertFalse(((Switch) again.findViewById(R.id.sw_bell)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.sw_shake)).isChecked());
    }

    @Test
    public void flowStatisticsShowTheCountedUsagePerNetworkAndReset() {
        SharePreferenceUtils.save(app, "flow_wifi_total", 1021);
        count(Preferences.NETWORK_WIFI, 3);
        count(Preferences.NETWORK_FLOW, 2);
        Activity screen = Routes.open(RouterPath.VMS.VMS_FLOW);
        assertNumbers(screen, "5M", "5M", "1.0G");
        screen.findViewById(R.id.rl_flow_move).performClick();
        assertNumbers(screen, "2M", "2M", "2M");
        screen.findViewById(R.id.rl_flow_wifi).performClick();
        assertNumbers(screen, "3M", "3M", "1.0G");

        screen.findViewById(R.id.tv_reset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        assertNumbers(screen, "0M", "0M", "0M");
    }

    @Test
    public void aNewDayStartsTheDayCountsAtZeroAndKeepsTheMonth() {
        SharePreferenceUtils.save(app, "today_start", String.valueOf(Long.parseLong(DateUtils.getTodayStartTime()) - 86_400_000L));
        SharePreferenceUtils.save(app, "month_start", DateUtils.getMonthStartTime());
        SharePreferenceUtils.save(app, "flow_move_day", 7);
        SharePreferenceUtils.save(app, "flow_move_month", 9);
        Activity screen = Routes.open(RouterPath.VMS.VMS_FLOW);
        assertNumbers(screen, "0M", "9M", "0M");
    }

    /** Flow reports of a playing window (MediaPlayer's flow listener) on the network NetWorkStateReceiver saved. */
    private void count(String network, int reports) {
        SharePreferenceUtils.save(app, Preferences.NETWORK_NET, network);
        MonitorWindowView window = new MonitorWindowView(app);
        for (int i = 0; i < reports; i++) {
            window.onComplete(1024);
        }
    }

    private static void assertNumbers(Activity screen, String day, String month, String total) {
        assertEquals(day, ((TextView) screen.findViewById(R.id.tv_num_day)).getText().toString());
        assertEquals(month, ((TextView) screen.findViewById(R.id.tv_num_month)).getText().toString());
        assertEquals(total, ((TextView) screen.findViewById(R.id.tv_num_total)).getText().toString());
    }
}
