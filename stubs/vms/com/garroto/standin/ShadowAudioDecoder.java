package com.garroto.standin;

// Stand-in for the natives of AudioDecoder (libAGSMedia): the stand-in server sends 16-bit PCM
// after the 16-byte audio head and 4 type bytes, so decoding copies those samples out.

import com.garroto.media.util.codec.AudioDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AudioDecoder.class, isInAndroidSdk = false)
public class ShadowAudioDecoder {
    private static final int HEAD = 16 + 4;

    @Implementation
    protected static void Create(int[] handle) {
        handle[0] = 1;
    }

    @Implementation
    protected static void Close(int handle) {
    }

    /** (handle, frame, position after the storage head, length, samples out, out position, capacity in / samples out) */
    @Implementation
    protected static int Decode(int handle, byte[] in, int pos, int length, short[] out, int outPos, int[] outInfo) {
        int samples = (length - HEAD) / 2;
        if (handle == 0 || samples <= 0 || samples > outInfo[0] || outPos + samples > out.length) return -1;
        for (int i = 0; i < samples; i++) {
            int at = pos + HEAD + 2 * i;
            out[outPos + i] = (short) ((in[at] & 0xFF) | in[at + 1] << 8);
        }
        outInfo[0] = samples;
        return 0;
    }
}
