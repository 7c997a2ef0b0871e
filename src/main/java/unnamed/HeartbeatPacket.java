/*
 * Builds a codes 6/0 heartbeat packet whose resends are throttled by time.
 */
package unnamed;

/**
 * Description: 心跳包
 */
public class HeartbeatPacket extends JsonPacket {

    private long lastSentTime;

    public HeartbeatPacket() throws Exception {
        super((byte) 6, (byte) 0);
    }

    @Override
    public boolean canRetry() {

        long now = System.currentTimeMillis();
        long gap = now - lastSentTime;
        // Starting from 0, the first call passes; another within 10 000 ms fails.
        if (gap < 10000) {
            //10s 只发送一次心跳
            return false;
        }

        lastSentTime = now;
        return true;
    }
}
