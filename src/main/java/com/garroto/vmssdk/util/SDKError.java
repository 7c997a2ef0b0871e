/*
 * Maps integer status codes from the SDK and its native layers to enum constants, each carrying a
 * code and a Chinese description. Each constant gets a fixed pair from the constructor, and code()
 * and desc() read that pair back. getMsgByCode goes the other way, scanning every constant for a
 * matching code. Codes are grouped by layer and by sign, so a positive and a negative value of the
 * same magnitude are separate constants: 3001 and -3001 resolve to different messages. A few codes
 * appear on two constants, and lookup then always yields the one declared first.
 */
package com.garroto.vmssdk.util;

public enum SDKError {

    /************************
     * 常用
     ************************/
    OK(0, "OK"),
    /**
     * Written in hex: 0x000D is 13, and 0x0FA1 on the next line is 4001, which falls in the range
     * that the DC interface layer comment below marks as overlapping with other layers.
     */
    BufferLack(0x000D, "缓冲区不足"),
    WouldBlock(0x0FA1, "操作暂时无法完成"),
    /**
     * Shares -4008 with IC_ERROR_TCPRECV further down; because getMsgByCode scans in declaration
     * order, a lookup of -4008 returns this constant's text.
     */
    TcpRecv(-4008, "接收数据失败"),
    ParamsErr(100001, "参数异常"),
    VerifyTimeout(-3309, "认证超时"),
    /**
     * Shares -4003 with IC_ERROR_IVALHANDLE, so getMsgByCode(-4003) returns "句柄无效" from this
     * constant and never "无效句柄".
     */
    InvalideHandle(-4003, "句柄无效"),
    RecvEnd(4003, "接收到结束包"),
    Failure(-1, "未知错误"),

    /************************
     * Perm权限相关
     ************************/
    IC_ERROR_VERIFY_PTZLOCKED (0x0033,	"云台已锁定，请先解锁"),
    /**
     * The hex codes in this group are small positive values: 0x0033 above is 51, this one is 52,
     * and 0x0035 below is 53.
     */
    IC_ERROR_VERIFY_UNLOCKPTZPRIFAILED(0x0034, "用户优先级不足，不能解锁云台"),
    IC_ERROR_VERIFY_PREPOINTREFED(0x0035, "预置点被引用"),

    /*********************************************************
     * IC2 nClient相关
     *********************************************************/
    IC_ERROR_OUT_OF_RANGE (1001,"设置值不在取值范围内"),
    IC_ERROR_UNSUPPORT (1002,"操作不支持"),
    IC_ERROR_INVALID_PARAM (1003,"参数错误"),
    IC_ERROR_INVALID_FORMAT (1004,"报文格式错误"),
    IC_ERROR_INVALID_RESOURCE (1005,"资源类型错误"),
    IC_ERROR_OPERATE_FAILED (1006,"操作失败"),
    IC_ERROR_WITHOUT_PERMISSION (1007,"操作没有权限"),
    IC_ERROR_UNUSABLE (1008,"通道不在线"),
    IC_ERROR_FUNCTION_FAILED (1009,"功能失效"),
    IC_ERROR_TIME_OUT (1010,"功能超时"),
    IC_ERROR_ROUTE_MODE (1501,"路由器模式导致申请流失败"),
    IC_ERROR_STREAM_DISABLE (1502,"该流被禁用导致申请流失败"),
    IC_ERROR_FLOW_LIMIT (1503,"流量限制导致申请流失败"),
    IC_ERROR_TIME_LIMIT (1504,"上网时长限制导致申请流失败"),
    IC_ERROR_NO_RULE (1505,"命令没有转发关系"),

    /*********************************************************
     * IC2原层通用错误码
     *********************************************************/

    IC_ERROR_FORMAT				(2001,	"错误的消息体格式"),
    IC_ERROR_PARAM				(2002,	"错误的参数"),
    IC_ERROR_UNSUPPORTOPERATION	(2003,	"不支持的操作"),
    IC_ERROR_DESTINATION		(2004,	"目标鉴权失败"),
    IC_ERROR_PRIORITY			(2005,	"优先级鉴权失败"),
    IC_ERROR_EPID				(2006,	"EPID鉴权失败"),
    IC_ERROR_NOOPTPERMISSION	(2007,	"操作鉴权失败"),
    IC_ERROR_NORESPERMISSION	(2008,	"资源鉴权失败"),
    IC_ERROR_TIMEOUT			(2009,	"命令超时"),
    IC_ERROR_ROUTEFAILED		(2010,	"路由失败"),
    IC_ERROR_NOOBJPERMISSION	(2011,	"没有对象操作权限"),
    IC_ERROR_OBJNOTEXIST		(2012,	"对象不存在"),
    IC_ERROR_OBJALREADYEXIST	(2013,	"对象已存在"),
    IC_ERROR_USERFULL			(2014,	"超过支持的最大用户数"),
    IC_ERROR_USEROPTOVERFLOW	(2015,	"目标用户支持的操作集过大"),
    IC_ERROR_LOWPRIORITY		(2016,	"优先级不足"),
    IC_ERROR_TOKENNOTEXSIT		(2017,	"请求的令牌不存在"),
    IC_ERROR_NOVALIDDISPATCHER	(2018,	"没有可用的分发单元"),
    IC_ERROR_AUDIO_CHANNEL_OCCUPY	(2019,	"音频输出通道已被占用"),
    IC_ERROR_INVALIDRES			(2020,	"非法的资源"),
    IC_ERROR_STREAMOVERLOADED	(2021,	"超过最大的流转发负荷"),
    IC_ERROR_NOVALIDOSS			(2023,	"没有可用的云存储服务"),
    IC_ERROR_NORECORD			(2024,	"没有可点播录像"),
    IC_ERROR_INVALIDVODID		(2025,	"非法的点播ID"),

    /**
     * 2254 sits among the 2000-range general codes but numerically belongs with the login codes
     * that start at 2201 below; lookup uses only the number, so its position in the list has no
     * effect unless another constant shares the value.
     */
    IC_ERROR_VERIFY_USERTHIRDPARTY	(2254,	"第三方用户，不允许登录"),
    // 踢线相关错误码
    IC_ERROR_KICKUSER_DELETEEP		(2100,	"企业已被删除"),
    IC_ERROR_KICKUSER_DELETEORG		(2101,	"组织已被删除"),
    IC_ERROR_KICKUSER_DELETEUSER	(2102,	"用户已被删除"),
    IC_ERROR_KICKUSER_ACTOREXPIRED	(2103,	"角色已过期"),
    IC_ERROR_KICKUSER_CLIENT		(2104,	"已被高等级用户踢下线"),
    IC_ERROR_KICKUSER_DELETEACTOR	(2105,	"角色已被删除"),
    IC_ERROR_KICKUSER_DISABLE		(2106,	"用户被禁用"),
    IC_ERROR_KICKUSER_TIMEOUT		(2107,	"较长时间未做操作，已被踢下线"),
    IC_ERROR_KICKUSER_PSWCHANGES	(2108,	"密码修改，踢下线"),
    /*********************************************************
     * IC2原层登陆错误码
     *********************************************************/
    IC_ERROR_VERIFY_USERNOTEXIST (2201,"用户不存在"),
    IC_ERROR_VERIFY_USERINACTIVE (2202,"用户被禁用"),
    IC_ERROR_VERIFY_EPIDINACTIVE (2203,"EPID被禁用"),
    IC_ERROR_VERIFY_PASSWORDWRONG (2206,"密码错误"),
    IC_ERROR_VERIFY_USBKEYINVALID (2207,"无效的USBKey"),
    IC_ERROR_VERIFY_USERFULL (2208,"用户已满"),
    IC_ERROR_VERIFY_TIMEOUT (2209,"认证超时"),
    IC_ERROR_VERIFY_ROUTEFAILED (2210,"路由失败"),
    IC_ERROR_VERIFY_AUTHKEYINVALID (2211,"无效的AuthKey"),
    IC_ERROR_VERIFY_EPONLINEUSERFULL (2212,"超过企业限制的最大在线用户数"),
    IC_ERROR_VERIFY_USERNOTREUSE (2213,"用户不能复用"),
    IC_ERROR_VERIFY_USERACTOREXPIRED (2214,"用户角色过期"),
    IC_ERROR_VERIFY_PASSWD_EXPIRED (2257,	"登录的用户密码已过期"),
    IC_ERROR_IVERIFY_IP_FORBIDDEN	(2258,	"该IP被禁止访问"),
    IC_ERROR_IVERIFY_LOGIN_USER_EXCEPTION(2259,"登录用户信息异常"),
    IC_ERROR_IVERIFY_USER_OR_PASSWD (2260,	"账号状态不可用"),
    IC_ERROR_IVERIFY_USER_DISABLED(2261,"账号状态异常"),
    IC_ERROR_IVERIFY_FIRST_LOGIN(2262,	"请修改初始密码"),


    /*********************************************************
     * 下面是Agent内部的错误码号段定义
     *********************************************************/

    //[3001, 3499] 用户管理层错误码 与其他层重叠
    IC_ERROR_MC_WOULDBLOCK	(3001,	"操作正在进行中"),
    IC_ERROR_MC_PARAM		(3002,	"函数参数错误"),
    IC_ERROR_REQTIMEOUT		(3003,	"请求超时"),
    IC_ERROR_STATUS		    (3004,	"状态错误"),
    IC_ERROR_NOEXTPARAM	    (3005,	"无扩展参数"),

    /**
     * Negative counterparts of the 3001 to 3005 codes above; because lookup matches the signed
     * value, -3001 yields "未定义错误" while 3001 yields "操作正在进行中".
     */
    IC_ERROR_UNKOWN				(-3001,	"未定义错误"),
    IC_ERROR_SOCKETCONNECT		(-3002,	"SOCKET连接错误"),
    IC_ERROR_CONTIMEOUT			(-3003,	"连接超时"),
    IC_ERROR_MC_MALLOC			(-3004,	"内存分配出错"),
    IC_ERROR_SENDDATA			(-3005,	"发送数据时出错"),
    IC_ERROR_RECVDATA			(-3006,	"接收数据时出错"),
    IC_ERROR_STOP				(-3007,	"操作被中止"),
    IC_ERROR_NOROUTE			(-3008,	"路由失败"),
    IC_ERROR_NOSERVER			(-3009,	"服务未开启"),
    IC_ERROR_UNREACHABLE		(-3010,	"地址不可达"),

    /** HTTP错误码 */
    IC_ERROR_EXTPARAMLEN       (-3104,	"扩展参数长度错误"), //表示xml中扩展参数的长度与字段不一致
    IC_ERROR_HTTPHEADNOCONTENT (-3108,	"HTTP头中无Content-Length"),
    IC_ERROR_HTTPHEADOVERFLOW	(-3109,	"HTTP头中的Content-Length溢出"),
    IC_ERROR_HTTPCONTENTNOXMLHEAD	(-3110,	"HTTP内容中没有XML头"),
    IC_ERROR_HTTPCONTENTXMLFORMAT	(-3111,	"HTTP内容中XML格式错误"),

    /** 重定向类的错误 */
    IC_ERROR_REDIRECTRESULT	(-3112,	"挑战报文版本号不对"),
    IC_ERROR_REDIRECTVERSION	(-3113,	"地址不可达"),
    /** 消息头的错误共统 */

    IC_ERROR_SYNCFLAG		(-3201,	"起始字符错误"),
    IC_ERROR_VERSION		(-3202,	"版本错误"),
    IC_ERROR_CTRLFLAG		(-3203,	"控制字段错误"),
    IC_ERROR_MSGTYPE		(-3204,	"消息类型错误"),
    IC_ERROR_PACKETLEN		(-3205,	"包长度错误"),
    IC_ERROR_PACKETTYPE	    (-3206,	"包类型错误"),
    IC_ERROR_BODYLEN	    (-3207,	"包体长度非8字节整数倍"),

    /** 注册的错误码 */
    IC_ERROR_REGISTER_UNKOWN	(-3299,	"（注册）未知错误,-1和其他不在范围内的值"),

    /** 重定向的错误码 */
    IC_ERROR_REDIRECT_UNKOWN (-3499,	"（重定向）未知错误,-1和其他不在范围内的值"),

    // 用户管理SDK相关错误码
    IC_ERROR_MC_FORMAT			(-3501,	"报文格式出错") ,
    IC_ERROR_UNSUPPORT_TERMINAL_TYPE (-3502,	"不支持的终端类型") ,
    IC_ERROR_NONE_ONLINE		(-3503,	"没有在线的PUI或CUI") ,
    IC_ERROR_NONE_SUPPORT_REDIRECT(-3504,   "没有支持重定向的CUI") ,
    IC_ERROR_UNSUPPORT_PRUDUCER_ID  (-3505,   "不支持该厂商ID") ,

    // [4001, 4099] DC接口层错误码 与其他层重叠
    IC_ERROR_FRAMEBUF_LEN	(4002,	"帧长度错误"),

    // DC接口层错误码
    IC_ERROR_UNKNOW			(-4001,	"参数错误"),
    IC_ERROR_DC_PARAM		(-4002,	"帧长度错误"),
    IC_ERROR_IVALHANDLE		(-4003,	"无效句柄"),
    IC_ERROR_DC_MALLOC		(-4004,	"内存错误"),
    IC_ERROR_DC_TIMEOUT		(-4005,	"超时"),
    IC_ERROR_CONNECT		(-4006,	"连接错误"),
    IC_ERROR_TCPSEND		(-4007,	"TCP发送出错"),
    IC_ERROR_TCPRECV		(-4008,	"接收数据失败"),
    IC_ERROR_UDP			(-4010,	"UDP网络出错"),
    IC_ERROR_DC_UNSUPPORT	(-4012,	"操作不支持"),
    IC_ERROR_NOTINIT		(-4013,	"没有初始化"),
    IC_ERROR_INVTOKEN		(-4101,	"无效令牌"),
    IC_ERROR_CHTYPEERR		(-4102,	"通道类型错误"),
    IC_ERROR_PACKET_BFLAG	(-4204,	"帧开始标志错误"),
    IC_ERROR_PACKET_EFLAG	(-4205,	"帧结束标志错误"),
    IC_ERROR_FRAME_TYPE		(-4211,	"帧类型错误"),
    IC_ERROR_FRAME_LEN		(-4212,	"数据帧长度错误"),
    IC_ERROR_FRAME_WITH_HEIGHT(-9998,   "数据帧宽高异常"),

    /** 未捕捉到的错误*/
    ERR_UNKNOWN              (-9999,  "未捕捉到的错误"),
    /**
     * Ends the constant list; Java accepts the trailing comma after ERR_UNKNOWN, so new constants
     * can be added just before this line.
     */
    ;
    /**
     * Set only by the constructor, and no shown code writes it afterwards, so each constant's code
     * stays fixed for the life of the process.
     */
    private int error;
    private String desc;

    /**
     * Enum constructors are implicitly private, so the only instances are the constants declared
     * above.
     */
    SDKError(int error, String desc) {
        this.error = error;
        this.desc = desc;
    }

    public int code() {
        return error;
    }

    public String desc() {
        return desc;
    }

    /**
     * A linear scan over values(), which returns a fresh copy of the constant array on each call,
     * comparing the raw int; the first constant in declaration order with that code wins.
     */
    public static String getMsgByCode(int code){
        for(SDKError e : SDKError.values()){
            if(e.error == code){
                return e.desc;
            }
        }
        // Fallback for codes that no constant carries: 12345 gives "未捕捉到的错误,错误码:12345". A code of
        // -9999 instead matches ERR_UNKNOWN inside the loop and returns its text without the
        // suffix.
        return ERR_UNKNOWN.desc + ",错误码:" + code;
    }

}
