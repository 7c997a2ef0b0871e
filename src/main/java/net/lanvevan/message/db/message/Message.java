/*
 * Holds one stored message: sender and receiver fields, a timestamp, a shown flag and the raw
 * notice body, a JSON string read from the key "content". That body is parsed into a
 * NoticeMessageContent right away in setNoticeMessageContent, or lazily in
 * getNoticeMessageContentBean when no parsed bean exists yet. The lazy path covers objects made by
 * the full constructor or filled by Gson, since neither calls the setter. The parse fills the
 * nested transmission part through NoticeMessageContent's setters, and toString goes through the
 * lazy getter, so printing a message can trigger parsing.
 */
package net.lanvevan.message.db.message;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.lanvevan.message.util.Json2MsgUtil;
import net.lanvevan.message.util.general.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息内容
 */
public class Message {

    /**
     * msgId : msgId
     * msgType : 0
     * contentType : 消息类型（存储消息类型，透传消息:"transmission",通知消息"notice"）
     * fromType : 0
     * fromId : fromId
     * fromCid : fromCid
     * fromUserId : fromUserId
     * fromName : fromName
     * fromCompany : fromCompany
     * fromAppId : fromAppId
     * toType : 0
     * toId : toId
     * toCid : toCid
     * toUserId :toUserId
     * toName : toName
     * toCompany : toCompany
     * toAppId : toAppId
     * shown : 0 (0否，1是)
     * dateTime : 时间戳，毫秒
     * content : string
     */

    private String msgId;
    private int msgType;
    private String contentType;
    private int fromType;
    private String fromId;
    private String fromCid;
    private String fromUserId;
    private String fromName;
    private String fromCompany;
    private String fromAppId;
    private int toType;
    private String toId;
    private String toCid;
    private String toUserId;
    private String toName;
    private String toCompany;
    private String toAppId;
    private long dateTime;
    private boolean shown;

    /**
     * 消息体json
     */
    private @SerializedName("content")
    String noticeMessageContent;

    /**
     * 消息体json解析后的实体
     */
    private @Expose(deserialize = false, serialize = false)
    NoticeMessageContent noticeMessageContentBean;

    /**
     * Assigns every field directly, including the raw body. No parsing happens here, so the parsed
     * bean stays null until getNoticeMessageContentBean or setNoticeMessageContent runs.
     */
    public Message(String msgId, int msgType, String contentType, int fromType, String fromId, String fromCid, String fromUserId, String fromName, String fromCompany, String fromAppId, int toType, String toId, String toCid, String toUserId, String toName, String toCompany, String toAppId, long dateTime, boolean shown, String noticeMessageContent) {
        this.msgId = msgId;
        this.msgType = msgType;
        this.contentType = contentType;
        this.fromType = fromType;
        this.fromId = fromId;
        this.fromCid = fromCid;
        this.fromUserId = fromUserId;
        this.fromName = fromName;
        this.fromCompany = fromCompany;
        this.fromAppId = fromAppId;
        this.toType = toType;
        this.toId = toId;
        this.toCid = toCid;
        this.toUserId = toUserId;
        this.toName = toName;
        this.toCompany = toCompany;
        this.toAppId = toAppId;
        this.dateTime = dateTime;
        this.shown = shown;
        this.noticeMessageContent = noticeMessageContent;
    }

    /**
     * Leaves every field at its Java default: null strings, zero numbers and shown false.
     */
    public Message() {

    }

    /**
     * 将通知消息json字符串转为对象
     */
    public void json2NoticeMessageContent() {
        // Parses only a non-empty body that Json2MsgUtil.isJson accepts. Otherwise the method
        // returns at once, and any bean from an earlier parse is kept, not cleared.
        if (!TextUtils.isEmpty(this.noticeMessageContent) && Json2MsgUtil.isJson(this.noticeMessageContent)) {
            try {
                // The body passes through StringUtil.replaceBlank before parsing, and the
                // emptiness check is repeated on that result.
                String str = StringUtil.replaceBlank(this.noticeMessageContent);
                if (!TextUtils.isEmpty(str)) {
                    // The bean is built in a local and stored only after every field is read, so a
                    // JSONException part way through leaves the stored bean as it was.
                    NoticeMessageContent noticeMessageContent = new NoticeMessageContent();
                    // new JSONObject throws JSONException unless the text is a JSON object, and
                    // the catch below absorbs it.
                    JSONObject jsonObject = new JSONObject(str);
                    // A missing msgId falls back to this message's msgId as it stands at parse
                    // time. It is set first so that setTransmissionContent below, if it parses,
                    // can pass the same id on to the transmission part.
                    noticeMessageContent.setMsgId(jsonObject.has("msgId") ? jsonObject.getString("msgId") : msgId);
                    noticeMessageContent.setTitle(jsonObject.has("title") ? jsonObject.getString("title") : null);
                    noticeMessageContent.setText(jsonObject.has("text") ? jsonObject.getString("text") : null);
                    noticeMessageContent.setLogo(jsonObject.has("logo") ? jsonObject.getString("logo") : null);
                    noticeMessageContent.setLogoUrl(jsonObject.has("logoUrl") ? jsonObject.getString("logoUrl") : null);
                    // Missing keys default to null for strings, 1 for notifyAction and 0 for the
                    // other ints. getInt throws for a value that is neither a number nor a numeric
                    // string, which aborts the whole parse. Example: {"title":"A"} gives title
                    // "A", the msgId copied from the message, notifyAction 1, notifyStyle 0 and no
                    // transmission content.
                    noticeMessageContent.setNotifyAction(jsonObject.has("notifyAction") ? jsonObject.getInt("notifyAction") : 1);
                    noticeMessageContent.setLinkUrl(jsonObject.has("linkUrl") ? jsonObject.getString("linkUrl") : null);
                    noticeMessageContent.setNotifyStyle(jsonObject.has("notifyStyle") ? jsonObject.getInt("notifyStyle") : 0);
                    noticeMessageContent.setTransmissionType(jsonObject.has("transmissionType") ? jsonObject.getInt("transmissionType") : 0);
                    noticeMessageContent.setIsRing(jsonObject.has("isRing") ? jsonObject.getInt("isRing") : 0);
                    noticeMessageContent.setIsFloat(jsonObject.has("isFloat") ? jsonObject.getInt("isFloat") : 0);
                    noticeMessageContent.setIsVibrate(jsonObject.has("isVibrate") ? jsonObject.getInt("isVibrate") : 0);
                    noticeMessageContent.setIsClearable(jsonObject.has("isClearable") ? jsonObject.getInt("isClearable") : 0);
                    // Setting transmissionContent may parse it at once, depending on
                    // MessageManager's useTransmissionDefaultModel flag.
                    noticeMessageContent.setTransmissionContent(jsonObject.has("transmissionContent") ? jsonObject.getString("transmissionContent") : null);
                    this.noticeMessageContentBean = noticeMessageContent;
                }
            } catch (JSONException e) {
                // Failures are only printed. getNoticeMessageContentBean returns null while no
                // parse has succeeded.
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses lazily on first use. A failed or skipped parse leaves the bean null, so each later
     * call tries again and may still return null.
     */
    public NoticeMessageContent getNoticeMessageContentBean() {
        if (noticeMessageContentBean == null) {
            json2NoticeMessageContent();
        }
        return noticeMessageContentBean;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFromCid() {
        return fromCid;
    }

    public void setFromCid(String fromCid) {
        this.fromCid = fromCid;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getFromCompany() {
        return fromCompany;
    }

    public void setFromCompany(String fromCompany) {
        this.fromCompany = fromCompany;
    }

    public String getFromAppId() {
        return fromAppId;
    }

    public void setFromAppId(String fromAppId) {
        this.fromAppId = fromAppId;
    }

    public int getToType() {
        return toType;
    }

    public void setToType(int toType) {
        this.toType = toType;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToCid() {
        return toCid;
    }

    public void setToCid(String toCid) {
        this.toCid = toCid;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getToCompany() {
        return toCompany;
    }

    public void setToCompany(String toCompany) {
        this.toCompany = toCompany;
    }

    public String getToAppId() {
        return toAppId;
    }

    public void setToAppId(String toAppId) {
        this.toAppId = toAppId;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public String getNoticeMessageContent() {
        return noticeMessageContent;
    }

    /**
     * Stores the new body and parses it right away. When the new body is empty or not accepted as
     * JSON, the bean from the previous body stays in place.
     */
    public void setNoticeMessageContent(String noticeMessageContent) {
        this.noticeMessageContent = noticeMessageContent;
        json2NoticeMessageContent();
    }


    /**
     * Returns the same field as isShown.
     */
    public boolean getShown() {
        return this.shown;
    }


    @Override
    public String toString() {
        // Goes through the lazy getter, so this can trigger a parse. When no bean results, the raw
        // body is printed instead, after passing through StringUtil.getStringNotNull.
        String noticeMsg = getNoticeMessageContentBean() == null ? StringUtil.getStringNotNull(noticeMessageContent) : getNoticeMessageContentBean().toString();

        // Every String field goes through StringUtil.getStringNotNull, while the numeric and
        // boolean fields are appended as they are.
        return "Message{" +
                "msgId='" + StringUtil.getStringNotNull(msgId) + '\'' +
                ", msgType=" + msgType +
                ", contentType='" + StringUtil.getStringNotNull(contentType) + '\'' +
                ", fromType=" + fromType +
                ", fromId='" + StringUtil.getStringNotNull(fromId) + '\'' +
                ", fromCid='" + StringUtil.getStringNotNull(fromCid) + '\'' +
                ", fromUserId='" + StringUtil.getStringNotNull(fromUserId) + '\'' +
                ", fromName='" + StringUtil.getStringNotNull(fromName) + '\'' +
                ", fromCompany='" + StringUtil.getStringNotNull(fromCompany) + '\'' +
                ", fromAppId='" + StringUtil.getStringNotNull(fromAppId) + '\'' +
                ", toType=" + toType +
                ", toId='" + StringUtil.getStringNotNull(toId) + '\'' +
                ", toCid='" + StringUtil.getStringNotNull(toCid) + '\'' +
                ", toUserId='" + StringUtil.getStringNotNull(toUserId) + '\'' +
                ", toName='" + StringUtil.getStringNotNull(toName) + '\'' +
                ", toCompany='" + StringUtil.getStringNotNull(toCompany) + '\'' +
                ", toAppId='" + StringUtil.getStringNotNull(toAppId) + '\'' +
                ", dateTime=" + dateTime +
                ", shown=" + shown +
                ", noticeMessageContentBean=" + noticeMsg +
                '}';
    }
}
