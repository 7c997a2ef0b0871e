package com.calvora.video.ui.video.channel;

import static com.calvora.video.ui.VideoScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.calvora.stub.host.HostScreens;
import com.calvora.video.R;
import com.calvora.video.manager.ChannelListManager;
import com.calvora.video.ui.VideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelPickerTest {

    @Test
    public void explore() throws Exception {
        assertNull(login());
        VideoPlayActivity activity = open("VideoPreviewURL", "实时视频").get();
        idleUntil(() -> ChannelListManager.getInstance().getRootNode() != null);
        click(activity, R.id.tv_channel_pick);
        pick(activity, picker -> {
            tapRow(picker, "市公安局", 0);
            tapRow(picker, "东城分局", 0);
            tapRow(picker, EAST_GATE, 0);
            System.out.println("TREE " + HostScreens.visibleTexts(picker.getWindow().getDecorView()));
            androidx.viewpager.widget.ViewPager pager = picker.findViewById(R.id.view_pager);
            pager.setCurrentItem(1);
            idle();
            Thread.sleep(1000);
            idle();
            System.out.println("FAV " + HostScreens.visibleTexts(picker.getWindow().getDecorView()));
            pager.setCurrentItem(2);
            idle();
            System.out.println("HIST " + HostScreens.visibleTexts(picker.getWindow().getDecorView()));
            picker.finish();
        });
    }
}
