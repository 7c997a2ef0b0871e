/*
 * Holds one process-wide set of push-messaging settings: server address and credentials, user
 * identity and tags, and how notifications look and behave. init creates the shared instance or
 * reuses it, binds it to the given Context, sets up the database, resets the device defaults and,
 * on newer Android versions, registers a broadcast receiver at run time. onDestroy undoes these
 * steps and clears the instance. App id, key, secret, base URL and register path are also written
 * to SPHelper storage, and their getters read that storage when the field is empty, so the values
 * outlive a single instance. getMessagePushInfo reads these settings to send a registration
 * through NetworkHelper, and most setters return the instance so calls can be chained.
 */
package net.lanvevan.message;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lanvevan.message.db.util.DBManager;
import net.lanvevan.message.exception.MessageManagerException;
import net.lanvevan.message.network.NetworkHelper;
import net.lanvevan.message.receiver.MessageReceiver;
import net.lanvevan.message.service.MsgService;
import net.lanvevan.message.util.DeviceUtil;
import net.lanvevan.message.util.SPHelper;
import net.lanvevan.message.util.log.LocalLogger;
import net.lanvevan.message.util.system.PermissionApplier;

public class MessageManager {

    /**
     * 调试开关
     */
    public static boolean DEBUG = true;

    /**
     * The single shared instance; it is null before the first init and again after onDestroy.
     */
    private static MessageManager instance;

    private String baseUrl;
    /**
     * App中自定义的Context
     */
    private Context context;
    /**
     * 个推服务器 ip
     */
    private String ip;
    /**
     * 个推服务器  port
     */
    private int port;

    /**
     * 内网 ip
     */
    private String innerIp;
    /**
     * 内网 port
     */
    private String innerPort;
    /**
     * 个推 Access Token
     */
    private String accessToken;
    /**
     * 个推 CID
     */
    private String cid;
    /**
     * 用于注册的推送服务器地址
     */
    private String registerPath;
    /**
     * 个推服务器 APPID
     */
    private String pushAppID;
    /**
     * 个推服务器 APPKEY
     */
    private String pushAppKey;
    /**
     * 个推服务器 APP SECRET
     */
    private String pushAppSecret;
    /**
     * 向服务器注册的 user_id
     */
    private String userId;
    /**
     * 未绑定联系人的 user_id
     */
    private String userIdNotBind;
    /**
     * 向服务器注册的 user_tags
     */
    private List<String> userTags;
    /**
     * 向服务器注册的 terminal_type
     */
    private String terminalType = "1";
    /**
     * 向服务器注册的 push_device_name
     */
    private String pushDeviceName = "android";
    /**
     * 向服务器注册的 device_token
     */
    private String deviceToken = "android";

    /**
     * 是否自定义处理消息数据
     */
    private boolean needHandleMessage = true;

    /**
     * 是否自动与个推服务器连接
     */
    private boolean autoConnect;

    /**
     * 信息通知栏显示图标
     */
    private int notificationIconId = R.drawable.ic_msg;

    /**
     * 点击消息通知将要跳转到的目标页面
     */
    private Class msgNotificationClickedJumpPageClass;

    /**
     * 是否使用个推默认的TransmissionReceiver处理数据
     */
    private boolean useTransmissionDefaultModel = false;

    /**
     * 消息更新通知
     */
    private MessageReceiver messageReceiver;

    /**
     * Returns null until init has run, and again after onDestroy.
     */
    public synchronized static MessageManager getInstance() {
        return instance;
    }

    /**
     * Reads the Context through the current instance, so it yields null whenever no instance
     * exists.
     */
    public synchronized static Context getContext() {
        if (getInstance() != null) {
            return getInstance().context;
        }
        return null;
    }

    /**
     * The first call creates the instance with an empty, mutable tag list. Later calls reuse it
     * and keep every field except the Context, the receiver and the three device defaults reset
     * below.
     */
    public static MessageManager init(Context context, String dbName) {
        if (instance == null) {
            instance = new MessageManager();
            instance.userTags = new ArrayList<>();
        }
        // The old receiver is unregistered before setContext replaces the Context, because it must
        // be removed from the Context it was registered on. Without this step, calling init twice
        // would leave two receivers registered.
        if (instance.messageReceiver != null) {
            instance.context.unregisterReceiver(instance.messageReceiver);
            instance.messageReceiver = null;
        }
        instance.setContext(context);
        // Opens the message database under the given name, using the new Context.
        DBManager.init(context, dbName);

        //填充默认值
        getInstance().setTerminalType("1");
        // Together with the setTerminalType call above, restores the registration defaults on
        // every init. Any values set before a repeated init are overwritten.
        getInstance().setPushDeviceName("android");
        getInstance().setDeviceToken("android");

        int version = Build.VERSION.SDK_INT;
        // On versions at or below 25, no receiver is registered here and messageReceiver stays
        // null, so neither a later init nor onDestroy tries to unregister one.
        if (version > 25) {//8.0及以上注册动态广播
            //注册广播接收者
            instance.messageReceiver = new MessageReceiver();
            IntentFilter filter = new IntentFilter();
            // Only broadcasts carrying this exact action reach the receiver.
            filter.addAction("net.lanvevan.message.receiver.action.message.new_msg_defaultformat");
            instance.context.registerReceiver(instance.messageReceiver, filter);
        }

        return instance;
    }

    /**
     * Steps run in order: close the database, unregister the receiver, stop MsgService, then drop
     * the instance. The next init therefore builds a fresh instance with a new tag list and
     * default field values. A second call finds no instance and returns at once.
     */
    public static void onDestroy() {
        if (instance == null) {
            return;
        }
        DBManager.onDestroy();
        if (instance.messageReceiver != null) {
            instance.context.unregisterReceiver(instance.messageReceiver);
        }
        instance.context.stopService(new Intent(instance.context, MsgService.class));
        instance.messageReceiver = null;
        instance = null;
    }

    /**
     * Needs init to have run, because it reads the Context and settings from the current instance.
     * The device id comes from DeviceUtil, built from the IMEI. The terminal type 1 and the name
     * "android" are passed as literals, not read from the terminalType and pushDeviceName fields.
     */
    public static void getMessagePushInfo(){
        MessageManager messageManager = MessageManager.getInstance();
        String deviceId = DeviceUtil.generateDeviceUniqueId(messageManager.context,DeviceUtil.getIMEI(messageManager.context));
        NetworkHelper networkHelper = new NetworkHelper();
        // Base URL and register path come from getters that fall back to stored or default values,
        // so registration still has an address when neither setter was called in this session.
        networkHelper.register(messageManager.getBaseUrl(),messageManager.getRegisterPath(),1,"android",messageManager.getPushAppID(),deviceId);
    }

    /*==================================
     * Getters and Setters
     *==================================*/

    public String getUserId() {
        return userId;
    }

    public MessageManager setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserIdNotBind() {
        return userIdNotBind;
    }

    public void setUserIdNotBind(String userIdNotBind) {
        this.userIdNotBind = userIdNotBind;
    }

    public List<String> getUserTags() {
        return userTags;
    }

    public void setUserTags(List<String> userTags) {
        this.userTags = userTags;
    }

    /**
     * Adds the tag without checking for duplicates, so the same tag can appear more than once.
     */
    public void appendUserTag(String userTags) {
        this.userTags.add(userTags);
    }

    /**
     * Removes only the first match and then stops. For example, removing "a" from ["a","b","a"]
     * leaves ["b","a"]. When nothing matches, the list is unchanged.
     */
    public void removeUserTag(String userTag) {
        for (int i = 0; i < this.userTags.size(); i++) {
            String tag = this.userTags.get(i);
            if (tag.equals(userTag)) {
                this.userTags.remove(i);
                return;
            }
        }
    }

    public String getInnerIp() {
        return innerIp;
    }

    public MessageManager setInnerIp(String innerIp) {
        this.innerIp = innerIp;
        return this;
    }

    public String getInnerPort() {
        return innerPort;
    }

    public MessageManager setInnerPort(String innerPort) {
        this.innerPort = innerPort;
        return this;
    }

    /**
     * 获取个推服务器Ip
     *
     * @return
     * @throws MessageManagerException
     */
    public String getIp() throws MessageManagerException {
        // Throws instead of returning an empty value, so callers must handle
        // MessageManagerException. getAccessToken and getCid follow the same rule.
        if (TextUtils.isEmpty(ip)) {
            throw new MessageManagerException("ip is null or empty");
        }
        return ip;
    }

    public MessageManager setIp(String ip) {
        this.ip = ip;
        return this;
    }

    /**
     * Returns 0 when setPort was never called, since 0 is the int default.
     */
    public int getPort() {
        return port;
    }

    public MessageManager setPort(int port) {
        this.port = port;
        return this;
    }

    public String getAccessToken() throws MessageManagerException {
        if (TextUtils.isEmpty(accessToken)) {
            throw new MessageManagerException("accessToken is null or empty");
        }
        return accessToken;
    }

    public MessageManager setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public String getCid() throws MessageManagerException {
        if (TextUtils.isEmpty(cid)) {
            throw new MessageManagerException("cid is null or empty");
        }
        return cid;
    }

    /**
     * 设置个推连接CID
     *
     * @param cid
     * @return
     */
    public MessageManager setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public MessageManager setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * If no id was set in this instance, returns the value saved by an earlier setPushAppID, or
     * null if none was saved. Key and secret behave the same way.
     */
    public String getPushAppID() {
        if (TextUtils.isEmpty(pushAppID)) {
            return SPHelper.read(context, "appId", null);
        }
        return pushAppID;
    }

    public MessageManager setPushAppID(String appId) {
        // A null or empty id is ignored, so this setter cannot clear a stored value. The save uses
        // the Context given to init.
        if (!TextUtils.isEmpty(appId)) {
            this.pushAppID = appId;
            SPHelper.save(context, "appId", appId);
        }
        return this;
    }

    public String getPushAppKey() {
        if (TextUtils.isEmpty(pushAppKey)) {
            return SPHelper.read(context, "appKey", null);
        }
        return pushAppKey;
    }

    public MessageManager setPushAppKey(String appKey) {
        if (!TextUtils.isEmpty(appKey)) {
            this.pushAppKey = appKey;
            SPHelper.save(context, "appKey", appKey);
        }
        return this;
    }

    public String getPushAppSecret() {
        if (TextUtils.isEmpty(pushAppSecret)) {
            return SPHelper.read(context, "appSecret", null);
        }
        return pushAppSecret;
    }

    public MessageManager setPushAppSecret(String appSecret) {
        if (!TextUtils.isEmpty(appSecret)) {
            this.pushAppSecret = appSecret;
            SPHelper.save(context, "appSecret", appSecret);
        }
        return this;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public MessageManager setTerminalType(String terminalType) {
        this.terminalType = terminalType;
        return this;
    }

    public String getPushDeviceName() {
        return pushDeviceName;
    }

    public MessageManager setPushDeviceName(String pushDeviceName) {
        this.pushDeviceName = pushDeviceName;
        return this;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public MessageManager setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    public int getNotificationIconId() {
        return notificationIconId;
    }

    /**
     * 设置显示“信息通知”时的图标
     *
     * @param iconId
     * @return
     */
    public MessageManager setNotificationIconId(int iconId) {
        this.notificationIconId = iconId;
        return this;
    }

    public boolean isNeedHandleMessage() {
        return needHandleMessage;
    }

    /**
     * 设置是否自定义处理消息数据
     *
     * @param needHandleMessage
     * @return
     */
    public MessageManager setNeedHandleMessage(boolean needHandleMessage) {
        this.needHandleMessage = needHandleMessage;
        return this;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    /**
     * 设置是否自动连接个推服务器，默认为 false
     *
     * @param autoConnect
     * @return
     */
    public MessageManager setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
        return this;
    }

    public Class getMsgNotificationClickedJumpPageClass() {
        return msgNotificationClickedJumpPageClass;
    }

    public MessageManager setMsgNotificationClickedJumpPageClass(Class clazz) {
        this.msgNotificationClickedJumpPageClass = clazz;
        return this;
    }

    public boolean useTransmissionDefaultModel() {
        return this.useTransmissionDefaultModel;
    }

    /**
     * 设置是否使用个推默认Service来处理消息数据，默认为false。
     *
     * @param useDefault 是否使用个推默认的IntentService处理消息
     * @return
     */
    public MessageManager setUseTransmissionDefaultModel(boolean useDefault) {
        this.useTransmissionDefaultModel = useDefault;
        return this;
    }

    public String getBaseUrl() {
        if (TextUtils.isEmpty(baseUrl)) {
            // Used only when no URL was set in this instance and none was saved earlier.
            return SPHelper.read(context, "baseurl", "http://push-server.example:8081/");
        }
        return baseUrl;
    }

    /**
     * Appends a missing trailing slash, so "api" is stored as "api/". Combined with
     * getRegisterPath, which has no leading or trailing slash, this gives a single slash at the
     * join.
     */
    public MessageManager setBaseUrl(String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl)) {
            if (!baseUrl.endsWith("/")) {
                baseUrl = baseUrl + "/";
            }
            this.baseUrl = baseUrl;
            SPHelper.save(context, "baseurl", baseUrl);
        }
        return this;
    }

    public String getRegisterPath() {
        if (TextUtils.isEmpty(registerPath)) {
            return SPHelper.read(context, "register", "register/regist");
        }
        return registerPath;
    }

    /**
     * Strips only one trailing slash: "register/regist/" becomes "register/regist", but "a//"
     * becomes "a/".
     */
    public MessageManager setRegisterPath(String registerPath) {
        if (!TextUtils.isEmpty(registerPath)) {
            if (registerPath.endsWith("/")) {
                registerPath = registerPath.substring(0, registerPath.length() - 1);
            }
            this.registerPath = registerPath;
            SPHelper.save(context, "register", registerPath);
        }
        return this;
    }

    /**
     * The log file is opened only when requestMissingPermissions returns false. When it returns
     * true, the logger stays closed and this method does not open it later. The log path is the
     * app's package name.
     */
    public MessageManager initLogger(Activity activity) throws IOException {
        if (!PermissionApplier.requestMissingPermissions(activity, 0x1234,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            LocalLogger.getInstance().setPath(context.getPackageName()).open();
        }
        return this;
    }

    /**
     * Same as the Activity overload, but asks for the permission through a Fragment.
     */
    public MessageManager initLogger(Fragment fragment) throws IOException {
        if (!PermissionApplier.requestMissingPermissions(fragment, 0x1234,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            LocalLogger.getInstance().setPath(context.getPackageName()).open();
        }
        return this;
    }
}
