package com.calvora.host;

// Adapts the JVM host for the VMS player: Robolectric has no EGL (javax.microedition.khronos.egl
// is not loaded in its sandbox), so clearing the video surface to black after playback does nothing.

import android.view.Surface;

import com.garroto.vmssdk.player.thread.PlayVideoThread;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PlayVideoThread.class, isInAndroidSdk = false)
public class ShadowPlayVideoThread {

    @Implementation
    protected void clearSurface(Surface surface) {
    }
}
