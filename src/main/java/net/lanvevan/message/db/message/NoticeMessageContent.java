/*
 * Holds the parsed notice part of a message: display fields, integer option flags and a
 * transmission body kept as a JSON string. Message.json2NoticeMessageContent fills it through the
 * setters. setTransmissionContent may then parse the transmission string into a
 * TransmissionContent, whose own setContents parses its item list in turn. Both the eager parse in
 * setTransmissionContent and the lazy one in getTransmissionContentBean run only while
 * MessageManager.getInstance().useTransmissionDefaultModel() returns true. Otherwise the string
 * stays raw, and the bean is only what setTransmissionContentBean supplied.
 */
package net.lanvevan.message.db.message;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import net.lanvevan.message.MessageManager;
import net.lanvevan.message.util.Json2MsgUtil;
import net.lanvevan.message.util.general.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息内容体
 */

public class NoticeMessageContent {
    /**
     * msgId : msgId
     * title : title
     * text : text
     * logo : logo
     * logoUrl : logoUrl
     * notifyAction : 1 (1至启动app，2打开url)
     * linkUrl : linkUrl
     * notifyStyle : 1(1默认状态，2不带按钮的样式，3带按钮的通知栏样式)
     * transmissionType : 1(0 启动用自定义消息，1启动app首页)
     * isRing : 1(0否，1是)
     * isFloat : 1(0否，1是)
     * isVibrate : 1(0否，1是)
     * isClearable : 1(0否，1是)
     * transmissionContent : transmissionContent
     * <p>
     * {
     * "msgId":"msgId",
     * "title":"标题",
     * "text":"内容",
     * "logo":"logo",
     * "logoUrl":"logoUrl",
     * "notifyAction":0,
     * "linkUrl":"linkUrl",
     * "notifyStyle": 1,
     * "transmissionType": 0,
     * "isRing":0,
     * "isFloat":0,
     * "isVibrate":0,
     * "isClearable":0,
     * "transmissionContent":"透传消息内容"
     * }
     * <p>
     * 透传消息 透传消息体为一个json数组，消息类型分文字，图片以及点击事件 如：[
     * {"img":”当点击类型为url 时图片不存在”，
     * "content":"2235345432",
     * "actionType":0, //触发类型 url打开链接 activity打开应用界面
     * "actionParam":"www.baidu.com" //如果该项的type 为1则该项为socket返回的转发内容，如果该项type为1则该项为intent打开的包名和界面路径
     * },
     * {"content":”文字”},
     * {"img"：”image”}
     * ]
     */
    private String msgId;
    private String title;
    private String text;
    private String logo;
    private String logoUrl;
    private int notifyAction;
    private String linkUrl;
    private int notifyStyle;
    private int transmissionType;
    private int isRing;
    private int isFloat;
    private int isVibrate;
    private int isClearable;


    /**
     * 透传消息内容(json字符串)
     */
    private String transmissionContent;


    /**
     * 透传消息内容(json解析后的实体)
     */

    private @Expose(deserialize = false, serialize = false)
    TransmissionContent transmissionContentBean;


    /**
     * 解析json
     */
    public void json2TransmissionContent() {
        // Needs a non-empty string that Json2MsgUtil.isJson accepts. Otherwise nothing changes,
        // and any earlier bean is kept.
        if (!TextUtils.isEmpty(this.transmissionContent) && Json2MsgUtil.isJson(this.transmissionContent)) {
            String str = StringUtil.replaceBlank(this.transmissionContent);
            try {

                if (!TextUtils.isEmpty(str)) {
                    TransmissionContent transmissionContent = new TransmissionContent();

                    // The string must be a JSON object here. Anything else makes new JSONObject
                    // throw, the catch below prints it, and the stored bean stays as it was.
                    JSONObject jsonObject = new JSONObject(str);
                    // msgId is set first, falling back to this notice's msgId, because setContents
                    // below parses the item list at once and copies this msgId into every item.
                    transmissionContent.setMsgId(jsonObject.has("msgId") ? jsonObject.getString("msgId") : this.msgId);
                    transmissionContent.setBrief(jsonObject.has("brief") ? jsonObject.getString("brief") : null);
                    // getString passes contents on as text even when the value is a JSON array,
                    // because org.json coerces it to its JSON form. TransmissionContent then
                    // parses that text.
                    transmissionContent.setContents(jsonObject.has("contents") ? jsonObject.getString("contents") : null);
                    // A missing type defaults to 0. A type that is not numeric throws and discards
                    // the whole parse.
                    transmissionContent.setType(jsonObject.has("type") ? jsonObject.getInt("type") : 0);
                    // Stored only after all four fields were read without error.
                    this.transmissionContentBean = transmissionContent;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getNotifyAction() {
        return notifyAction;
    }

    public void setNotifyAction(int notifyAction) {
        this.notifyAction = notifyAction;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getNotifyStyle() {
        return notifyStyle;
    }

    public void setNotifyStyle(int notifyStyle) {
        this.notifyStyle = notifyStyle;
    }

    public int getTransmissionType() {
        return transmissionType;
    }

    public void setTransmissionType(int transmissionType) {
        this.transmissionType = transmissionType;
    }

    public int getIsRing() {
        return isRing;
    }

    public void setIsRing(int isRing) {
        this.isRing = isRing;
    }

    public int getIsFloat() {
        return isFloat;
    }

    public void setIsFloat(int isFloat) {
        this.isFloat = isFloat;
    }

    public int getIsVibrate() {
        return isVibrate;
    }

    public void setIsVibrate(int isVibrate) {
        this.isVibrate = isVibrate;
    }

    public int getIsClearable() {
        return isClearable;
    }

    public void setIsClearable(int isClearable) {
        this.isClearable = isClearable;
    }

    public String getTransmissionContent() {
        return transmissionContent;
    }

    public void setTransmissionContent(String transmissionContent) {
        this.transmissionContent = transmissionContent;
        // Parses eagerly only while the manager's flag is on. With the flag off, the raw string is
        // kept and the bean is neither built nor cleared.
        if (MessageManager.getInstance().useTransmissionDefaultModel()) {
            json2TransmissionContent();
        }
    }

    public TransmissionContent getTransmissionContentBean() {
        // Lazy parse under the same flag. If the parse fails or is skipped, null is returned and
        // the next call tries again.
        if (this.transmissionContentBean == null && MessageManager.getInstance().useTransmissionDefaultModel()) {
            json2TransmissionContent();
        }
        return transmissionContentBean;
    }

    /**
     * Lets a caller supply its own model, which the getter then returns as is. A later
     * setTransmissionContent with the flag on and valid JSON replaces it.
     */
    public void setTransmissionContentBean(TransmissionContent transmissionContentBean) {
        this.transmissionContentBean = transmissionContentBean;
    }

    @Override
    public String toString() {
        // Uses the lazy getter, so printing can trigger a parse. Without a bean, the raw
        // transmission string is shown.
        String transmissionMsg = getTransmissionContentBean() == null ? StringUtil.getStringNotNull(transmissionContent) : getTransmissionContentBean().toString();
        return "NoticeMessageContent{" +
                "msgId='" + StringUtil.getStringNotNull(msgId) + '\'' +
                ", title='" + StringUtil.getStringNotNull(title) + '\'' +
                ", text='" + StringUtil.getStringNotNull(text) + '\'' +
                ", logo='" + StringUtil.getStringNotNull(logo) + '\'' +
                ", logoUrl='" + StringUtil.getStringNotNull(logoUrl) + '\'' +
                ", notifyAction=" + notifyAction +
                ", linkUrl='" + StringUtil.getStringNotNull(linkUrl) + '\'' +
                ", notifyStyle=" + notifyStyle +
                ", transmissionType=" + transmissionType +
                ", isRing=" + isRing +
                ", isFloat=" + isFloat +
                ", isVibrate=" + isVibrate +
                ", isClearable=" + isClearable +
                ", transmissionContentBean=" + transmissionMsg +
                '}';
    }
}
