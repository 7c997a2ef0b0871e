/*
 * Reassembles response frames from raw buffers that other threads queue with enqueue(). The run
 * loop polls the queue, sleeping 3 s whenever it is empty, and feeds each buffer to parseBuffer. A
 * frame is a 7-byte header (marker byte 5, opCode, serverCode, 4-byte length) followed by that
 * many body bytes; parseBuffer carries two kinds of state between buffers: leftoverBytes for a
 * tail too short to hold a header, and currentFrame for a body still being filled. Each finished
 * frame is cloned and passed to the FrameListener.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.lanvevan.message.util.converter.BitConverter;
import net.lanvevan.message.util.general.ArrayUtil;
import net.lanvevan.message.util.log.Log;

/**
 * 用于接收数据解析
 */
public class ReceiveThread extends Thread {

    private FrameListener listener;
    /**
     * Concurrent queue, so the network thread can add while this thread polls.
     */
    private Queue<ByteBuf> buffers = new ConcurrentLinkedQueue<>();
    private ResponsePacket currentFrame;
    private byte[] leftoverBytes;
    private boolean running = true;

    public ReceiveThread() {
        super(null, null, "ReceiveThread");
    }

    public void stopRunning() {
        this.running = false;
    }

    @Override
    public void run() {
        super.run();

        while (running) {

            Log.d("LanveVanMSG", "解析线程还在===");
            if (buffers.isEmpty()) {
                try {
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }

            ByteBuf buf = buffers.poll();

            try {
                parseBuffer(buf);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /* 解析接收到的数据 并组合成可用的消息包*/
    private final synchronized void parseBuffer(ByteBuf buffer) throws CloneNotSupportedException {
        Log.d("开始解析===");

        // Drains the whole buffer into an array; leftover header bytes from the last call are then
        // put in front.
        byte[] b = new byte[buffer.readableBytes()];
        buffer.readBytes(b);

        int i = 0;

        if (leftoverBytes != null && leftoverBytes.length > 0) {
            b = ArrayUtil.merge(leftoverBytes, b);
        }
        leftoverBytes = null;

        Log.d("目前解析的数据==" + BitConverter.bytes2HexString(b));

        //先优先处理上次剩余的包
        if (currentFrame != null && currentFrame.getState() == ResponsePacket.ParseState.ANALYSING) {
            Log.d("之前有未解析完成的包，目前数据优先装填到此包");
            // Bytes still owed = declared length minus the chunks already stored; for length 10
            // with 6 stored, 4 more are taken.
            int fillableBytes = BitConverter.toInt32(currentFrame.getLength());
            if (!currentFrame.getChunks().isEmpty()) {
                for (byte[] item : currentFrame.getChunks()) {
                    fillableBytes -= item.length;
                }
            }

            // The whole buffer fits inside the unfinished body, so nothing is left to parse.
            if (b.length < fillableBytes) {
                byte[] frameData = Arrays.copyOfRange(b, 0, b.length);
                currentFrame.addChunk(frameData);
                Log.d("数据不足以填充残余包，解析未完成，等待新数据");
                return;
            } else {
                byte[] frameData = Arrays.copyOfRange(b, 0, fillableBytes);
                currentFrame.addChunk(frameData);
                // A finished remainder is delivered before any new frames in the same buffer.
                currentFrame.setState(ResponsePacket.ParseState.END);
                i = fillableBytes;
                Log.d("残余包已解析完成，剩余数据将用于新包");

                ResponsePacket response = (ResponsePacket) currentFrame.clone();
                if (listener != null) {
                    listener.onFrame(response);
                }
            }
        }
        while (i < b.length) {

            //判断剩余的数据是否可以获取到基本的描述信息 0x5 命令码 操作码 长度（3个byte+4个字节）
            if (i + 7 > b.length) {
                Log.d("剩余数据不足包含对下个包的描述信息（0x5 命令码 操作码 长度），将这些数据存放起来，下次再一起解析");
                leftoverBytes = new byte[b.length - i];
                System.arraycopy(b, i, leftoverBytes, 0, b.length - i);
                String str = BitConverter.bytes2HexString(leftoverBytes);
                Log.d("剩余数据==" + BitConverter.bytes2HexString(leftoverBytes));
                break;
            }

            //新包处理
            if (currentFrame == null || currentFrame.getState() == ResponsePacket.ParseState.END) {
                byte cmdC = b[i++];
                byte opCode = b[i++];
                byte serverCode = b[i++];
                Log.d("当前包长度 ===== " + BitConverter.bytes2HexString(new byte[]{b[i], b[i + 1], b[i + 2], b[i + 3]}));

                // Bad marker: reading three bytes and stepping back two moves i forward by one, so
                // the scan slides byte by byte until a 5 is found.
                if (cmdC != 5) {
                    Log.d("包头不合法==" + BitConverter.bytes2HexString(new byte[]{cmdC,opCode,serverCode}));
                    if (currentFrame != null) {
                        currentFrame.setState(ResponsePacket.ParseState.END);

                        //标识当前frame出错
                        currentFrame.setLength(new byte[]{0});
                    }

                    i -= 2;
                    continue;
                }

                byte[] length = Arrays.copyOfRange(b, i, i + 4);
                // A negative length is skipped the same way, one byte past the rejected marker.
                if (BitConverter.toInt32(length) < 0) {
                    Log.d("包长度不合法==" + BitConverter.bytes2HexString(length));
                    i -= 2;
                    continue;
                }

                currentFrame = new ResponsePacket(opCode, serverCode);
                currentFrame.setState(ResponsePacket.ParseState.ANALYSING);
                currentFrame.setLength(length);
                i += 4;
            }

            int length = BitConverter.toInt32(currentFrame.getLength());
            Log.d("消息内容长度==" + length);

            if (!currentFrame.getChunks().isEmpty())
                for (byte[] chunk : currentFrame.getChunks()) {
                    length -= chunk.length;
                }

            // Too few bytes for the body: store what is there and push i past the end to leave the
            // loop; the rest is filled at the top of the next call.
            if (b.length - i < length) {
                Log.d("数组的剩余数据不够填满这个包，解析尚未完成");
                byte[] chunk = Arrays.copyOfRange(b, i, b.length);
                currentFrame.addChunk(chunk);
                i += b.length;
                continue;
            } else {
                Log.d("解析完成");
                // Takes exactly the owed bytes, so any following frame starts at the new i.
                byte[] chunk = Arrays.copyOfRange(b, i, length + i);
                //标识当前frame解析完成
                currentFrame.setState(ResponsePacket.ParseState.END);
                currentFrame.addChunk(chunk);
                i += length;

                // The listener gets a clone rather than currentFrame itself.
                ResponsePacket response = (ResponsePacket) currentFrame.clone();
                if (listener != null) {
                    listener.onFrame(response);
                }

                byte[] newBytes = Arrays.copyOfRange(b, i, b.length);
            }
        }
    }

    public void setListener(FrameListener listener) {
        this.listener = listener;
    }

    public void enqueue(final ByteBuf buffer) {
        buffers.add(buffer);
    }
}
