/*
 * Checks the channel picker opened from the live screen's tv_channel_pick. It covers the
 * organisation tree in its system and logical forms, including online counts and expanding and
 * collapsing rows. It then covers favourites added and removed from the tree and played from their
 * tab, and history rows checked into the play grid. It ends with the online history's cap of one
 * hundred entries. Tabs are addressed by index: 0 tree, 1 favourites, 2 history.
 */
package com.calvora.video.ui.video.channel;

import static com.calvora.video.VideoRun.click;
import static com.calvora.video.VideoRun.idleUntil;
import static com.calvora.video.ui.VideoScreens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.calvora.video.R;
import com.calvora.video.helper.PlayBean;
import com.calvora.video.helper.PlayHistoryHelper;
import com.calvora.video.ui.VideoPlayActivity;
import com.calvora.video.utils.PreferencesUtils;
import com.garroto.vmssdk.Model.Channel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelPickerTest {

    @Rule
    public final ExternalResource screens = screens();

    /**
     * Reads a row's online count text, shown as online over total such as "2/2".
     */
    private static String count(View tree, String node) {
        return ((TextView) row(tree, node).findViewById(R.id.tv_online_number)).getText().toString();
    }

    @Test
    public void treeShowsTheSystemOrgWithOnlineCountsAndExpandsAndCollapsesNodes() throws Exception {
        VideoPlayActivity activity = live();
        click(activity, R.id.tv_channel_pick);
        pick(activity, picker -> {
            View tree = tab(picker, 0);
            // The last argument 0 stands where other calls pass a child view id such as
            // iv_collect.
            tapRow(tree, "市公安局", 0);
            assertEquals("2/2", count(tree, "东城分局"));
            assertEquals("1/2", count(tree, "西城分局"));
            tapRow(tree, "西城分局", 0);
            // A node's children load asynchronously, so the test waits for one of them to appear.
            idleUntil(() -> row(tree, "西区仓库") != null);
            assertNotNull(row(tree, WEST_GATE));
            // Collapsing the root hides every descendant row, however deep, while its direct
            // children stay listed.
            tapRow(tree, "市公安局", 0);
            assertNull(row(tree, "西城分局"));
            assertNull(row(tree, WEST_GATE));
            assertNotNull(row(tree, "交通支队"));
            picker.finish();
        });
    }

    @Test
    public void logicalOrgChosenInTheSettingsShowsItsOwnTree() throws Exception {
        // Saved before the live screen opens, so the picker shows the logical organisation's tree.
        PreferencesUtils.saveInt(app(), "org_type", 1);
        VideoPlayActivity activity = live();
        click(activity, R.id.tv_channel_pick);
        pick(activity, picker -> {
            View tree = tab(picker, 0);
            tapRow(tree, "重点区域", 0);
            assertNotNull(row(tree, "停车场所"));
            tapRow(tree, "出入口", 0);
            idleUntil(() -> row(tree, WEST_GATE) != null);
            assertNotNull(row(tree, EAST_GATE));
            // The system tree's root is absent from the logical tree.
            assertNull(row(tree, "市公安局"));
            picker.finish();
        });
    }

    @Test
    public void favouritesAreAddedFromTheTreeListedRemovedAndPlayedFromTheirTab() throws Exception {
        VideoPlayActivity activity = live();
        click(activity, R.id.tv_channel_pick);
        pick(activity, picker -> {
            View tree = tab(picker, 0);
            tapRow(tree, "市公安局", 0);
            tapRow(tree, "东城分局", 0);
            tapRow(tree, EAST_PARK, R.id.iv_collect);
            assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
            // EAST_GATE is already in the favourites tab before this tap, and tapping its star
            // removes it.
            tapRow(tab(picker, 1), EAST_GATE, R.id.iv_collect);
            assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
            assertNull(row(tab(picker, 1), EAST_GATE));
            picker.finish();
        });
        // Closing and reopening through PREVIEW shows the favourites change was stored, not just
        // held by the first picker.
        close();

        VideoPlayActivity again = open(PREVIEW, "实时视频").get();
        click(again, R.id.tv_channel_pick);
        pick(again, picker -> {
            View favourites = tab(picker, 1);
            // iv_start plays the favourite straight from its tab.
            tapRow(favourites, EAST_PARK, R.id.iv_start);
            assertNull(row(favourites, EAST_GATE));
            // a favourite is queried again before it is handed back
            idleUntil(picker::isFinishing);
        });
        playing(windows(again), EAST_PARK);
    }

    @Test
    public void historyListsWhatPlayedLiveAndItsChannelsCanBeCheckedIntoTheGrid() throws Exception {
        VideoPlayActivity activity = live();
        pickEastChannels(activity, EAST_GATE, EAST_PARK);
        playing(windows(activity), EAST_GATE, EAST_PARK);
        // Stopping every window empties the grid before channels are picked from history.
        click(activity, R.id.iv_video_stop_all);
        click(activity, R.id.tv_channel_pick);
        pick(activity, picker -> {
            View history = tab(picker, 2);
            tapRow(history, EAST_PARK, 0);
            tap(picker, "确定");
        });
        playing(windows(activity), EAST_PARK);
        // Only one history row was checked, so the second window stays without a channel.
        assertNull(windows(activity).get(1).getChannel());
    }

    @Test
    public void historyKeepsTheNewestHundredEntries() throws Exception {
        // A successful login(), returning null, comes before the history helpers are used.
        assertNull(login());
        List<PlayBean> beans = new ArrayList<>();
        // 101 entries, one more than the history keeps.
        for (int i = 0; i < 101; i++) {
            Channel channel = new Channel();
            channel.setPuid("puid" + i);
            PlayBean bean = new PlayBean();
            bean.setChannel(channel);
            beans.add(bean);
        }
        PlayHistoryHelper.saveHistory(beans, PlayHistoryHelper.ON_LINE);
        List<PlayBean> kept = PlayHistoryHelper.getLocalList(PlayHistoryHelper.ON_LINE);
        assertEquals(100, kept.size());
        // Of 101 saved entries 100 are kept, and the last kept is puid100, so the oldest entry,
        // puid0, is the one dropped.
        assertEquals("puid100", kept.get(99).getChannel().getPuid());
        // Saving online history leaves the playback (ON_BACK) history empty.
        assertTrue(PlayHistoryHelper.getLocalList(PlayHistoryHelper.ON_BACK).isEmpty());
    }
}
