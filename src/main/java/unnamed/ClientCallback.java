/*
 * Reports connection errors, -1 on a failed connect, and delivers raw received buffers.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public interface ClientCallback {
    /* 错误通知 */
    void onErrorCode(int errCode);

    /* 数据接收处理 */
    void onData(ByteBuf data);
}
