/*
 * Abstract write-completion listener that carries the packet it was attached to, so its handler
 * can reach it through getPacket().
 */
package unnamed;

import io.netty.channel.ChannelFutureListener;

/**
 * 用于标识一个未成功的packet
 */
public abstract class PacketFutureListener implements ChannelFutureListener {
    protected JsonPacket packet;

    public PacketFutureListener(JsonPacket _packet) {
        this.packet = _packet;
    }

    public JsonPacket getPacket() {
        return this.packet;
    }
}
