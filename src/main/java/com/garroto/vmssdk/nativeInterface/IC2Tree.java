package com.garroto.vmssdk.nativeInterface;

import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.Device;
import com.garroto.vmssdk.Model.Node;
import com.garroto.vmssdk.Model.Resource;
import com.garroto.vmssdk.Model.Session;

/**
 * JNI bindings for the login and tree queries. Queries fill caller-allocated arrays such as Node[]
 * or Channel[], and write the number of filled entries into the matching int[] count slot.
 */
public class IC2Tree {

    /**
     * 1、登录平台接口
     *
     * @param aHttpPort	http的端口
     * @param aTcpPort	tcp的端口
     * @param aUser     用户名称
     * @param aPwd      用户密码
     * @param session   参数值返回
     * @return 调用结果
     */
    public native static int login(String aHttpPort, String aTcpPort, String aUser, String aPwd, Session session);


    /**
     * 1、登出平台接口
     *
     * @param hSession    session句柄
     * @return 调用结果
     */
    public native static int loginOut(long hSession);

    /**
     * 获取登录类型
     *
     * @param hSession    session句柄
     * @return 调用结果
     */
    public native static int getLoginType(long hSession);

    /**
     * 批量查询节点
     *
     * @param hSession      session句柄
     * @param aNodeId       待查询节点列表
     * @param pNode         节点列表返回值
     * @param pNodeCnt      节点个数
     * @return 调用结果
     */
    public native static int queryNodes(long hSession, String aNodeId, Node[] pNode, int[] pNodeCnt);

    /**
     * 查询资源接口
     *
     * @param hSession   session句柄
     * @param aKeyType   关键字 1-设备ID
     * @param aResType   资源类型 1-设备列表
     * @param aKey	     关键字
     * @param aResId     资源ID
     * @param pRes       查询返回的资源对象
     * @param pResCnt    资源对象的个数
     * @return 调用结果
     */
    public native static int queryResource(long hSession, int aKeyType, int aResType, String aKey, int aResId, Resource[] pRes, int[] pResCnt);

    /**
     * 查询通道详细信息接口
     *
     * @param hSession   session句柄
     * @param aDevId     设备ID
     * @param aChnId     通道ID
     * @param pChannel   通道返回值
     * @return 调用结果
     */
    public native static int getSingleChannel(long hSession, String aDevId, int aChnId, Channel pChannel);

    /**
     * 查询通道列表接口
     *
     * @param hSession     session句柄
     * @param aKeyType     关键字 1-设备ID
     * @param aCmd	       1.表示全量查询设备下的通道，其它的就只查性能收藏夹的通道
     * @param aKey         关键字
     * @param pChannelList 通道列表返回值
     * @param pChannelCnt  通道个数
     * @return 调用结果
     */
    public native static int queryChannels(long hSession, int aKeyType, int aCmd, String aKey, Channel[] pChannelList, int[] pChannelCnt);

    /**
     * 查询组织下的通道列表
     *
     * @param hSession     session句柄
     * @param aOrgId       组织ID
     * @param aType        查询类型
     * @param pChannelList 通道列表返回值
     * @param pChannelCnt  通道个数
     * @return 调用结果
     */
    public native static int queryChannelsByOrg(long hSession, int aOrgId, int aType, Channel[] pChannelList, int[] pChannelCnt);

    /**
     * 通道搜索接口
     *
     * @param hSession     session句柄
     * @param searchType   搜索类型
     * @param keyword      搜索过滤字
     * @param pChannelList 返回的通道列表
     * @param num          返回的通道总条数
     * @param limit        返回条数
     * @return 调用结果
     */
    public native static int searchChannelList(long hSession, int searchType, String keyword, Channel[] pChannelList, int[] num, int[] limit);

    /**
     * 设置通道摄像机参数接口
     *
     * @param hSession     session句柄
     * @param aDevId  String
     * @param aChnId  String
     * @param aParaItem 摄像机参数
     * @param aParaVal 摄像机参数值
     * @param aImageType 图像类型,1:无红外 2:可视图像 3:红外图像 默认值是2
     * @return 调用结果
     */
    public native static int setImageDefinition(long hSession, String aDevId, String aChnId, int aParaItem, int aParaVal, int aImageType);

    /**
     * 查询组织下的设备信息
     *
     * @param hSession     session句柄
     * @param aOrgId	   组织ID
     * @param aPuType       设备类型：1：11：前端设备
     * @param pDevList       放回的设备列表
     * @param pDevCnt     设备个数
     * @return 调用结果
     */
    public native static int forkOrgPUInfo(long hSession, int aOrgId, int aPuType, Device[] pDevList, int[] pDevCnt);

    /**
     * 查询设备信息
     *
     * @param hSession     session句柄
     * @param aKeyType     关键字类型
     * @param aDevType     设备类型
     * @param aResType     资源类型
     * @param pDevList     放回的设备列表
     * @param pDevCnt      设备个数
     * @return 调用结果
     */
    public native static int queryDevice(long hSession, int aKeyType, int aDevType, int aResType, Device[] pDevList, int[] pDevCnt);

    /**
     * 查询用户所属组织树
     *
     * @param hSession     session句柄
     * @param pGroupList   放回的组织列表
     * @param pGroupCnt    组织个数
     * @return 调用结果
     */
    public native static int forkOrgList(long hSession, Node[] pGroupList, int[] pGroupCnt);

    /**
     * 查询设备分组
     *
     * @param hSession     session句柄
     * @param aGroup       放回的分组列表
     * @param aGroupCnt    分组个数
     * @return 调用结果
     */
    public native static int getPUGroup(long hSession, Node[] aGroup, int[] aGroupCnt);

    /**
     * 查询分组下的设备资源
     *
     * @param hSession     session句柄
     * @param aGroupId     分组ID
     * @param aResType     资源类型
     * @param pRes         放回的资源列表
     * @param pResCnt      资源个数
     * @return 调用结果
     */
    public native static int getGroupPUResource(long hSession, int aGroupId, int aResType, Resource[] pRes, int[] pResCnt);

    /**
     * 查询设备资源
     *
     * @param hSession        session句柄
     * @param userId          用户ID
     * @param pDgPUDetailInfo 放回的资源列表
     * @param pDgPUCnt        资源个数
     * @return 调用结果
     */
    public native static int getPUResource(long hSession, String userId, Resource[] pDgPUDetailInfo, int[] pDgPUCnt);
}
