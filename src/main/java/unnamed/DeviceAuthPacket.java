/*
 * Builds a codes 11/0 packet, adding no payload, after checking that MessageManager holds a CID
 * and access token, with a capped resend count.
 */
package unnamed;

import android.text.TextUtils;

import net.lanvevan.message.MessageManager;
import net.lanvevan.message.exception.DataPackageException;
import net.lanvevan.message.exception.MessageManagerException;

import org.json.JSONException;

/**
 * 设备验证
 */
public class DeviceAuthPacket extends JsonPacket {

    public DeviceAuthPacket() throws JSONException, DataPackageException, MessageManagerException {
        super((byte) 11, (byte) 0);
        if (TextUtils.isEmpty(MessageManager.getInstance().getCid()) || TextUtils.isEmpty(MessageManager.getInstance().getAccessToken())) {
            // The exception is caught at once, so construction still succeeds; an empty value is
            // only reported by a printed stack trace.
            try {
                throw new Exception("deviceCID or accessToken is null");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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
