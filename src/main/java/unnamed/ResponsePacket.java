/*
 * Collects the chunks of a server reply as they arrive, with a parse state that decides when the
 * length field is recomputed.
 */
package unnamed;

import net.lanvevan.message.exception.DataPackageException;
import net.lanvevan.message.util.log.Log;

/**
 * <p>
 * 服务器回复包装器
 * </p>
 */
public class ResponsePacket extends MessagePacket {

    public enum ParseState {
        ANALYSING, //解析中
        END // 解析结束
    }

    /**
     * Starts as null, not ANALYSING, until setState is called.
     */
    protected ParseState state;

    public ResponsePacket(byte type, byte subType) {
        super(type, subType, null);
    }

    /**
     * 增加数据包主体内容
     */
    public void addChunk(byte[] chunk) {
        if (chunk == null) return;
        chunks.add(chunk);
        // The length is only refreshed once the state is END; chunks added while ANALYSING leave
        // the length field untouched.
        if (state == ParseState.END) {
            try {
                updateLength();
            } catch (DataPackageException e) {
                Log.e(e.getMessage());
            }
        }
    }

    public ParseState getState() {
        return state;
    }

    public void setState(ParseState state) {
        this.state = state;
    }

}
