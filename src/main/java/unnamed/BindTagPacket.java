/*
 * Builds the type 0x09, subtype 0x01 packet that binds a user id to a label, with labelName and
 * userId merged into the JSON header.
 */
package unnamed;

import net.lanvevan.message.exception.DataPackageException;
import net.lanvevan.message.exception.MessageManagerException;
import net.lanvevan.message.util.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class BindTagPacket extends JsonPacket {

    public BindTagPacket(String labelName,String userId) throws DataPackageException, MessageManagerException, JSONException {
        // The label name doubles as the packet's msgId; if it is empty, MessagePacket assigns a
        // random UUID instead.
        super((byte) 0x09, (byte) 0x01, labelName);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("labelName", labelName);
        jsonObject.put("userId", userId);
        Log.d("绑定账号（标签）==" + jsonObject.toString());
        addPayload(jsonObject.toString());
    }
    @Override
    public boolean canRetry() {
        if (sentCount > maxCount) return false;
        sentCount++;
        return true;
    }
}
