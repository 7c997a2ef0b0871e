package com.garroto.vmssdk.util;

/**
 * Monitor wrapper letting one thread block until another calls signal or a timeout passes.
 */
public class ThreadSync {

    public ThreadSync() {}

    /**
     * Returns 0 when woken before timeout milliseconds elapsed, 1 when the full time passed; an
     * interrupt also returns 0. A timeout of 0 waits without limit.
     */
    public int waitFor(int timeout) {
        synchronized (this) {
            try {
                long waitStart = System.currentTimeMillis();
                wait(timeout);
                long waitEnd = System.currentTimeMillis();
                // Elapsed time, or an unlimited wait returning, decides the result, so a spurious wakeup counts as a signal.
                if (timeout == 0 || (waitEnd - waitStart) < timeout) {
                    return 0;
                } else {
                    return 1;
                }
            } catch (Exception e) {
                return 0;
            }
        }

    }

    /**
     * Wakes a single waiting thread; a signal sent when nobody waits is lost.
     */
    public void signal() {
        synchronized (this) {
            notify();
        }
    }

}
