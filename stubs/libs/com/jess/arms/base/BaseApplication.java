// Stand-in for the project's MVPArms BaseApplication.getInstance() (com.jess.arms, not served by any registry).
package com.jess.arms.base;

import android.app.Application;

/**
 * Gives the running application, which {@link AppDelegate#onCreate} records. (The app's own
 * Application extends the video module's BaseApplication, so it cannot extend this class.)
 */
public final class BaseApplication {
    private static Application sInstance;

    private BaseApplication() {
    }

    public static Application getInstance() {
        return sInstance;
    }

    static void setInstance(Application application) {
        sInstance = application;
    }
}
