package com.garroto.standin;

// Stand-in for a media stream of the VMS server: live, playback or download frames (40-byte header,
// small H.264/H.265 payloads, 8 kHz PCM audio) paced in real time, or the talk audio it receives.

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StreamTask {
    public enum Kind { LIVE, PLAYBACK, DOWNLOAD, TALK }

    static final int WIDTH = 640, HEIGHT = 360, FRAME_MS = 40, GOP = 25;
    static final int VIDEO = 0x60, AUDIO = 0x61, AUDIO_LENGTH = 12 + 16 + 4 + 640;
    private static final byte[] START = {0, 0, 0, 1};
    private static final byte[][] H264_KEY = {
            {0x67, 0x42, 0x00, 0x1E, (byte) 0x95, (byte) 0xA8, 0x28, 0x0F, 0x64},
            {0x68, (byte) 0xCE, 0x3C, (byte) 0x80},
            {0x65, (byte) 0x88, (byte) 0x84, 0x00}};
    private static final byte[][] H265_KEY = {
            {0x40, 0x01, 0x0C, 0x01, (byte) 0xFF, (byte) 0xFF, 0x01, 0x60, 0x00, 0x00, 0x03, 0x00, 0x5D, (byte) 0xAC, 0x09},
            {0x42, 0x01, 0x01, 0x01, 0x60, 0x00, 0x00, 0x03, 0x00, 0x5D, (byte) 0xA0, 0x02, (byte) 0x80, (byte) 0x80, 0x2D, 0x16},
            {0x44, 0x01, (byte) 0xC1, 0x72, (byte) 0xB4, 0x62, 0x40},
            {0x26, 0x01, (byte) 0xAF, 0x08}};

    public final Kind kind;
    public final VmsModel.Chan chan;
    /** the played range in UTC seconds (playback and download) */
    public final long begin, end;
    private long posMs, lastWall;
    private int frameNo, speedExp;
    private boolean paused, audioNext;
    /** talk: PCM bytes received, and whether the end package came */
    public long talkBytes;
    public boolean talkEnded;

    StreamTask(Kind kind, VmsModel.Chan chan, long begin, long end) {
        this.kind = kind;
        this.chan = chan;
        this.begin = begin;
        this.end = end;
    }

    /** getOneFrameData: the next frame into buf, with its length, type and key flag. */
    synchronized int next(byte[] buf, int[] len, int[] type, int[] key) {
        if (kind == Kind.TALK || paused) return VmsModel.WOULD_BLOCK;
        if (kind != Kind.LIVE && posMs >= (end - begin) * 1000) return VmsModel.RECV_END;
        long now = System.currentTimeMillis();
        long interval = speedExp >= 0 ? FRAME_MS >> speedExp : FRAME_MS << -speedExp;
        if (!audioNext && kind != Kind.DOWNLOAD && now - lastWall < interval) return VmsModel.WOULD_BLOCK;
        boolean keyFrame = frameNo % GOP == 0;
        byte[] frame = audioNext ? audio() : video(keyFrame);
        if (len[0] < frame.length) {
            len[0] = frame.length;
            return VmsModel.BUFFER_LACK;
        }
        long utc = kind == Kind.LIVE ? now / 1000 : begin + posMs / 1000;
        ByteBuffer head = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN);
        head.putInt(0, (int) utc);
        head.putInt(4, (int) posMs);
        System.arraycopy(frame, 0, buf, 0, frame.length);
        len[0] = frame.length;
        type[0] = audioNext ? AUDIO : VIDEO;
        key[0] = !audioNext && keyFrame ? 1 : 0;
        if (audioNext) {
            audioNext = false;
        } else {
            lastWall = now;
            frameNo++;
            posMs += FRAME_MS;
            audioNext = chan.resTypes.contains("IA");
        }
        return VmsModel.OK;
    }

    private byte[] video(boolean keyFrame) {
        byte[][] units = keyFrame ? (chan.h265 ? H265_KEY : H264_KEY)
                : new byte[][]{chan.h265 ? new byte[]{0x02, 0x01, (byte) 0xD0} : new byte[]{0x41, (byte) 0x9A}};
        ByteBuffer frame = ByteBuffer.allocate(keyFrame ? 340 : 160).order(ByteOrder.LITTLE_ENDIAN);
        frame.putShort(12, (short) WIDTH).putShort(14, (short) HEIGHT).put(28, (byte) (chan.h265 ? 6 : 0));
        frame.position(40);
        for (byte[] unit : units) frame.put(START).put(unit);
        while (frame.hasRemaining()) frame.put((byte) (frameNo + frame.position()));
        return frame.array();
    }

    /** 12-byte storage head, 16-byte audio head (pcm_len at 22), type 2 at 28, 320 samples of a 400 Hz tone */
    private byte[] audio() {
        ByteBuffer frame = ByteBuffer.allocate(AUDIO_LENGTH).order(ByteOrder.LITTLE_ENDIAN);
        frame.putShort(22, (short) 640).put(28, (byte) 2);
        frame.position(32);
        for (int i = 0; i < 320; i++) {
            frame.putShort((short) (8000 * Math.sin(2 * Math.PI * 400 * (frameNo * 320 + i) / 8000)));
        }
        return frame.array();
    }

    synchronized void pause(boolean pause) {
        paused = pause;
    }

    /** Speed as the exponent of 2: 1 = 2x, -1 = 1/2x. */
    synchronized void speed(int exponent) {
        speedExp = Math.max(-2, Math.min(3, exponent));
    }

    public synchronized int speedExponent() {
        return speedExp;
    }

    public synchronized boolean paused() {
        return paused;
    }

    /** Seek to second s of the range; playing goes on from a key frame. */
    synchronized void seek(int s) {
        posMs = Math.max(0, Math.min((end - begin) * 1000, s * 1000L));
        frameNo = 0;
        audioNext = false;
    }

    public synchronized float progress() {
        return end > begin ? Math.min(1f, posMs / ((end - begin) * 1000f)) : 0f;
    }

    synchronized void talk(int pcmBytes) {
        if (!talkEnded) talkBytes += pcmBytes;
    }
}
