/*
 * Builds the type 0x09, subtype 0x00 packet that binds a user id by merging a userId field into
 * the JSON header.
 */
package unnamed;

import net.lanvevan.message.exception.DataPackageException;
import net.lanvevan.message.exception.MessageManagerException;
import net.lanvevan.message.util.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class BindAccountPacket extends JsonPacket {
    public BindAccountPacket(String userId) throws DataPackageException, MessageManagerException, JSONException {
        super((byte) 0x09, (byte) 0x00);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        Log.d("绑定账号==" + jsonObject.toString());
        addPayload(jsonObject.toString());
    }

    @Override
    public boolean canRetry() {
        // With the default maxCount of 3, the calls at sentCount 0 to 3 return true, so the fifth
        // call is refused.
        if (sentCount > maxCount) return false;
        sentCount++;
        return true;
    }
}
