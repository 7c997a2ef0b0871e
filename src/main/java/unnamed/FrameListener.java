/*
 * ReceiveThread hands each completed response frame here as a clone.
 */
package unnamed;

public interface FrameListener {

    void onFrame(ResponsePacket packet);
}
