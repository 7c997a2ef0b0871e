/*
 * Builds the Netty pipeline for each client channel: a LoggingHandler at INFO level first, then a
 * ClientInboundHandler that passes connection changes and received buffers to the callback given
 * to the constructor.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.logging.LogLevel;
import io.netty.handler.logging.LoggingHandler;

public class ClientChannelInitializer extends ChannelInitializer {
    private ClientCallback listener;
    private int lineFeed = '\n';
    private int carriageReturn = '\r';

    public ClientChannelInitializer(ClientCallback listener) {
        this.listener = listener;
    }

    @Override
    public void initChannel(Channel channel) throws Exception {
        // The cast fails with ClassCastException if the bootstrap uses a channel type that is not
        // a SocketChannel.
        initPipeline((SocketChannel) channel);
    }

    protected void initPipeline(SocketChannel channel) throws Exception {
        ChannelPipeline pipeline = channel.pipeline();

        pipeline.addLast(new LoggingHandler(LogLevel.INFO));
        pipeline.addLast(new ClientInboundHandler(listener));
    }

}
