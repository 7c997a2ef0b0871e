/*
 * Handles protocol packets in both directions. handleReceived joins a response packet's chunks
 * into text, broadcasts that text with the type and subtype, then dispatches on the type byte.
 * Confirmation replies remove the matching pending packet from PacketPool, resend requests look
 * the pending packet up and send it again, and type 3 messages are parsed, announced and
 * acknowledged with a MessageInfoPacket. sendPackage adds each outgoing packet to PacketPool,
 * encodes it with encodePackage and hands the bytes to ConnectionManager. A packet leaves the pool
 * when its reply arrives, when it may not retry, or when a send fails with no retry left.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import io.netty.channel.ChannelFuture;
import io.netty.util.concurrent.Future;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import net.lanvevan.message.Code;
import net.lanvevan.message.MessageManager;
import net.lanvevan.message.db.message.Message;
import net.lanvevan.message.exception.DataPackageException;
import net.lanvevan.message.exception.MessageDuplicatedException;
import net.lanvevan.message.exception.MessageManagerException;
import net.lanvevan.message.service.MsgService;
import net.lanvevan.message.util.Json2MsgUtil;
import net.lanvevan.message.util.converter.BitConverter;
import net.lanvevan.message.util.general.ArrayUtil;
import net.lanvevan.message.util.log.LocalLogger;
import net.lanvevan.message.util.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class PacketSender {

    public static void handleReceived(ResponsePacket responsePackage) throws DataPackageException, MessageManagerException, JSONException {
        if (responsePackage == null) return;
        Log.d("指令==" + BitConverter.bytes2HexString(new byte[]{responsePackage.getType()})+" == "+Code.translateDownCode(responsePackage.getType(), responsePackage.getSubType()));

        // All chunks are concatenated in order and decoded with the platform default charset.
        byte[] contentBytes = ArrayUtil.mergeAll(responsePackage.getChunks().toArray(new byte[0][0]));
        String originalContent = new String(contentBytes);
        Log.d("收到的原始消息内容===" + originalContent);

        JSONObject json = null;
        // json stays null when the content is not a JSON object; every handler that reads the data
        // field checks json for null first.
        try {
            json = new JSONObject(originalContent);
        } catch (Exception e) {

        }
        // Every received packet, whatever its type, is broadcast within the app's own package with
        // its raw content, type and subtype before dispatch.
        MessageManager.getContext().sendBroadcast(new Intent("net.lanvevan.message.receiver.action.message.system_order")
                .setPackage(MessageManager.getContext().getPackageName())
                .putExtra("net.lanvevan.message.key.message.additional_info", originalContent)
                .putExtra("net.lanvevan.message.key.message.cmc", responsePackage.getType())
                .putExtra("net.lanvevan.message.key.message.optc", responsePackage.getSubType()));

        MessageManager mm = MessageManager.getInstance();

        // Types without a case get only the broadcast above. getType returns a signed byte, so the
        // negative cases are type bytes with the high bit set.
        switch (responsePackage.getType()) {
            case -87:
                bindAccount(mm, responsePackage, json);
                break;
            case -86:
                unbindAccount(mm, responsePackage, json);
                break;
            case -56:
                deviceAuth(responsePackage);
                break;
            case 3:
                String msg = originalContent;
                // Only subtype 0 carrying at least one chunk is treated as a message; other type 3
                // packets are ignored.
                if (responsePackage.getSubType() == 0 && responsePackage.getChunks() != null && !responsePackage.getChunks().isEmpty()) {
                    LocalLogger.getInstance().log("来了一条消息，此时消息还未经解析");
                    if (MessageManager.DEBUG) {
                        MessageManager.getContext().sendBroadcast(new Intent("action_test_4_message").setPackage(MessageManager.getContext().getPackageName()).putExtra("net.lanvevan.message.key.message.additional_info", "未解析的原始信息===\r\n" + msg));
                    }
                    try {
                        Message resultMsg = null;
                        // A null result skips both the new-message broadcast and the receipt. A
                        // MessageDuplicatedException or any other exception is only printed, so no
                        // receipt goes out for that message. A JSONException also broadcasts
                        // analysis_error with the raw text.
                        resultMsg = Json2MsgUtil.json2Message(msg);

                        if (resultMsg != null) {
                            LocalLogger.getInstance().log("MsgId == " + resultMsg.getMsgId() + "\n" +
                                    "到了这里，说明这条消息可能:\n" +
                                    "1.在数据库里面不存在，是一条新的消息\n" +
                                    "2.数据库有故障，旧的消息没能存进去");
                            // The broadcast carries only the message id, not the content, plus a
                            // fresh random UUID, so each broadcast has a distinct id even when a
                            // message id repeats.
                            MessageManager.getContext().sendBroadcast(new Intent()
                                    .setAction("net.lanvevan.message.receiver.action.message.new_msg_defaultformat")
                                    .setPackage(MessageManager.getContext().getPackageName())
                                    .putExtra("net.lanvevan.message.key.message.id", resultMsg.getMsgId())
                                    .putExtra("net.lanvevan.message.key.broadcast.id", UUID.randomUUID().toString())
                            );
                            Log.d("发送回执==" + resultMsg.getMsgId());
                            LocalLogger.getInstance().log("发送回执==" + resultMsg.getMsgId());
                            // The receipt is a MessageInfoPacket for this id with flag 1. It goes
                            // through sendPackage, so it is pooled like any other packet, and an
                            // exception from sending lands in the generic catch below.
                            MessageInfoPacket infoPacket = new MessageInfoPacket(resultMsg.getMsgId());
                            infoPacket.setFlag(1);
                            sendPackage(infoPacket);
                        }

                    } catch (JSONException e) {
                        Log.d("MessageLog", "消息解析可能出错了，下面是错误信息===");
                        Log.d("MessageLog", e.toString());
                        e.printStackTrace();
                        MessageManager.getContext().sendBroadcast(new Intent()
                                .setAction("net.lanvevan.message.receiver.action.message.analysis_error")
                                .setPackage(MessageManager.getContext().getPackageName())
                                .putExtra("net.lanvevan.message.key.message.original_content", msg));

                    } catch (MessageDuplicatedException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 19:
                Log.d("已读指令已处理==");
                break;
            case 97:
                if (responsePackage.getSubType() == 0) {
                    Log.d("离线消息已结束==");
                }
                break;
            case 12:
                if (responsePackage.getSubType() == 0) {
                    Log.d("指令未找到==");
                }
                break;
            case 13:
                Log.d("收到服务端的回执了==");
                break;
            case 99:
                resendDeviceAuth(responsePackage);
                break;
            case 100:
                resendBindAccount(mm, responsePackage, json);
                break;
            case 101:
                offlineMessage(responsePackage);
                break;
            case 102:
                resendUnbindAccount(responsePackage, json);
                break;
        }
    }

    /**
     * Only subtype 0 acts: it sends a new MessageListPacket to request the next list, and a send
     * failure is only printed.
     */
    private static void offlineMessage(ResponsePacket responsePackage) {
        if (responsePackage.getSubType() == 0) {
            Log.d("离线消息未结束==");
            try {
                MessageListPacket packet = new MessageListPacket();
                sendPackage(packet);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A fresh DeviceAuthPacket serves only as the lookup key; the packet that PacketPool returns
     * is the one that gets sent.
     */
    private static void resendDeviceAuth(ResponsePacket responsePackage) {
        if (responsePackage.getSubType() == 0) {
            try {
                sendPackage(PacketPool.findPacket(new DeviceAuthPacket()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtype 0 resends the pending BindAccountPacket for the current user id. Subtype 1 takes the
     * tag from the data field, removes it from the manager's user tags, then resends the pending
     * BindTagPacket for that tag and user.
     */
    private static void resendBindAccount(MessageManager mm, ResponsePacket responsePackage, JSONObject json) throws DataPackageException, MessageManagerException, JSONException {
        switch (responsePackage.getSubType()){
            case 0:
                try {
                    sendPackage(PacketPool.findPacket(new BindAccountPacket(mm.getUserId())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                if (json != null && json.has("data")){
                    String tag = json.getString("data");
                    mm.removeUserTag(tag);
                    try {
                        sendPackage(PacketPool.findPacket(new BindTagPacket(tag, mm.getUserId())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Works like resendBindAccount but for unbinding. Subtype 0 resends the pending
     * UnbindAccountPacket, and subtype 1 resends the pending BindLabelPacket for the tag in data.
     * Unlike the bind case, no tag is removed first.
     */
    private static void resendUnbindAccount(ResponsePacket responsePackage, JSONObject json) {
        switch (responsePackage.getSubType()){
            case 0:
                try {
                    sendPackage(PacketPool.findPacket(new UnbindAccountPacket(MessageManager.getInstance().getUserId())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                if (json != null && json.has("data")){
                    try {
                        sendPackage(PacketPool.findPacket(new BindLabelPacket(json.getString("data"),
                                MessageManager.getInstance().getUserId())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Confirms an unbind. For subtype 0 the pending UnbindAccountPacket is removed using the
     * current user id before that id is cleared; clearing first would build the lookup key from
     * null. Subtype 1 drops the tag in data and removes its pending BindLabelPacket.
     */
    private static void unbindAccount(MessageManager mm, ResponsePacket responsePackage, JSONObject json) throws DataPackageException, MessageManagerException, JSONException {
        switch (responsePackage.getSubType()){
            case 0:
                PacketPool.removePacket(new UnbindAccountPacket(MessageManager.getInstance().getUserId()));
                MessageManager.getInstance().setUserId(null);
                break;
            case 1:
                if (json != null && json.has("data")){
                    String unbindUserId = json.getString("data");
                    mm.removeUserTag(unbindUserId);
                    PacketPool.removePacket(new BindLabelPacket(unbindUserId, mm.getUserId()));
                }
                break;
        }
    }

    /**
     * Confirms a bind. Subtype 0 promotes the not-yet-bound user id to the bound one and clears
     * the pending value. The removal key is built after that step, so it uses the new id: with
     * pending id u1, afterwards the bound id is u1, pending is null and BindAccountPacket(u1)
     * leaves the pool. Subtype 1 removes the pending BindTagPacket for the tag in data.
     */
    private static void bindAccount(MessageManager mm, ResponsePacket responsePackage, JSONObject json) throws DataPackageException, MessageManagerException, JSONException {
        switch (responsePackage.getSubType()){
            case 0:
                mm.setUserId(mm.getUserIdNotBind());
                mm.setUserIdNotBind(null);
                PacketPool.removePacket(new BindAccountPacket(mm.getUserId()));
                break;
            case 1:
                if (json != null && json.has("data")){
                    String bindUserId = json.getString("data");
                    PacketPool.removePacket(new BindTagPacket(bindUserId, mm.getUserId()));
                }
                break;
        }
    }

    /**
     * 验证设备
     */
    private static void deviceAuth(ResponsePacket responsePackage) throws DataPackageException, MessageManagerException, JSONException {
        // Only subtype 0 is handled: the pending DeviceAuthPacket is removed and MsgService is
        // started with the heartbeat action.
        switch (responsePackage.getSubType()) {
            case 0:
                PacketPool.removePacket(new DeviceAuthPacket());
                Context context = MessageManager.getContext();
                Intent intent = new Intent(context, MsgService.class);
                intent.setAction("net.lanvevan.message.service.action.apns_heartbeat_service");
                context.startService(intent);
                break;
        }
    }

    /**
     * 发送数据包
     */
    public static void sendPackage(final JsonPacket packet) throws Exception {
        // Here a null packet is an error, whereas handleReceived ignores a null packet.
        if (packet == null) {
            throw new Exception("the package u want to send is null");
        }

        // From here on the packet returned by PacketPool is used instead of the argument, so the
        // pooled packet is the one checked, encoded and tracked by the listener.
        final JsonPacket lastPacket = PacketPool.addPacket(packet);

        // A packet that may not retry is removed from the pool and never sent.
        if (!lastPacket.canRetry()) {
            PacketPool.removePacket(lastPacket);
            return;
        }

        try {

            if (MessageManager.DEBUG) {
                MessageManager.getContext().sendBroadcast(new Intent("test_up_order").setPackage(MessageManager.getContext().getPackageName()).putExtra("net.lanvevan.message.key.message.cmc", lastPacket.getType()).putExtra("net.lanvevan.message.key.message.optc", lastPacket.getSubType()));
            }

            byte[] rawPackage = encodePackage(lastPacket);
            Log.d("发包==" + Code.translateUpCode(lastPacket.getType(), lastPacket.getSubType()) + "===================" + lastPacket.getJson());

            // The listener runs when the write completes. On success it only logs, with an extra
            // note for receipts. On failure, a packet that can still retry stays pooled and the
            // channel is flushed, while one that cannot retry is removed from the pool.
            ConnectionManager.getInstance().send(rawPackage, new PacketFutureListener(lastPacket) {
                @Override
                public void operationComplete(ChannelFuture future) throws Exception {
                    handleResult(future);
                }

                public void handleResult(ChannelFuture future) {
                    if (future.isSuccess()) {
                        Log.d("消息发送成功 === ");
                        if (getPacket() instanceof MessageInfoPacket){
                            MessageInfoPacket messageInfoPacket = (MessageInfoPacket) getPacket();
                            LocalLogger.getInstance().log("发送消息回执成功，msgId == "+messageInfoPacket.getMsgId()+"\n如果后面再收到同样msgId的消息，那么就是后台重复发送了");
                        }
                    } else {
                        Log.d("消息发送失败 === ");
                        if (getPacket().canRetry()) {
                            future.channel().flush();
                        } else {
                            if (getPacket() instanceof MessageInfoPacket){
                                MessageInfoPacket messageInfoPacket = (MessageInfoPacket) getPacket();
                                LocalLogger.getInstance().log("发送消息回执失败，msgId == "+messageInfoPacket.getMsgId()+"\n因为回执没发成功，所以后面有可能再收到同样msgId的消息");
                            }
                            PacketPool.removePacket(getPacket());
                        }
                    }
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将数据包转成字节流
     */
    public static byte[] encodePackage(JsonPacket packet) throws IOException {
        // The layout is protocol version, type and subtype as one byte each, then what getLength
        // returns, then every chunk in order. For example, chunks of 2 and 3 bytes give three
        // header bytes, the length field and 5 content bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{
                packet.getProtocolVersion(),
                packet.getType(),
                packet.getSubType()
        });

        out.write(packet.getLength());

        List<byte[]> chunks = packet.getChunks();

        // The merged copy serves only the log line; the loop below writes the chunks themselves.
        byte[] contentBytes = ArrayUtil.mergeAll(chunks.toArray(new byte[0][0]));
        Log.d("发送数据包具体内容 ===" + new String(contentBytes));
        for (byte[] bytes : chunks) {
            out.write(bytes);
        }
        out.flush();
        return out.toByteArray();
    }

}
