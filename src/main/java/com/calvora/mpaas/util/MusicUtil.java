/*
 * Keeps one application-wide MediaPlayer for short raw-resource sounds. Each playMP3 releases the
 * previous player before it creates and starts a new one, so a new sound cuts off the one before,
 * and a sound that finishes releases its own player.
 */
package com.calvora.mpaas.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays the app's short sounds (raw resources), one at a time.
 */
public class MusicUtil {

    private static MusicUtil instance;
    private final Context context;
    private MediaPlayer player;

    private MusicUtil(Context context) {
        // The application context is kept, so the singleton never holds on to the calling screen.
        this.context = context.getApplicationContext();
    }

    public static synchronized MusicUtil getInstance(Context context) {
        if (instance == null) {
            instance = new MusicUtil(context);
        }
        return instance;
    }

    public void playMP3(int rawRes) {
        if (player != null) {
            player.release();
        }
        player = MediaPlayer.create(context, rawRes);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
