/*
 * Wraps the native organisation-tree, channel-search, recording-file and alarm queries in static
 * methods that report back through listener callbacks. Each public method hands its work to
 * AsyncTaskUtil.doTask, calls a native query that fills a fresh output list or array, and passes
 * the return code and results to the listener. It then forwards the code to
 * NotifyUtils.sendSocketIntercept. Most calls use the global handle from SessionController.
 * queryNode instead uses the Session it is given, and it turns the flat node list into a tree
 * linked through parent indexes.
 */
package com.garroto.vmssdk.Controller;

import com.garroto.vmssdk.Model.AlarmMsg;
import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.Device;
import com.garroto.vmssdk.Model.DeviceInfo;
import com.garroto.vmssdk.Model.Node;
import com.garroto.vmssdk.Model.OrgView;
import com.garroto.vmssdk.Model.QueryRecrodCondition;
import com.garroto.vmssdk.Model.Resource;
import com.garroto.vmssdk.Model.Session;
import com.garroto.vmssdk.Model.VideoFileInfo;
import com.garroto.vmssdk.listener.OnQueryAlarmListener;
import com.garroto.vmssdk.listener.OnSearchChannelListener;
import com.garroto.vmssdk.listener.QueryChannelInfoLisenter;
import com.garroto.vmssdk.listener.QueryChannelListInfoListener;
import com.garroto.vmssdk.listener.QueryChannelListener;
import com.garroto.vmssdk.listener.QueryChannelResourceLisenter;
import com.garroto.vmssdk.listener.QueryDeviceListener;
import com.garroto.vmssdk.listener.QueryFileListener;
import com.garroto.vmssdk.listener.QueryIsSupportCollectionListener;
import com.garroto.vmssdk.listener.QueryNodeChannelListener;
import com.garroto.vmssdk.listener.QueryNodeListener;
import com.garroto.vmssdk.nativeInterface.IC2;
import com.garroto.vmssdk.nativeInterface.IC2Base;
import com.garroto.vmssdk.nativeInterface.IC2NewTree;
import com.garroto.vmssdk.nativeInterface.ICData;
import com.garroto.vmssdk.util.AsyncTaskUtil;
import com.garroto.vmssdk.util.NotifyUtils;
import com.garroto.vmssdk.util.SDKError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Has no fields, so calls share no state here beyond the global session handle read from
 * SessionController.
 */
public class QueryController {
    /**
     * 查找节点的子节点
     *
     * @param node
     * @param nodes 所有查找到的节点列表
     */
    private static void findSubNode(Node node, List<Node> nodes) {
        // Scans the whole list for each call, so linking n nodes costs about n² comparisons. The
        // node's previous sub-node list is replaced, not merged. For example, a node with index
        // "12" receives every entry whose parent index is "12", in list order.
        List<Node> subNodes = new ArrayList<>();
        for (Node n : nodes) {
            if (node.getIndex().equals(n.getParentIndex())) {
                subNodes.add(n);
            }
        }
        node.setSubNodes(subNodes);
    }

    /**
     * 查询节点及其结构
     *
     * @param session 获取节点信息的session
     * @param orgMode 查询的节点类型
     * @param rootOrg 查询的根节点
     */
    private static int queryAndFillNode(Session session, int orgMode, Node rootOrg, int autoChargingState) {
        List<Node> nodes = new ArrayList<>();
        // The native call fills nodes as one flat list, and autoChargingState is passed through
        // unchanged. On a non-OK code, rootOrg is left without sub-nodes.
        int iRet = IC2NewTree.queryNodes(session.getHandle(), session.getUserName(), orgMode, nodes, autoChargingState);
        if (iRet != SDKError.OK.code()) {
            return iRet;
        }
        int size = nodes.size();
        // An OK result with no nodes also leaves rootOrg untouched, so the caller sees OK and an
        // empty root.
        if (size <= 0) {
            return iRet;
        }
        List<Node> systemOrgs = new ArrayList<>();
        //给一级节点添加下属通道数信息
        for (int i = 0; i < size; i++) {
            Node node = nodes.get(i);
            if (node == null) {
                // Scanning stops at the first null entry, so any node after it is never treated as
                // top-level.
                break;
            }
            // Top-level nodes are those whose parent index is either "root" or "0". A null parent
            // index would throw here.
            if (node.getParentIndex().equals("root") || node.getParentIndex().equals("0")) {
                List<OrgView> listOrgView = new ArrayList<>();
                int orgViewTotalChannelCount = 0;
                int orgViewOnLineChannelCount = 0;
                // Sums the counts of the node's child org views. For example, views with totals 3
                // and 5 and online counts 1 and 2 give a total of 8 and 3 online. If the view
                // query returns non-zero, both counts stay 0.
                if (IC2NewTree.queryChildOrgView(session.getHandle(), node.getIndex(), listOrgView, orgMode) == 0) {
                    for (OrgView listOrgView1 : listOrgView) {
                        orgViewTotalChannelCount += listOrgView1.getTotalChannelCount();
                        orgViewOnLineChannelCount += listOrgView1.getOnlineChannelCount();
                    }
                }
                node.setTotalCount(orgViewTotalChannelCount);
                node.setOnlineCount(orgViewOnLineChannelCount);
                systemOrgs.add(node);
            }
        }

        rootOrg.setSubNodes(systemOrgs);
        // Removes the top-level nodes from the flat list, so the remaining entries are only the
        // deeper nodes that can be children.
        nodes.removeAll(systemOrgs);
        // Attaches the second-level nodes to each top-level node.
        for (Node n : rootOrg.getSubNodes()) {
            findSubNode(n, nodes);
        }
        // Every remaining node then collects its own children from the same list. Because the
        // children are the same objects, this links every deeper level by reference.
        for (Node n : nodes) {
            findSubNode(n, nodes);
        }
        return iRet;
    }

    /**
     * 查询结构树节点及下属节点
     *
     * @param session  会话
     * @param orgMode  查询的节点类型
     * @param listener 查询回调
     */
    public static void queryNode(Session session, final int orgMode, final QueryNodeListener listener) {
        // The listener receives a new, empty root Node whose sub-nodes are the top-level
        // organisations, and -999 is passed as autoChargingState. The listener is called before
        // the intercept notification.
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                Node rootNode = new Node();
                int ret = QueryController.queryAndFillNode(session, orgMode, rootNode,  -999);
                listener.onNodeFinish(ret, session, rootNode);
                NotifyUtils.sendSocketIntercept(ret);
                return ret;
            }
        });
    }


    /**
     * 查询节点下属设备
     *
     * @param node
     * @param listener
     */
    public static void queryDevice(Node node, final QueryDeviceListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                List<Device> devices = new ArrayList<>();
                int ret = queryDeviceInfoList(node, devices);
                listener.onDevicesFinish(ret, node, devices);
                NotifyUtils.sendSocketIntercept(ret);
                return ret;
            }
        });
    }

    /**
     * The node index is turned into a string for the native call, and the device list is filled in
     * place.
     */
    private static int queryDeviceInfoList(Node node, List<Device> devices) {

        int iRet = IC2NewTree.queryAllDevices(SessionController.getGlSessionHandle(),
                "" + node.getIndex(), 0, devices);
        NotifyUtils.sendSocketIntercept(iRet);
        return iRet;
    }

    /**
     * 查询设备下属通道
     *
     * @param device
     * @param channels
     * @return
     */
    private static int queryChannelInfo(Device device, List<Channel> channels) {
        // Clears the list so it holds only this query's channels, even when the caller passes a
        // list that is already in use.
        channels.clear();
        int iRet = IC2NewTree.queryChannels(SessionController.getGlSessionHandle(),
                "" + device.getNodeIndex(), device.getPuid(), channels);
        NotifyUtils.sendSocketIntercept(iRet);
        return iRet;
    }

    /**
     * 根据节点ID查询下属所有的通道
     *
     * @param node
     * @param channels
     * @return
     */
    private static int queryChannelInfo(Node node, List<Channel> channels) {

        // Returns every channel under the organisation node, without grouping them by device.
        int iRet = IC2NewTree.queryChannelsByOrg(SessionController.getGlSessionHandle(),
                "" + node.getIndex(), channels);
        NotifyUtils.sendSocketIntercept(iRet);
        return iRet;
    }

    /**
     * 查询终端下设备及其通道
     *
     * @param node     查询节点
     * @param orgMode  查询模式
     * @param channels 返回通道列表
     * @return
     */
    private static int queryChannelDetailsInfo(Node node, int orgMode, List<Channel> channels) {

        // Unlike queryChannelInfo(Node, …), this passes orgMode through to the native call.
        int iRet = IC2NewTree.queryChannelsDetailByOrg(SessionController.getGlSessionHandle(),
                "" + node.getIndex(), orgMode, channels);
        NotifyUtils.sendSocketIntercept(iRet);
        return iRet;
    }

    /**
     * 返回已经查询到的设备及其通道列表
     *
     * @param device
     * @param listener
     */
    public static void queryChannel(final Device device, final QueryChannelListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                List<Channel> channels = new ArrayList<>();
                int ret = queryChannelInfo(device, channels);
                // A null listener is allowed: the query and the notification still run, and the
                // results are dropped.
                if (listener != null) {
                    listener.onChannelFinish(ret, device, channels);
                }
                NotifyUtils.sendSocketIntercept(ret);
                return ret;
            }
        });
    }

    /**
     * 返回已经查询到的节点及其通道列表
     *
     * @param node
     * @param listener
     */
    public static void queryChannel(final Node node, final QueryNodeChannelListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                List<Channel> channels = new ArrayList<>();
                int ret = queryChannelInfo(node, channels);
                if (listener != null) {
                    listener.onChannelFinish(ret, node, channels);
                }
                NotifyUtils.sendSocketIntercept(ret);
                return ret;
            }
        });
    }

    /**
     * 查询终端下设备及其通道
     *
     * @param node
     * @param orgMode
     * @param listener
     */
    public static void queryChannelsDetails(final Node node, final int orgMode, final QueryNodeChannelListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                List<Channel> channels = new ArrayList<>();
                int ret = queryChannelDetailsInfo(node, orgMode, channels);
                if (listener != null) {
                    listener.onChannelFinish(ret, node, channels);
                }
                NotifyUtils.sendSocketIntercept(ret);
                return ret;
            }
        });
    }

    /**
     * 查询文件列表
     *
     * @param resource  查询的文件所属资源
     * @param begintime 开始时间
     * @param endtime   结束时间
     * @param fileType  文件类型
     * @param listener  回调监听
     */
    public static void queryFiles(final Resource resource, final int begintime,
                                  final int endtime, final int fileType, final String[] bussinessSegment,
                                  final QueryFileListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {

            @Override
            public Integer run() {
                // The native call receives a buffer of 100 entries. FileCount goes in as that
                // capacity and comes back as the number of entries filled.
                final int ATTR_AMOUNT = 100;
                final int[] FileCount = {ATTR_AMOUNT};
                VideoFileInfo[] nativeFiles = new VideoFileInfo[ATTR_AMOUNT];
                // Queries exactly one channel, the resource's index, which is why the channel
                // count is 1.
                int[] iChns = {resource.getIndex()};
                int iRet = IC2.ossQueryFile(SessionController.getGlSessionHandle(), resource.getPuid(), resource.getType(),
                        begintime, endtime, fileType, bussinessSegment, bussinessSegment.length, iChns, 1, 0, nativeFiles, FileCount);

                List<VideoFileInfo> files = new ArrayList<>();
                if (iRet == SDKError.OK.code()) {
                    List<VideoFileInfo> videoFileInfos = new ArrayList<>();
                    videoFileInfos.addAll(Arrays.asList(nativeFiles));
                    // Keeps only the filled prefix of the buffer. For example, if the native call
                    // reports 7, files holds entries 0 to 6 and the empty slots are dropped.
                    files.addAll(videoFileInfos.subList(0, FileCount[0]));
                    // Stamps each returned file with the resource's puid, type and channel index,
                    // so the listener can tell which channel it came from.
                    fillChannelInfo(files, resource.getPuid(), resource.getType(),
                            resource.getIndex());
                }
                // On a non-OK code, the listener still runs, with an empty list and a size of 0.
                listener.onFiles(iRet, resource, files.size(), files);
                NotifyUtils.sendSocketIntercept(iRet);
                return iRet;
            }
        });
    }

    /**
     * 给视频文件信息填充通道信息字段
     *
     * @param channelFilePojos
     * @param puid
     * @param ResType
     * @param Chn
     */
    private static void fillChannelInfo(List<VideoFileInfo> channelFilePojos,
                                        String puid, String ResType, int Chn) {
        // Changes the passed objects in place, and does nothing for an empty list.
        if (channelFilePojos.size() > 0) {
            for (VideoFileInfo channelFile : channelFilePojos) {
                channelFile.setPuid(puid);
                channelFile.setChannelIndex(Chn);
                channelFile.setResType(ResType);
            }
        }
    }

    /**
     * 查询多点射录像
     *
     * @param resource
     * @param begintime
     * @param endtime
     * @param fileType
     * @param bussinessSegment
     * @param listener
     */
    public static void queryVodFiles(final Resource resource, final int begintime,
                                     final int endtime, final int fileType, final String[] bussinessSegment,
                                     final QueryFileListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {

            @Override
            public Integer run() {
                // Uses a larger buffer of 2000 entries than queryFiles. FileCount is the same kind
                // of in/out capacity and result count.
                final int ATTR_AMOUNT = 2000;
                final int[] FileCount = {ATTR_AMOUNT};
                VideoFileInfo[] nativeFiles = new VideoFileInfo[ATTR_AMOUNT];
                // Uses IC2Base.queryFile, which takes the channel index directly. The
                // business-segment array is not passed to this call.
                int iRet = IC2Base.queryFile(SessionController.getGlSessionHandle(), resource.getPuid(), resource.getType(),
                        resource.getIndex(), begintime, endtime, fileType, 0, nativeFiles, FileCount);

                List<VideoFileInfo> files = new ArrayList<>();
                if (iRet == SDKError.OK.code()) {
                    List<VideoFileInfo> videoFileInfos = new ArrayList<>();
                    videoFileInfos.addAll(Arrays.asList(nativeFiles));
                    files.addAll(videoFileInfos.subList(0, FileCount[0]));
                    fillChannelInfo(files, resource.getPuid(), resource.getType(),
                            resource.getIndex());
                }
                listener.onFiles(iRet, resource, files.size(), files);
                NotifyUtils.sendSocketIntercept(iRet);
                return iRet;
            }
        });
    }


    /**
     * 按名称在系统中查询通道
     *
     * @param name   查询的摄像机名称
     * @param offset 分页查询偏移量
     * @param count  分页查询数量
     * @param listener
     */
    public static void queryOnlyChannelsByName(final String name, final int offset,
                                               final int count, final OnSearchChannelListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                List<Channel> onlyChannelsList = new ArrayList<>();
                // totalCount is an in/out hint; curCount goes in as the page size and comes back
                // as the total number of matches.
                int[] totalCount = new int[]{5000};
                // The caller's page size goes into curCount as the requested count.
                int[] curCount = new int[]{count};
                int ret = IC2NewTree.searchChannelList(SessionController.getGlSessionHandle(),
                        offset, name, onlyChannelsList, curCount, totalCount, 1);
                // On failure, both counts are zeroed, so the listener is told that 0 channels came
                // back.
                if (ret != SDKError.OK.code()) {
                    totalCount[0] = 0;
                    curCount[0] = 0;
                }
                if (listener != null) {
                    // The listener receives curCount after the call, not totalCount, together with
                    // the original offset.
                    listener.onChannelFinish(ret, onlyChannelsList, curCount[0], offset);
                }
                NotifyUtils.sendSocketIntercept(ret);
                return ret;
            }
        });

    }

    /**
     * 按名称在系统中查询通道
     *
     * @param name   查询的摄像机名称
     * @param offset 分页查询偏移量
     * @param count  分页查询数量
     * @param listener
     */
    public static void queryChannelsByName(final String name, final int offset,
                                           final int count, final OnSearchChannelListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                List<Channel> channels = new ArrayList<>();
                int[] totalCount = new int[]{5000};
                int[] curCount = new int[]{count};
                // Same paging flow as queryOnlyChannelsByName, but through searchTestChannelList
                // with a final argument of 0 instead of 1.
                int ret = IC2NewTree.searchTestChannelList(SessionController.getGlSessionHandle(),
                        offset, name, channels, curCount, totalCount, 0);
                if (ret != SDKError.OK.code()) {
                    totalCount[0] = 0;
                    curCount[0] = 0;
                }
                if (listener != null) {
                    listener.onChannelFinish(ret, channels, curCount[0], offset);
                }
                NotifyUtils.sendSocketIntercept(ret);
                return ret;
            }
        });

    }

    /**
     * 查询通道的资源
     *
     * @param puid
     * @param channelIndex 通道编号
     * @param listener
     */
    public static void querySingleChannelResources(final String puid, final int channelIndex,
                                                   final QueryChannelResourceLisenter listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {

            @Override
            public Integer run() {
                Channel channel = new Channel();
                // The native call fills the new Channel, and only its resources are used
                // afterwards.
                int ret = IC2NewTree.getSingleChannel(SessionController.getGlSessionHandle(), puid, channelIndex, channel);
                if (listener != null) {
                    // A null or empty resource array reaches the listener as null, not as an empty
                    // list. A non-empty array is wrapped by Arrays.asList, so the list is fixed in
                    // size.
                    if (channel.getResources() != null && channel.getResources().length != 0) {
                        List<Resource> resources = Arrays.asList(channel.getResources());
                        listener.onResources(ret, resources);
                    } else {
                        listener.onResources(ret, null);
                    }
                }
                NotifyUtils.sendSocketIntercept(ret);
                return ret;
            }
        });
    }

    /**
     * 查询单个通道详细信息
     *
     * @param puid
     * @param channelIndex
     * @param listener
     */
    public static void querySingleChannelDetailInfo(final String puid, final int channelIndex,
                                                    final QueryChannelInfoLisenter listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {

            @Override
            public Integer run() {
                Channel channel = new Channel();
                int ret = IC2NewTree.getChannelDetailInfo(SessionController.getGlSessionHandle(), puid, channelIndex, channel);
                if (listener != null) {
                    // The listener receives the filled Channel even when ret is not OK.
                    listener.onChannel(ret, channel);
                }
                NotifyUtils.sendSocketIntercept(ret);
                return ret;
            }
        });
    }

    /**
     * 查询通道列表集合详细信息
     *
     * @param puidArray
     * @param listener
     */
    public static void queryChannelListDetailInfo(final String puidArray, final QueryChannelListInfoListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {

            @Override
            public Integer run() {
                List<Channel> channels = new ArrayList<>();
                // puidArray is passed to the native call as a single string.
                int ret = IC2NewTree.getChannelsDetailInfo(SessionController.getGlSessionHandle(), puidArray, channels);
                if (listener != null) {
                    // The listener gets only the list, not ret, so it cannot tell a failed query
                    // from an empty result.
                    listener.onChannels(channels);
                }
                NotifyUtils.sendSocketIntercept(ret);
                return ret;
            }
        });
    }

    /**
     * 查询单个通道详细信息
     *
     * @param channel
     * @param listener
     */
    public static void querySingleChannelInfo(final Channel channel, final QueryChannelInfoLisenter listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {

            @Override
            public Integer run() {
                // A null channel is reported as ParamsErr and the task ends without the native
                // call or the intercept notification.
                if (channel == null) {
                    if (listener != null) {
                        listener.onChannel(SDKError.ParamsErr.code(), null);
                    }
                    return null;
                }
                // The given channel is both the key and the output, so its own fields are
                // overwritten in place.
                int ret = IC2NewTree.getSingleChannel(SessionController.getGlSessionHandle(), channel.getPuid(),
                        channel.getIndex(), channel);
                if (listener != null) {
                    listener.onChannel(ret, channel);
                }
                NotifyUtils.sendSocketIntercept(ret);
                return ret;
            }
        });
    }

    /**
     * 查询通道是否支持集合
     *
     * @param channel
     * @param listener
     */
    public static void queryIsSupportCollection(final Channel channel, final QueryIsSupportCollectionListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {

            @Override
            public Integer run() {
                // The channel is only checked for null. The native query uses nothing but the
                // session handle.
                if (channel == null) {
                    if (listener != null) {
                        listener.onResult(SDKError.ParamsErr.code());
                    }
                    return null;
                }
                int ret = IC2NewTree.queryIsSupportCollection(SessionController.getGlSessionHandle());
                if (listener != null) {
                    // The result code itself is the answer to the support query.
                    listener.onResult(ret);
                }
                NotifyUtils.sendSocketIntercept(ret);
                return ret;
            }
        });
    }

    public static void queryAlarm(final int alarmLevel[], final long begintime,
                                  final long endtime, final DeviceInfo queryDevArray[],
                                  final int offset, final int count,
                                  final OnQueryAlarmListener listener) {

        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                // curCount goes in as the requested page size and sizes the alarm buffer, so a
                // count of 0 gives an empty buffer. totalCount starts at 1000 and is passed as the
                // second in/out count.
                int[] totalCount = new int[]{1000};
                int[] curCount = new int[]{count};
                AlarmMsg[] alarms = new AlarmMsg[curCount[0]];
                QueryRecrodCondition queryCondition = new QueryRecrodCondition();
                queryCondition.lAlarmTimeStart = begintime;
                queryCondition.lAlarmTimeEnd = endtime;
                //查报警类型的信息暂不提供分类过滤
                queryCondition.iAlarmTypeCount = 0;
                // The level filter applies only when the array is present and its first element is
                // non-zero. For example, {0, 2} sends no level filter at all.
                if (alarmLevel != null && alarmLevel[0] != 0) {
                    queryCondition.AlarmLevel = alarmLevel;
                    queryCondition.iAlarmLevelCount = alarmLevel.length;
                } else {
                    queryCondition.iAlarmLevelCount = 0;
                }
                queryCondition.iCout = count;
                queryCondition.iOffset = offset;
                // A null device array is passed as-is, with a device count of 0.
                queryCondition.stDeviceInfo = queryDevArray;
                if (queryDevArray != null) {
                    queryCondition.iDevCount = queryDevArray.length;
                } else {
                    queryCondition.iDevCount = 0;
                }
                int ret = ICData.queryAlarmInfo(SessionController.getGlSessionHandle(), alarms, queryCondition,
                        curCount, totalCount);
                if (listener != null) {
                    List<AlarmMsg> alarmList = new ArrayList<>();
                    // Keeps only the alarms the native call reports. For example, with count 20
                    // and curCount[0] set to 12, the list holds entries 0 to 11. A count of 0 or
                    // less gives the listener an empty list.
                    if (curCount[0] > 0) {
                        List<AlarmMsg> array = new ArrayList<>();
                        array.addAll(Arrays.asList(alarms));
                        alarmList.addAll(array.subList(0, curCount[0]));
                        listener.onAlarmFinish(ret, alarmList);
                    } else {
                        listener.onAlarmFinish(ret, alarmList);
                    }
                }
                NotifyUtils.sendSocketIntercept(ret);
                return null;
            }
        });

    }
}
