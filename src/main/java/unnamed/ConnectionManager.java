/*
 * Keeps one shared Netty TCP client connection to the host and port from MessageManager. connect()
 * builds a new event loop group and bootstrap and blocks until the attempt ends; on failure it
 * reports -1 to the callback and calls retryConnect(), which sleeps, closes and connects again
 * until the link is up or the retries run out. A listener on the connect future sets the connected
 * flag and channel that send() checks.
 */
package unnamed;

import android.text.TextUtils;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.util.concurrent.Future;

import net.lanvevan.message.MessageManager;
import net.lanvevan.message.exception.MessageManagerException;
import net.lanvevan.message.util.log.Log;

/**
 * 连接管理类
 */
public class ConnectionManager {


    private static ConnectionManager instance = new ConnectionManager();
    private boolean connected = false;
    /**
     * At retryDelay 5000 ms, 50 retries sleep about 255 s in all (50 × 5.1 s) before giving up.
     */
    private int retriesLeft = 50;
    private long retryDelay = 5000;

    private EventLoopGroup group;
    private Channel channel;
    private Bootstrap bootstrap;
    private ChannelFutureListener futureListener;
    private ChannelFuture connectFuture;
    private ClientCallback callback;

    public static ConnectionManager getInstance() {
        return instance;
    }

    //建立连接，已连接或IP为空时直接返回
    public synchronized ConnectionManager connect() {

        String ip = null;

        // A MessageManagerException leaves ip null, which the empty check below turns into a no-op
        // return.
        try {
            ip = MessageManager.getInstance().getIp();
        } catch (MessageManagerException e) {
            e.printStackTrace();
        }

        if (isConnected()) {
            return this;
        }

        if (TextUtils.isEmpty(ip)) {
            return this;
        }

        // Each connect gets its own event loop group; close() shuts the previous one down.
        group = new NioEventLoopGroup();
        Log.d("ip==" + ip + " port==" + MessageManager.getInstance().getPort());
        bootstrap = new Bootstrap();
        bootstrap.group(group).option(ChannelOption.SO_KEEPALIVE, true).channel(NioSocketChannel.class).
                remoteAddress(ip, MessageManager.getInstance().getPort()).handler(new ClientChannelInitializer(callback));

        try {
            connectFuture = bootstrap.connect();
            futureListener = new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture future) throws Exception {
                    handleComplete(future);
                }

                public void handleComplete(ChannelFuture future) throws Exception {
                    if (future.isSuccess()) {
                        Log.d("operationComplete true=============");
                        ConnectionManager.this.setConnected(true);
                        channel = future.channel();
                    } else {
                        Log.d("operationComplete false=============");
                        ConnectionManager.this.setConnected(false);
                    }
                }


            };

            // sync() blocks the caller until the attempt completes and throws if it failed, which
            // sends control to the catch block.
            connectFuture.addListener(futureListener).sync();
        } catch (Exception e) {
            Log.e(e.getMessage());
            callback.onErrorCode(-1);
            // Recursion: retryConnect calls connect again, which may land here again, each level
            // spending one retry.
            retryConnect();
        }

        return this;
    }

    /**
     * Each step checks for null first, so close() also runs before any connect.
     */
    public void close() {
        if (channel != null) {
            channel.disconnect();
            channel.closeFuture();
            channel.close();
        }
        if (connectFuture != null && futureListener != null) {
            connectFuture.removeListener(futureListener);
        }

        if (group != null)
            group.shutdownGracefully();

        connected = false;
        // Closing resets the retry budget; retryConnect keeps its own count across this call.
        retriesLeft = 50;
    }

    /**
     * Blocks the calling thread about 5.1 s (retryDelay plus 100 ms), then rebuilds the connection
     * from scratch; unlike retryConnect it spends no retry.
     */
    public void reconnect() {
        try {
            Thread.sleep(retryDelay);
        } catch (InterruptedException e) {
        }
        Log.e("重新连接");
        close();
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
        }
        connect();
    }

    /**
     * connect() calls this again when it fails, so retries recurse. Each retry keeps retriesLeft
     * across its close(), so the count goes down across nested attempts.
     */
    public void retryConnect() {
        if (retriesLeft > 0 && !isConnected()) {
            retriesLeft--;
            try {
                Thread.sleep(retryDelay);
            } catch (InterruptedException ex) {
            }
            Log.e("重新连接");
            int left = retriesLeft;
            close();
            retriesLeft = left;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            connect();
        } else {
            // Reached when the budget is spent or a link is already up; both end in close(), which
            // also puts retriesLeft back to 50.
            close();
        }
    }

    public boolean send(byte[] bs,
                        ChannelFutureListener listener) {
        // Returns false without writing when there is no channel or no live connection.
        boolean ret = (channel != null) && isConnected();
        if (ret) {
            // Copies the bytes into a new unpooled buffer; the listener hears of the write's
            // completion.
            ByteBuf buf = Unpooled.copiedBuffer(bs);
            channel.writeAndFlush(buf).addListener(listener);
        }
        return ret;
    }

    public void setRetriesLeft(int retries) {
        this.retriesLeft = retries;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setCallback(ClientCallback callback) {
        this.callback = callback;
    }
}
