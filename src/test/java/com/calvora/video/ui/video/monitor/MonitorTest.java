package com.calvora.video.ui.video.monitor;

import static com.calvora.video.ui.VideoScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvora.video.R;
import com.calvora.video.manager.ChannelListManager;
import com.calvora.video.ui.VideoPlayActivity;
import com.calvora.video.widget.MonitorWindowView;
import com.calvora.video.widget.WindowGridLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
    static final String PREVIEW = "VideoPreviewURL";

    @Before
    public void setUp() {
        reset();
    }

    /** The live screen after the login, with the org tree loaded. */
    static VideoPlayActivity live() throws Exception {
        assertNull(login());
        VideoPlayActivity activity = open(PREVIEW, "实时视频").get();
        idleUntil(() -> ChannelListManager.getInstance().getRootNode() != null);
        return activity;
    }

    /** Checks the channels of 东城分局 in the picker's tree and confirms. */
    static void pickEastChannels(Activity activity, String... names) throws Exception {
        click(activity, R.id.tv_channel_pick);
        pick(activity, picker -> {
            tapRow(picker, "市公安局", 0);
            tapRow(picker, "东城分局", 0);
            for (String name : names) {
                tapRow(picker, name, 0);
            }
            tap(picker, "确定");
        });
    }

    static void playing(List<MonitorWindowView> windows, String... names) throws InterruptedException {
        for (int i = 0; i < names.length; i++) {
            MonitorWindowView window = windows.get(i);
            idleUntil(() -> window.getState() == MonitorWindowView.STATE_PLAYING);
            assertEquals(names[i], window.getChannel().getName());
        }
    }

    @Test
    public void channelPickedFromTheTreePlaysInTheSelectedWindowAndKeepsTheScreenOn() throws Exception {
        VideoPlayActivity activity = live();
        click(activity, R.id.tv_channel_pick);
        pick(activity, picker -> {
            tapRow(picker, "市公安局", 0);
            tapRow(picker, "东城分局", 0);
            tapRow(picker, EAST_GATE, R.id.iv_start);
        });
        playing(windows(activity), EAST_GATE);
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        click(activity, R.id.iv_video_stop_all);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void checkedChannelsFillAFourWindowGridAndTheCountSheetAndSwipesChangeIt() throws Exception {
        VideoPlayActivity activity = live();
        pickEastChannels(activity, EAST_GATE, EAST_PARK);
        List<MonitorWindowView> windows = windows(activity);
        playing(windows, EAST_GATE, EAST_PARK);
        WindowGridLayout grid = activity.findViewById(R.id.window_grid);
        assertEquals(4, grid.getWindowCount());
        assertEquals("4分屏", ((TextView) activity.findViewById(R.id.cb_window_count)).getText().toString());
        assertEquals(grid.getWidth() / 2, grid.getChildAt(0).getWidth());

        click(activity, R.id.cb_window_count);
        tapInDialog("9分屏");
        assertEquals(grid.getWidth() / 3, grid.getChildAt(0).getWidth());
        click(activity, R.id.cb_window_count);
        tapInDialog("1分屏");
        assertEquals(grid.getWidth(), grid.getChildAt(0).getWidth());
        swipe(grid, grid.getWidth() * 0.8f, 20, grid.getWidth() * 0.2f, 20);
        assertSame(grid.getChildAt(1), grid.getSelectedChild());
    }
}
