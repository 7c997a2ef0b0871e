/*
 * Builds a codes 13/0 packet asking about one message by msgId, keeps the id for later lookup, and
 * can add a flag to its body.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息详情
 */
public class MessageInfoPacket extends JsonPacket {

    private String msgId;

    public MessageInfoPacket(String msgId) throws Exception {
        super((byte) 13, (byte) 0);
        this.msgId = msgId;
        JSONObject json = new JSONObject();
        json.put("msgId", msgId);
        addPayload(json.toString());
    }

    @Override
    public boolean canRetry() {
        // Same cap as the other packets: counts and allows a resend while sentCount is at most
        // maxCount.
        if (sentCount > maxCount) {
            return false;
        }
        sentCount += 1;
        return true;
    }

    /**
     * Adds the receipt flag to the body; PacketSender sets 1 when the message was stored.
     */
    public void setFlag(int flag) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("flag", flag);
        addPayload(json.toString());
    }

    public String getMsgId() {
        return msgId;
    }
}
