/*
 * Holds a transmission body: an id, a brief, a type and a list of content items. The items are
 * kept both as raw JSON array text in contents and as parsed MessageContent objects. setContents
 * parses at once, and getContentsList parses lazily when no list exists yet. Each item takes this
 * object's msgId, so msgId must be set before contents.
 */
package net.lanvevan.message.db.message;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.lanvevan.message.util.general.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 透传消息格式
 */

public class TransmissionContent {
    /**
     * msgId : msgId
     * brief : 摘要
     * type : 1
     * contents : []
     */
    private String msgId;
    private String brief;
    private int type;

    /**
     * 透传消息内容转为messageContent的数组
     */

    private List<MessageContent> contentsList;


    /**
     * 透传消息内容(json字符串)
     */
    private String contents;


    public void json2MessageContent() {
        if (!TextUtils.isEmpty(this.contents)) {
            String str = StringUtil.replaceBlank(this.contents);
            // Items collect in a local list that is assigned only after the loop, so one bad
            // element leaves contentsList as it was. Example: [{"content":"hi"},{"img":"a.png"}]
            // gives two items, the first with content "hi", img null and actionType 0, the second
            // with img "a.png".
            List<MessageContent> contentList = new ArrayList<>();
            try {
                if (!TextUtils.isEmpty(str)) {
                    // There is no isJson check here. new JSONArray throws for anything but an
                    // array, and getJSONObject throws for an element that is not an object.
                    JSONArray jsonArray = new JSONArray(str);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MessageContent messageContent = new MessageContent();
                        // The id comes from this object, not from the element, even if the element
                        // has its own msgId key.
                        messageContent.setMsgId(this.msgId);

                        messageContent.setImg(jsonObject.has("img") ? jsonObject.getString("img") : null);
                        messageContent.setContent(jsonObject.has("content") ? jsonObject.getString("content") : null);
                        messageContent.setActionType(jsonObject.has("actionType") ? jsonObject.getInt("actionType") : 0);
                        messageContent.setActionParam(jsonObject.has("actionParam") ? jsonObject.getString("actionParam") : null);
                        contentList.add(messageContent);
                    }
                    this.contentsList = contentList;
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

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<MessageContent> getContentsList() {

        // A failed parse leaves the list null, so the next call parses again. An empty array
        // yields an empty, non-null list and is not parsed again.
        if (this.contentsList == null) {
            json2MessageContent();
        }
        return contentsList;
    }

    public void setContentsList(List<MessageContent> contentsList) {
        this.contentsList = contentsList;
    }

    public String getContents() {
        return contents;
    }

    /**
     * Replaces the list only when the new text parses. Empty text keeps the old list.
     */
    public void setContents(String contents) {
        this.contents = contents;
        json2MessageContent();
    }

    @Override
    public String toString() {
        String contentMsg = getContentsList() == null ? StringUtil.getStringNotNull(contents) : getContentsList().toString();
        return "TransmissionContent{" +
                "msgId='" + StringUtil.getStringNotNull(msgId) + '\'' +
                ", brief='" + StringUtil.getStringNotNull(brief) + '\'' +
                ", type=" + type +
                ", contentsList=" + contentMsg +
                '}';
    }
}
