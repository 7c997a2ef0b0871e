package com.garroto.vms;

import static com.garroto.vms.Vms.EAST_GATE;
import static com.garroto.vms.Vms.EAST_PARK;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.video.manager.CollectionManager;
import com.garroto.vmssdk.Controller.CollectionController;
import com.garroto.vmssdk.Controller.DISController;
import com.garroto.vmssdk.Controller.QueryController;
import com.garroto.vmssdk.Model.AlarmMsg;
import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.Device;
import com.garroto.vmssdk.Model.DeviceInfo;
import com.garroto.vmssdk.Model.Node;
import com.garroto.vmssdk.Model.Resource;
import com.garroto.vmssdk.Model.Session;
import com.garroto.vmssdk.Model.VideoFileInfo;
import com.garroto.vmssdk.listener.DISCallBack;
import com.garroto.vmssdk.util.XMLUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QueryTest {
    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        // Lists may mix nodes and channels; any item that is not a Node is cast to Channel, so any
        // other type throws ClassCastException.
        for (Object item : items) names.add(item instanceof Node ? ((Node) item).getName() : ((Channel) item).getName());
        return names;
    }

    private static Node tree(Session session, int orgMode) throws InterruptedException {
        // A nonzero err hands on null, so a failed tree query returns promptly and fails at the
        // caller's first use rather than timing out.
        return Vms.<Node>result(r -> QueryController.queryNode(session, orgMode, (err, s, node) -> r.accept(err == 0 ? node : null)));
    }

    @Test
    public void orgTreesAreLinkedWithChannelCounts() throws Exception {
        Session session = Vms.admin();
        Node system = tree(session, 0);
        assertEquals(Arrays.asList("市公安局", "交通支队"), names(system.getSubNodes()));
        Node city = system.getSubNodes().get(0);
        assertEquals(Arrays.asList("东城分局", "西城分局"), names(city.getSubNodes()));
        // The first top-level node of tree 0 is expected to carry counts for the channels under
        // it: 4 in total, 3 online.
        assertEquals(4, city.getTotalCount());
        assertEquals(3, city.getOnlineCount());
        // Mode 1 returns a second tree over the same session, whose first group has its own online
        // count of 4.
        Node logical = tree(session, 1).getSubNodes().get(0);
        assertEquals(Arrays.asList("出入口", "停车场所"), names(logical.getSubNodes()));
        assertEquals(4, logical.getOnlineCount());
    }

    @Test
    public void nodesGiveTheirDevicesAndChannels() throws Exception {
        Session session = Vms.admin();
        Node east = tree(session, 0).getSubNodes().get(0).getSubNodes().get(0);
        // The error code is ignored and the list is handed on as it comes.
        List<Device> devices = Vms.result(r -> QueryController.queryDevice(east, (err, node, list) -> r.accept(list)));
        assertEquals("34020000001110000001", devices.get(0).getPuid());
        List<Channel> ofDevice = Vms.result(r -> QueryController.queryChannel(devices.get(0), (err, d, list) -> r.accept(list)));
        assertEquals(Arrays.asList("东门入口", "东区停车场"), names(ofDevice));
        // Querying the node's channels in mode 0 must give the same names, in the same order, as
        // the channels of its first device.
        List<Channel> ofNode = Vms.result(r -> QueryController.queryChannelsDetails(east, 0, (err, n, list) -> r.accept(list)));
        assertEquals(names(ofDevice), names(ofNode));
        assertEquals("IV", ofNode.get(0).getResources()[0].getType());
        Node entrances = tree(session, 1).getSubNodes().get(0).getSubNodes().get(0);
        // In the mode 1 tree, a group can hold channels of different devices, here the two gate
        // channels.
        List<Channel> logical = Vms.result(r -> QueryController.queryChannelsDetails(entrances, 1, (err, n, list) -> r.accept(list)));
        assertEquals(Arrays.asList("东门入口", "西门入口"), names(logical));
    }

    @Test
    public void channelDetailsComeByIdAndByDevices() throws Exception {
        Vms.admin();
        Channel gate = Vms.channel(EAST_GATE, 0);
        assertEquals("东门入口", gate.getName());
        // The east gate channel reads as favourite, matching the folder contents that
        // favouritesAreListedAddedAndRemoved loads.
        assertEquals(1, gate.getIsFavorite());
        List<Resource> resources = Vms.result(r -> QueryController.querySingleChannelResources(EAST_GATE, 0, (err, list) -> r.accept(list)));
        assertEquals(5, resources.size());
        Channel asked = new Channel();
        asked.setPuid("34020000001310000004");
        asked.setIndex(1);
        // querySingleChannelInfo fills the channel it is given, so the name and online flag are
        // read from asked after err 0.
        assertEquals(Integer.valueOf(0), Vms.<Integer>result(r -> QueryController.querySingleChannelInfo(asked, (err, c) -> r.accept(err))));
        assertEquals("西区仓库", asked.getName());
        assertEquals(0, asked.getOnlineFlag());
        // Device codes are passed as one comma-separated string, and the two devices give three
        // channels between them.
        List<Channel> listed = Vms.result(r -> QueryController.queryChannelListDetailInfo("34020000001110000001,34020000001110000003", r::accept));
        assertEquals(3, listed.size());
        // An unknown device code returns error 2012 rather than a channel.
        assertEquals(Integer.valueOf(2012), Vms.<Integer>result(r -> QueryController.querySingleChannelDetailInfo("nobody", 0, (err, c) -> r.accept(err))));
    }

    @Test
    public void searchByNamePagesWithTotalAndOffset() throws Exception {
        Vms.admin();
        int[] page = new int[2];
        // Both paging arguments are 1, so one result is asked for after skipping one. The listener
        // reports a total of 2 matches and echoes offset 1, and the single channel returned is the
        // second match.
        List<Channel> found = Vms.result(r -> QueryController.queryChannelsByName("门", 1, 1, (err, list, total, offset) -> {
            page[0] = total;
            page[1] = offset;
            r.accept(list);
        }));
        assertEquals(Arrays.asList("西门入口"), names(found));
        assertArrayEquals(new int[]{2, 1}, page);
        // An empty name with paging 0 and 10 returns only these two channels, in this order.
        List<Channel> withPresets = Vms.result(r -> QueryController.queryOnlyChannelsByName("", 0, 10, (err, list, total, offset) -> r.accept(list)));
        assertEquals(Arrays.asList("东门入口", "中心路口全景"), names(withPresets));
    }

    @Test
    public void recordFilesOfADayComeFromPlatformAndDevice() throws Exception {
        Vms.admin();
        int[] total = new int[1];
        List<VideoFileInfo> platform = Vms.files(EAST_GATE, true, total);
        assertEquals(3, total[0]);
        // Platform files are given in UTC seconds: the first begins 8 * 3600 s after yesterday's
        // local midnight and lasts 600 s. Each file is tagged with its device code, resource type
        // and storage path.
        assertEquals(Vms.yesterday()[0] + 8 * 3600, platform.get(0).getBeginTime());
        assertEquals(600, platform.get(0).getEndTime() - platform.get(0).getBeginTime());
        assertEquals(EAST_GATE, platform.get(0).getPuid());
        assertEquals("IV", platform.get(0).getResType());
        assertTrue(platform.get(0).getPath().startsWith("/oss/"));
        // The same total array is reused, and the device query returns three files whose third is
        // of type "SG".
        List<VideoFileInfo> device = Vms.files(EAST_GATE, false, total);
        assertEquals(3, device.size());
        assertEquals("SG", device.get(2).getResType());
    }

    @Test
    public void alarmsAreFilteredByTimeLevelAndDevice() throws Exception {
        Vms.admin();
        // The level filter {1, 3} with no device filter matches two alarms between 1717200000 and
        // 1717400000 seconds.
        List<AlarmMsg> byLevel = Vms.result(r -> QueryController.queryAlarm(new int[]{1, 3}, 1717200000, 1717400000, null, 0, 10, (code, list) -> r.accept(list)));
        assertEquals(2, byLevel.size());
        assertEquals("视频丢失", byLevel.get(1).getAlarmTypeName());
        DeviceInfo crossing = new DeviceInfo();
        crossing.puid = "34020000001310000005";
        // A device filter selects alarms by the puid set on each DeviceInfo.
        List<AlarmMsg> byDevice = Vms.result(r -> QueryController.queryAlarm(null, 1717200000, 1717400000, new DeviceInfo[]{crossing}, 0, 10, (code, list) -> r.accept(list)));
        assertEquals(Arrays.asList("区域入侵"), Arrays.asList(byDevice.get(0).getAlarmTypeName()));
        // Lowering the end bound to 1717230000 leaves one alarm.
        List<AlarmMsg> early = Vms.result(r -> QueryController.queryAlarm(null, 1717200000, 1717230000, null, 0, 10, (code, list) -> r.accept(list)));
        assertEquals(1, early.size());
    }

    @Test
    public void favouritesAreListedAddedAndRemoved() throws Exception {
        Vms.admin();
        CollectionManager favourites = CollectionManager.getInstance();
        favourites.initData();
        // The folder's channels arrive through the data listener that initData's loading calls.
        List<Channel> loaded = Vms.result(r -> favourites.setDataListener((dir, list) -> r.accept(list)));
        assertEquals("我的收藏", favourites.mDirInfo.getFavoritesName());
        assertEquals(Arrays.asList("东门入口"), names(loaded));
        // the manager's calls go one after another on the SDK's task thread, so a query after one sees its result
        Channel park = Vms.channel(EAST_PARK, 1);
        favourites.colloection(park);
        // The server-side folder is read directly after each change, relying on the ordering the
        // comment above describes.
        assertEquals(Arrays.asList("东门入口", "东区停车场"), names(folder("fav-1")));
        favourites.unCollection(park);
        assertEquals(Arrays.asList("东门入口"), names(folder("fav-1")));
        // as initData leaves it when the server has no folder: a folder is made and collecting is on
        CollectionManager.supportCollection = false;
        favourites.createCollection();
        // The result is discarded; this query only waits until createCollection's work queued
        // ahead of it on the task thread has finished.
        folder("fav-1");
        assertTrue(CollectionManager.supportCollection);
        assertEquals("搜藏夹", favourites.mDirInfo.getFavoritesName());
        assertTrue(folder(favourites.mDirInfo.getFavoritesCode()).isEmpty());
        // The manager is logged out at the end, since getInstance hands out the same object to
        // later tests.
        favourites.loginOut();
    }

    /** The channels the server keeps in a favourites folder. */
    private static List<Channel> folder(String code) throws InterruptedException {
        // The folder is read with the session UserInfoManager holds after Vms.admin.
        return Vms.result(r -> CollectionController.queryChannels(UserInfoManager.getInstance().getSession(), code, 1, r::accept));
    }

    @Test
    public void disMessagesArriveAndParse() throws Exception {
        Vms.admin();
        List<String> connected = new ArrayList<>();
        // The value handed on is the first data string; offset and length are ignored.
        String xml = Vms.result(r -> new DISController().openConect(new DISCallBack() {
            @Override
            public void dataCallBack(String data, int offset, int length) {
                r.accept(data);
            }

            @Override
            public void connectCallback(String isSuccess, int code) {
                // Each connect callback adds the status text joined to its code, so one successful
                // connect gives a single entry ending in 0.
                connected.add(isSuccess + code);
            }
        }));
        assertEquals(Arrays.asList("成功连接0"), connected);
        // The parsed bean is turned into JSON so its fields can be checked as text, and the JSON
        // is the failure message.
        String bean = new Gson().toJson(XMLUtils.parseDIS(xml));
        assertTrue(bean, bean.contains("\"id\":\"E_TA_Dev\"") && bean.contains("\"linkPlanId\":\"plan-1\""));
    }
}
