package com.garroto.vmssdk.nativeInterface;

import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.Device;
import com.garroto.vmssdk.Model.FavoriteDirInfo;
import com.garroto.vmssdk.Model.Node;
import com.garroto.vmssdk.Model.OrgView;
import com.garroto.vmssdk.Model.Session;

import java.util.List;

/**
 * 树模块（二次开发新接口） IC传输协议（IC3)）
 */
public class IC2NewTree {
    /**
     * 批量登录接口
     *
     * @param unified_gateway    hive集群使用的接口，例如：192.168.31.106:8085
     * @param auth_unified_type  hive集群使用的接口 鉴权方式Basic Base64认证
     * @param auth_unified_token hive集群使用的接口 Basic方式的认证token
     * @param auth_node_type     安同平台用接口 节点登录时验证类型
     * @param auth_node_token    安同平台用接口 节点登录时验证参数
     * @param session 参数值返回
     * @return 调用结果
     */
    public native static int login(String unified_gateway, String auth_unified_type, String auth_unified_token, String auth_node_type, String auth_node_token, Session session);


    /**
     * 3、登出平台接口
     *
     * @param hSession session句柄
     * @return 调用结果
     */
    public native static int loginOut(long hSession);

    /**
     * 批量全量同步设备接口
     *
     * @param hSession session句柄
     * @param mdidfilter 同步节点条件【全平台：空|本地节点：local|本地节点下所有下级节点：local:all|具体node id】
     * @param type 同步节点的方式 1:全量同步方式 0:增量同步方式
     * @param devices 设备列表返回值
     * @return 调用结果
     */
    public native static int queryAllDevices(long hSession, String mdidfilter, int type, List<Device> devices);

    /**
     * 批量查询设备接口
     *
     * @param hSession       session句柄
     * @param mirrorNodeList 待查询设备列表
     * @param devices        设备列表返回值
     * @return 调用结果
     */
    public native static int queryDevice(long hSession, String mirrorNodeList, int type, Device[] devices, int[] count);

    /**
     * 1、查询设备通道接口
     *
     * @param hSession   session句柄
     * @param did        待查询设备ID
     * @param orgId      组织ID，如果为空，不进行过滤
     * @param organ_list 待查询设备列表
     * @return 调用结果
     */
    public native static int queryChannels(long hSession, String did, String orgId, List<Channel> organ_list);

    /**
     * 根据nodeId查询组织下通道接口
     *
     * @param hSession session句柄
     * @param nodeId   待查询节点ID
     * @param payload  通道列表返回值
     * @return 调用结果
     */
    public native static int queryChannelsByOrg(long hSession, String nodeId, List<Channel> payload);

    /**
     * 根据nodeId查询组织下带详细信息的通道接口
     *
     * @param hSession session句柄
     * @param nodeId   待查询节点ID
     * @param payload  通道列表返回值
     * @return 调用结果
     */
    public native static int queryChannelsDetailByOrg(long hSession, String nodeId, int type, List<Channel> payload);

    /**
     * 添加收藏夹目录
     */
    public native static int addFavoriteDir(long hSession, FavoriteDirInfo fd);

    /**
     * 29、我的收藏夹接口
     */
    public native static int queryFavorite(long hSession, List<FavoriteDirInfo> dirInfos);

    /**
     * 30、我的收藏夹接口
     */
    public native static int queryFavoriteDevice(long hSession, List<Channel> favChans, String deviceId, int limit);

    /**
     * 31、添加到收藏夹
     */
    public native static int addFavoriteDevice(long hSession, String deviceId, Channel channel);

    /**
     * 32、从收藏夹中删除
     */
    public native static int deleteFavoriteDevice(long hSession, String deviceId, Channel channel);


    /**
     * 获取登录类型
     */
    public native static int getLoginType(long hSession);

    /**
     * 查询是否支持收藏
     */
    public native static int queryIsSupportCollection(long hSession);

    /**
     * 批量查询节点
     *
     * @param hSession     session句柄
     * @param mirrorNodeList 待查询节点列表
     * @param nodes          节点列表返回值
     * @param count          节点个数
     * @return 调用结果
     */
    public native static int queryNodes(long hSession, String mirrorNodeList, int type, List<Node> nodes, int count);

    /**
     * 查询通道详细信息接口
     *
     * @param hSession   session句柄
     * @param device_id  设备ID
     * @param channel_id 通道ID
     * @param channel    通道返回值
     * @return 调用结果
     */
    public native static int getChannelDetailInfo(long hSession, String device_id, int channel_id, Channel channel);

    /**
     * 查询多设备通道名称和状态
     *
     * @param hSession   session句柄
     * @param device_id  设备ID 多个设备用逗号分隔
     * @param organ_list 通道列表返回值
     * @return 调用结果
     */
    public native static int getChannelsDetailInfo(long hSession, String device_id, List<Channel> organ_list);


    /**
     * 查询自定义组织节点列表
     *
     * @param hSession      session句柄
     * @param parentOrgId   上级组织ID
     * @param childOrgViews 下级自定义组织列表
     * @return 调用结果
     */
    public native static int queryChildOrgView(long hSession, String parentOrgId, List<OrgView> childOrgViews, int limit);

    /**
     * 14.查询单个通道资源信息
     */
    public native static int getSingleChannel(long hSession, String deviceId, int channelId, Channel channel);

    /**
     * 20.通道搜索接口
     *
     * @param hSession
     * @param searchType 1 设备名称过滤 2设备类型过滤
     * @param keyword    搜索过滤字
     * @param payload    返回的通道列表
     * @param num        返回的通道总条数
     * @param flag       0-实时资源 1-预置位 2-轮询  3-历史数据  -999 都查
     * @return 调用结果
     */
    public native static int searchChannelList(long hSession, int searchType, String keyword, List<Channel> payload, int[] num, int[] limit, int flag);

    /**
     * 20.通道搜索接口
     *
     * @param searchType 1 设备名称过滤 2设备类型过滤
     * @param keyword    搜索过滤字
     * @param payload    返回的通道列表
     * @param num        返回的通道总条数
     * @param flag       0-实时资源 1-预置位 2-轮询  3-历史数据  -999 都查
     * @return 调用结果
     */
    public native static int searchTestChannelList(long hSession, int searchType, String keyword, List<Channel> payload, int[] num, int[] limit, int flag);}
