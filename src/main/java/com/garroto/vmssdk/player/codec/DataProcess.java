/*
 * Frame-consumer cycle: onDataStart prepares with dimensions, onData queues frames, doRender
 * outputs them, onDataStop releases.
 */
package com.garroto.vmssdk.player.codec;

import java.nio.ByteBuffer;

public interface DataProcess {
    public void onDataStart(int width, int height);

    public void onData(ByteBuffer frame);

    public void onDataStop();

    public void doRender();
}
