/*
 * Builds the type 0x0A, subtype 0x00 packet that unbinds a user id by merging userId into the JSON
 * header; canRetry applies the same count-then-refuse rule as the bind packets.
 */
package unnamed;

import net.lanvevan.message.exception.DataPackageException;
import net.lanvevan.message.exception.MessageManagerException;

import org.json.JSONException;
import org.json.JSONObject;

public class UnbindAccountPacket extends JsonPacket {
    public UnbindAccountPacket(String userId) throws DataPackageException, MessageManagerException, JSONException {
        super((byte) 0x0A, (byte) 0x00);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        addPayload(jsonObject.toString());
    }

    @Override
    public boolean canRetry() {
        if (sentCount > maxCount) return false;
        sentCount++;
        return true;
    }
}
