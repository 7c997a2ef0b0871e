/*
 * Holds the fields shared by outgoing and incoming packets: type, subtype, protocol version, a
 * four-byte length field, msgId, the JSON text and the list of body chunks. Subclasses fill chunks
 * and call updateLength, which sums the chunk sizes into the length field.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.lanvevan.message.exception.DataPackageException;
import net.lanvevan.message.util.converter.BitConverter;

public abstract class MessagePacket implements Cloneable{

    protected byte type;

    //子类型
    protected byte subType;

    //协议版本
    protected byte protocolVersion;

    // [0][1][2][3] 长度为4字节的byte
    protected byte[] length;

    protected String msgId;
    //JSON正文
    protected String json;

    //数据包正文集合
    protected List<byte[]> chunks;

    public MessagePacket(byte type, byte subType, String msgId) {
        this.type = type;
        this.subType = subType;
        setProtocolVersion((byte) 0x05);
        this.length = new byte[]{0x00, 0x00, 0x00, 0x00};
        this.chunks = new ArrayList<>();
        // An empty or null msgId is replaced by a random UUID, so every packet carries a non-empty
        // id.
        this.msgId = TextUtils.isEmpty(msgId) ? UUID.randomUUID().toString() : msgId;
    }

    public byte getType() {
        return type;
    }

    public byte getSubType() {
        return subType;
    }

    public byte[] getLength() {
        return length;
    }

    public void setLength(byte[] length) {
        this.length = length;
    }

    public String getJson() {
        return json;
    }

    public List<byte[]> getChunks() {
        return chunks;
    }

    public byte getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(byte protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    /**
     * Adds up the byte lengths of all chunks and converts the total with BitConverter; a result
     * wider than four bytes throws DataPackageException, and a four-byte result becomes the length
     * field directly.
     */
    public void updateLength() throws DataPackageException {
        //更新数据包长度
        int len = 0;
        for (byte[] chunk : chunks) {
            len += chunk.length;
        }
        byte[] bytes = BitConverter.getBytes(len);
        if (bytes.length > 4) {
            throw new DataPackageException("message length is to large");
        } else if (bytes.length == 4) {
            this.length = bytes;
        } else {
            this.length = new byte[]{0x00, 0x00, 0x00, 0x00};
            int l = 4 - bytes.length;
            for (int i = 0; i < bytes.length; i++) {
                int offset = i - l;
                if (offset >= 0) {
                    length[i] = bytes[i - l];
                }
            }
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so a clone shares the chunks list and length array
        // with its original.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        MessagePacket packet = (MessagePacket) o;
        // Two packets are equal when type and subtype match and either their JSON text or their
        // msgId matches.
        return type == packet.type && subType == packet.subType
                && (TextUtils.equals(json, packet.json) || TextUtils.equals(msgId, packet.msgId));
    }
}
