/*
 * Builds a codes 10/1 JSON packet carrying a label name and user id, with a capped resend count.
 */
package unnamed;

import net.lanvevan.message.exception.DataPackageException;
import net.lanvevan.message.exception.MessageManagerException;
import net.lanvevan.message.util.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标签管理接口
 */
public class BindLabelPacket extends JsonPacket {

    public BindLabelPacket(String labelName, String userId) throws DataPackageException, MessageManagerException, JSONException {
        super((byte) 10, (byte) 1, labelName);
        JSONObject json = new JSONObject();
        json.put("labelName", labelName);
        json.put("userId", userId);
        Log.d("解绑账号（标签）==" + json.toString());
        addPayload(json.toString());
    }

    /**
     * Allows and counts a resend while sentCount is at most maxCount; from 0 with maxCount 3, four
     * calls succeed and the fifth fails.
     */
    @Override
    public boolean canRetry() {
        if (sentCount > maxCount) {
            return false;
        }
        sentCount += 1;
        return true;
    }

}
