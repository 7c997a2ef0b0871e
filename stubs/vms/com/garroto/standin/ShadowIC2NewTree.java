package com.garroto.standin;

// Stand-in for the natives of IC2NewTree (libvms: login, the org trees, devices, channels, search
// and favourites), answered from the VmsModel.

import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.ChannelSummary;
import com.garroto.vmssdk.Model.Device;
import com.garroto.vmssdk.Model.FavoriteDirInfo;
import com.garroto.vmssdk.Model.Node;
import com.garroto.vmssdk.Model.OrgView;
import com.garroto.vmssdk.Model.Session;
import com.garroto.vmssdk.nativeInterface.IC2NewTree;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import static com.garroto.standin.VmsModel.*;

@Implements(value = IC2NewTree.class, isInAndroidSdk = false)
public class ShadowIC2NewTree {

    /** (address "ip:port", user, password, epid, client type, session out) */
    @Implementation
    protected static int login(String address, String user, String password, String epid, String client, Session session) {
        long[] handle = new long[1];
        int ret = VmsModel.get().login(address, user, password, handle);
        if (ret == OK) {
            VmsModel.setField(session, "handle", handle[0]);
            VmsModel.setField(session, "userName", user);
        }
        return ret;
    }

    /** the flat node list of one tree: (session, user, org mode, nodes out, count) */
    @Implementation
    protected static int queryNodes(long hSession, String user, int orgMode, List<Node> nodes, int count) {
        VmsModel m = VmsModel.get();
        int ret = m.check(hSession);
        if (ret != OK) return ret;
        if (!user.equals(m.user(hSession))) return NO_PERMISSION;
        for (JsonObject n : m.nodes(orgMode)) nodes.add(GSON.fromJson(n, Node.class));
        return OK;
    }

    /** the child nodes of a node with their channel counts: (session, parent, views out, org mode) */
    @Implementation
    protected static int queryChildOrgView(long hSession, String parent, List<OrgView> views, int orgMode) {
        VmsModel m = VmsModel.get();
        int ret = m.check(hSession);
        if (ret != OK) return ret;
        for (JsonObject n : m.nodes(orgMode)) {
            if (!n.get("parentIndex").getAsString().equals(parent)) continue;
            List<Chan> under = m.channelsUnder(n.get("index").getAsString(), orgMode);
            int online = 0;
            for (Chan c : under) online += c.online ? 1 : 0;
            ChannelSummary summary = new ChannelSummary();
            summary.setChannelSubType("camera");
            summary.setChannelNum(under.size());
            summary.setOnlineChannelNum(online);
            OrgView view = new OrgView();
            view.setOrgName(n.get("name").getAsString());
            view.setOrgIndex(n.get("index").getAsString());
            view.setTotalChannelCount(under.size());
            view.setOnlineChannelCount(online);
            view.setSummaryCount(1);
            view.setChannelSummarys(Collections.singletonList(summary));
            views.add(view);
        }
        return OK;
    }

    /** the devices of a node ("" = all): (session, node, sync type, devices out) */
    @Implementation
    protected static int queryAllDevices(long hSession, String node, int type, List<Device> devices) {
        VmsModel m = VmsModel.get();
        int ret = m.check(hSession);
        if (ret != OK) return ret;
        for (JsonElement d : m.seed.getAsJsonArray("devices")) {
            if (node.isEmpty() || node.equals(d.getAsJsonObject().get("nodeIndex").getAsString())) {
                devices.add(GSON.fromJson(d, Device.class));
            }
        }
        return OK;
    }

    /** the channels of a device: (session, its node, its puid, channels out) */
    @Implementation
    protected static int queryChannels(long hSession, String node, String device, List<Channel> channels) {
        return addChannels(hSession, channels, c -> c.device.equals(device) && c.node.equals(node));
    }

    @Implementation
    protected static int queryChannelsByOrg(long hSession, String node, List<Channel> channels) {
        return addChannels(hSession, channels, c -> c.node.equals(node) || c.orgs.contains(node));
    }

    /** the channels placed in a node of the system (0) or logical (1) tree */
    @Implementation
    protected static int queryChannelsDetailByOrg(long hSession, String node, int orgMode, List<Channel> channels) {
        return addChannels(hSession, channels, c -> orgMode == 0 ? c.node.equals(node) : c.orgs.contains(node));
    }

    /** the channels of comma-separated device or channel ids */
    @Implementation
    protected static int getChannelsDetailInfo(long hSession, String ids, List<Channel> channels) {
        List<String> wanted = new ArrayList<>();
        for (String id : ids.split(",")) wanted.add(id.trim());
        return addChannels(hSession, channels, c -> wanted.contains(c.device) || wanted.contains(c.puid));
    }

    private static int addChannels(long hSession, List<Channel> channels, Predicate<Chan> wanted) {
        VmsModel m = VmsModel.get();
        int ret = m.check(hSession);
        if (ret != OK) return ret;
        for (Chan c : m.channels) {
            if (wanted.test(c)) channels.add(m.channel(c, hSession));
        }
        return OK;
    }

    @Implementation
    protected static int getSingleChannel(long hSession, String puid, int index, Channel channel) {
        VmsModel m = VmsModel.get();
        int ret = m.check(hSession);
        if (ret != OK) return ret;
        Chan c = m.chan(puid, index);
        if (c == null) return NOT_EXIST;
        VmsModel.copyInto(m.channel(c, hSession), channel);
        return OK;
    }

    @Implementation
    protected static int getChannelDetailInfo(long hSession, String puid, int index, Channel channel) {
        return getSingleChannel(hSession, puid, index, channel);
    }

    /**
     * (session, page offset, name part, channels out, page size in / total matches out, limit, flag:
     * 0 live channels, 1 channels with presets, other all)
     */
    @Implementation
    protected static int searchChannelList(long hSession, int offset, String keyword, List<Channel> channels, int[] num, int[] limit, int flag) {
        VmsModel m = VmsModel.get();
        int ret = m.check(hSession);
        if (ret != OK) return ret;
        List<Chan> matches = new ArrayList<>();
        for (Chan c : m.channels) {
            boolean kind = flag == 0 ? c.resTypes.contains("IV") : flag != 1 || c.resTypes.contains("PTZ");
            if (kind && (keyword == null || c.json.get("name").getAsString().contains(keyword))) matches.add(c);
        }
        for (int i = offset; i < matches.size() && channels.size() < Math.min(num[0], limit[0]); i++) {
            channels.add(m.channel(matches.get(i), hSession));
        }
        num[0] = matches.size();
        return OK;
    }

    @Implementation
    protected static int searchTestChannelList(long hSession, int offset, String keyword, List<Channel> channels, int[] num, int[] limit, int flag) {
        return searchChannelList(hSession, offset, keyword, channels, num, limit, flag);
    }

    @Implementation
    protected static int queryIsSupportCollection(long hSession) {
        return VmsModel.get().check(hSession);
    }

    /** a new folder under parentCode ("0" = top); fills its favoritesCode */
    @Implementation
    protected static int addFavoriteDir(long hSession, FavoriteDirInfo dir) {
        VmsModel m = VmsModel.get();
        int ret = m.check(hSession);
        if (ret != OK) return ret;
        if (dir.getFavoritesName() == null || dir.getFavoritesName().isEmpty()) return INVALID_PARAM;
        synchronized (m) {
            if (!"0".equals(dir.getParentCode()) && m.folder(dir.getParentCode()) == null) return NOT_EXIST;
            for (Folder f : m.folders) {
                if (f.info.get("parentCode").getAsString().equals(dir.getParentCode())
                        && f.info.get("favoritesName").getAsString().equals(dir.getFavoritesName())) return ALREADY_EXIST;
            }
            dir.setFavoritesCode(m.newFolderCode());
            m.folders.add(new Folder(GSON.toJsonTree(dir).getAsJsonObject()));
        }
        return OK;
    }

    @Implementation
    protected static int queryFavorite(long hSession, List<FavoriteDirInfo> dirs) {
        VmsModel m = VmsModel.get();
        int ret = m.check(hSession);
        if (ret != OK) return ret;
        synchronized (m) {
            for (Folder f : m.folders) dirs.add(GSON.fromJson(f.info, FavoriteDirInfo.class));
        }
        return OK;
    }

    /** the channels of a folder: (session, channels out, folder code, folder type) */
    @Implementation
    protected static int queryFavoriteDevice(long hSession, List<Channel> channels, String folderCode, int type) {
        VmsModel m = VmsModel.get();
        int ret = m.check(hSession);
        if (ret != OK) return ret;
        synchronized (m) {
            Folder f = m.folder(folderCode);
            if (f == null) return NOT_EXIST;
            for (String puid : f.channels) channels.add(m.channel(m.chan(puid, 0), hSession));
        }
        return OK;
    }

    @Implementation
    protected static int addFavoriteDevice(long hSession, String folderCode, Channel channel) {
        return favourite(hSession, folderCode, channel, true);
    }

    @Implementation
    protected static int deleteFavoriteDevice(long hSession, String folderCode, Channel channel) {
        return favourite(hSession, folderCode, channel, false);
    }

    private static int favourite(long hSession, String folderCode, Channel channel, boolean add) {
        VmsModel m = VmsModel.get();
        int ret = m.check(hSession);
        if (ret != OK) return ret;
        synchronized (m) {
            Folder f = m.folder(folderCode);
            Chan c = m.chan(channel.getPuid(), channel.getIndex());
            if (f == null || c == null) return NOT_EXIST;
            if (add) return f.channels.add(c.puid) ? OK : ALREADY_EXIST;
            return f.channels.remove(c.puid) ? OK : NOT_EXIST;
        }
    }
}
