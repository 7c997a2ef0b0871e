/*
 * Holds one content item set through five setters, and renders it for logs.
 */
package net.lanvevan.message.db.message;

import net.lanvevan.message.util.general.StringUtil;

/**
 * One item of a transmission message's contents list.
 */
public class MessageContent {

    private String msgId;
    private String img;
    private String content;
    /**
     * An int, so it reads 0 when never set, not null.
     */
    private int actionType;
    private String actionParam;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setActionParam(String actionParam) {
        this.actionParam = actionParam;
    }

    @Override
    public String toString() {
        // Null strings print as empty quotes, so a missing msgId shows msgId='' rather than
        // msgId='null'; actionType prints as its number.
        return "MessageContent{" +
                "msgId='" + StringUtil.getStringNotNull(msgId) + '\'' +
                ", img='" + StringUtil.getStringNotNull(img) + '\'' +
                ", content='" + StringUtil.getStringNotNull(content) + '\'' +
                ", actionType=" + actionType +
                ", actionParam='" + StringUtil.getStringNotNull(actionParam) + '\'' +
                '}';
    }
}
