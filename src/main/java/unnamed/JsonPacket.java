/*
 * Base for outgoing JSON packets: the constructor fills a header object with msgId and with device
 * and app identifiers read from MessageManager, stores it as the only chunk and recomputes the
 * length. Subclasses then call addPayload, which merges their fields over that header and rebuilds
 * the chunk and length again. maxCount and sentCount form the retry budget that each subclass's
 * canRetry checks and advances.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;

import net.lanvevan.message.MessageManager;
import net.lanvevan.message.exception.DataPackageException;
import net.lanvevan.message.exception.MessageManagerException;
import net.lanvevan.message.util.DeviceUtil;
import net.lanvevan.message.util.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 基于JSON数据包的基类
 * </p>
 */
public abstract class JsonPacket extends MessagePacket {
    //最大尝试次数
    protected int maxCount;
    /**
     * Attempts already approved by canRetry; starts at 0.
     */
    protected int sentCount;


    public JsonPacket(byte type, byte subType) throws JSONException, DataPackageException, MessageManagerException {
        this(type, subType, null);
    }

    public JsonPacket(byte type, byte subType, String msgId) throws JSONException, DataPackageException, MessageManagerException {
        // Defaults to three retries; a null msgId makes MessagePacket generate a UUID.
        this(type, subType, 3, msgId);
    }

    /**
     * @param maxCount 最大重试次数
     * @param msgId    客户端数据包唯一标示
     * @throws JSONException
     * @throws DataPackageException
     * @throws MessageManagerException
     */
    public JsonPacket(byte type, byte subType, int maxCount, String msgId) throws JSONException, DataPackageException, MessageManagerException {
        super(type, subType, msgId);
        // A negative budget is stored as 0, and with 0 canRetry still approves the calls at
        // sentCount 0 and 1.
        if (maxCount < 0) {
            this.maxCount = 0;
        } else {
            this.maxCount = maxCount;
        }
        // Runs after super so that msgId, including a generated UUID, is already set when it is
        // written into the header.
        buildHeader();
    }

    /**
     * 设置JSON数据包头部数值
     *
     * @throws JSONException
     * @throws DataPackageException
     */
    private void buildHeader() throws JSONException, DataPackageException, MessageManagerException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msgId", msgId);
        jsonObject.put("deviceUID", DeviceUtil.generateDeviceUniqueId(MessageManager.getContext(),null));
        jsonObject.put("appId", MessageManager.getInstance().getPushAppID());
        jsonObject.put("terminalType", MessageManager.getInstance().getTerminalType());
        jsonObject.put("deviceToken", MessageManager.getInstance().getDeviceToken());
        jsonObject.put("deviceName", DeviceUtil.getPhoneModel());
        String cID = MessageManager.getInstance().getCid();
        String accessToken = MessageManager.getInstance().getAccessToken();
        // deviceCID and accessToken are added only when non-empty, so a packet built before they
        // are known omits both keys.
        if (!TextUtils.isEmpty(cID)) {
            jsonObject.put("deviceCID", cID);
        }
        if (!TextUtils.isEmpty(accessToken)) {
            jsonObject.put("accessToken", accessToken);
        }
        jsonObject.put("extJson", "");
        Log.d("数据包默认数据==" + jsonObject.toString());
        this.json = jsonObject.toString();
        // Replaces any existing chunks so the body is this single JSON string, encoded with the
        // platform default charset.
        this.chunks.clear();
        chunks.add(this.json.getBytes());
        updateLength();
    }

    /**
     * 计数一次发送尝试，超过最大次数时返回false
     */
    public abstract boolean canRetry();

    /**
     * 添加正文内容
     *
     * @param payload
     */
    public void addPayload(String payload) {
        mergeJson(payload);
    }

    public void setMaxCount(int maxCount) {
        // Unlike the constructor, a negative value is stored unchanged.
        this.maxCount = maxCount;
    }

    /**
     * Keys from jsonStr overwrite header keys of the same name, e.g. a payload {"msgId":"x"}
     * replaces the generated msgId in the body text but not the msgId field.
     */
    public void mergeJson(String jsonStr) {
        try {
            //合并JSON
            JSONObject extjson = new JSONObject(jsonStr);
            JSONObject bodyjson = new JSONObject(json);
            Iterator<String> it = extjson.keys();
            while (it.hasNext()) {
                String key = it.next();
                bodyjson.putOpt(key, extjson.get(key));
            }
            json = bodyjson.toString();
            this.chunks.clear();
            chunks.add(this.json.getBytes());
            updateLength();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (DataPackageException e) {
            e.printStackTrace();
        }
    }
}
