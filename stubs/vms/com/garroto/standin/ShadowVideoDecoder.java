package com.garroto.standin;

// Stand-in for the natives of VideoDecoder (libAGSVideo, the software decoder): "decodes" a frame
// into an RGB565 picture of its size, a grey level taken from the payload, and counts the frames.

import com.garroto.media.util.codec.VideoDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.atomic.AtomicInteger;

@Implements(value = VideoDecoder.class, isInAndroidSdk = false)
public class ShadowVideoDecoder {
    /** frames decoded in this JVM */
    public static final AtomicInteger decoded = new AtomicInteger();
    private static final AtomicInteger handles = new AtomicInteger();

    @Implementation
    protected static int Create(int width, int height, Object surface, int[] handle) {
        if (width <= 0 || height <= 0) return -1;
        handle[0] = handles.incrementAndGet();
        return 0;
    }

    @Implementation
    protected static void Close(int handle) {
    }

    /** param: offset, length, rgb offset, rgb length, width, height, h265 */
    @Implementation
    protected static int Decode(int handle, byte[] frame, byte[] rgb, int[] param) {
        int offset = param[0], length = param[1], pixels = Math.min(param[3], param[4] * param[5] * 2);
        if (handle == 0 || length <= 0 || offset + length > frame.length || param[2] + pixels > rgb.length) return -1;
        int sum = 0;
        for (int i = offset; i < offset + length; i++) sum += frame[i] & 0xFF;
        // Unlike real decoding, the picture is one flat grey from the mean payload byte; param[6]
        // is never read.
        int grey = (sum / length) >> 3;
        short rgb565 = (short) (grey << 11 | grey << 6 | grey);
        for (int i = param[2]; i < param[2] + pixels; i += 2) {
            rgb[i] = (byte) rgb565;
            rgb[i + 1] = (byte) (rgb565 >> 8);
        }
        decoded.incrementAndGet();
        return 0;
    }
}
