/*
 * Lets one thread block until another marks an operation finished, optionally with a timeout, and
 * carries an integer result; onStart and setFinish both release the waiter.
 */
package com.garroto.vmssdk.player.util;

public class SyncOperation implements OnStart{

    /**
     * Volatile so the waitFor loop sees a finish set from another thread between its 100 ms waits.
     */
    private volatile boolean bFinish;

    private int mWaitTime = -1;

    private int mResult = -1;

    private boolean mCanInterrupt = false;

    /**
     * Never reset, so any later waitFor returns true at once; notify wakes a waiter before its
     * current 100 ms wait ends.
     */
    public void setFinish() {
        this.bFinish = true;
        synchronized (this) {
            notify();
        }
    }

    public void setWaitTime(int aWaitTime) {
        // Clamped to at least 100 and counted in 100 ms waits by integer division, so 250 gives
        // two waits, about 200 ms.
        mWaitTime = Math.max(aWaitTime, 100);
    }

    public boolean waitFor() {
        synchronized (this) {
            // -1 means setWaitTime was never called, so the loop runs until finished.
            if (mWaitTime == -1) {
                while (!bFinish) {
                    try {
                        wait(100);
                    } catch (InterruptedException e) {
                        // With interruption allowed the wait ends early and returns whatever
                        // bFinish holds; otherwise the interrupt is logged and waiting resumes.
                        if (mCanInterrupt) {
                            break;
                        }
                        e.printStackTrace();
                    }
                }
            } else {
                int nCount = 0;
                while (!bFinish && nCount < mWaitTime / 100) {
                    try {
                        wait(100);
                        nCount++;
                    } catch (InterruptedException e) {
                        if (mCanInterrupt) {
                            break;
                        }
                        e.printStackTrace();
                    }
                }
            }

        }
        return bFinish;
    }

    public int getResult() {
        return mResult;
    }

    public void setResult(int aResult) {
        this.mResult = aResult;
    }

    public boolean isCanInterrupt() {
        return mCanInterrupt;
    }

    public void setCanInterrupt(boolean aCanInterrupt) {
        this.mCanInterrupt = aCanInterrupt;
    }

    @Override
    public void onStart(Object obj) {
        this.setFinish();
    }
}
