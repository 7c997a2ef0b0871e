/*
 * Reacts to a client channel's lifecycle and data. On connect and disconnect it updates the
 * ConnectionManager flag and reports a status code to the callback, and on disconnect it also
 * starts MsgService with a reconnect request. Each received ByteBuf goes straight to the callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import net.lanvevan.message.MessageManager;
import net.lanvevan.message.service.MsgService;

public class ClientInboundHandler extends SimpleChannelInboundHandler {

    private ClientCallback listener;

    public ClientInboundHandler(ClientCallback callback) {
        // Passing false turns off automatic release after channelRead0, so the callback gets the
        // ByteBuf still retained and must release it itself.
        super(false);
        this.listener = callback;
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, Object in) throws Exception {
        onData(ctx, (ByteBuf) in);
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        ConnectionManager.getInstance().setConnected(true);
        listener.onErrorCode(1);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        ConnectionManager.getInstance().setConnected(false);
        listener.onErrorCode(0);
        ctx.close();
        //从中心断开了，下面需要重新连接
        Context context = MessageManager.getContext();
        Intent intent = new Intent(context, MsgService.class);
        intent.setAction("net.lanvevan.message.service.action.socket.connect");
        intent.putExtra("reconnect", true);
        context.startService(intent);
    }

    protected void onData(ChannelHandlerContext ctx, ByteBuf in) throws Exception{
        listener.onData(in);
    }
}
