package com.calvora.video.ui.more.set;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvora.stub.host.HostScreens;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Test helpers: opening a screen by its route as the navigating screens do, and waiting for the app's threads. */
final class Routes {

    private Routes() {
    }

    /** ARouter.getInstance().build(path).navigation(), then the screen it started, created and resumed. */
    static Activity open(String path) {
        startRouter();
        ARouter.getInstance().build(path).navigation();
        return started();
    }

    /** ARouter keeps its start in statics that outlive the Application of an earlier test: start it for this one. */
    static void startRouter() {
        // Destroy comes before init, so this test's Application replaces the earlier one.
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    /** The screen the app started last, created and resumed. */
    static Activity started() {
        // The started intent is consumed, so each call returns the next one, or null when none is
        // left.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", started);
        return HostScreens.start(started);
    }

    /** Runs the main looper until done holds (the app's io threads answer meanwhile). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 20 s. The 20 ms sleep gives the io threads time to post, and idling
        // first runs what they posted before done is checked.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
        }
        fail("timed out");
    }
}
