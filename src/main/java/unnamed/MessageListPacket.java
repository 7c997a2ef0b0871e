/*
 * Builds a codes 102/0 packet requesting a page of messages, with a capped resend count.
 */
package unnamed;

import net.lanvevan.message.exception.DataPackageException;
import net.lanvevan.message.exception.MessageManagerException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取消息列表
 */
public class MessageListPacket extends JsonPacket {

    public MessageListPacket() throws DataPackageException, MessageManagerException, JSONException {
        super((byte) 102, (byte) 0);
        JSONObject json = new JSONObject();
        // The page size goes as the string "50", while startSendTime is the number 0; both values
        // are fixed.
        json.put("pageSize", "50");
        json.put("startSendTime", 0);
        addPayload(json.toString());
    }

    @Override
    public boolean canRetry() {
        if (sentCount > maxCount) {
            return false;
        }
        sentCount += 1;
        return true;
    }

}
