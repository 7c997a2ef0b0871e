package com.calvora.mpaas.app;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

import com.calvora.base.broadcast.NetWorkStateReceiver;
import com.calvora.base.config.FilePath;
import com.calvora.base.util.CrashHandlerUtil;
import com.calvora.video.base.BaseApplication;
import com.jess.arms.base.App;
import com.jess.arms.base.AppDelegate;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.journal.LogWriter;

/**
 * The app's Application: the video module's start (Bugly, ARouter, the VMS SDK, the lifecycle
 * handler) and the arms start (the AppComponent from GlobalConfiguration), then the log
 * directory, the crash handler, the network watcher and the screens' title bars.
 */
public class MpaasApplication extends BaseApplication implements App {

    private AppDelegate mAppDelegate;

    @Override
    public void onCreate() {
        // Runs the video module's start before the arms start below.
        super.onCreate();
        mAppDelegate = new AppDelegate(new GlobalConfiguration());
        // getAppComponent works only after this; called earlier, it hits a null delegate.
        mAppDelegate.onCreate(this);
        LogWriter.init(FilePath.getLogFilePath(this));
        CrashHandlerUtil.getInstance().init(this);
        // Registered on the application, so it lasts as long as the process. Newer Android
        // delivers CONNECTIVITY_ACTION only to receivers registered in code.
        registerReceiver(new NetWorkStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Applies to every activity started after this.
        registerActivityLifecycleCallbacks(new ToolbarLifecycleCallbacks());
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppDelegate.getAppComponent();
    }
}
