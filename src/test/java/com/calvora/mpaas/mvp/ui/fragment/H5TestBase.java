package com.calvora.mpaas.mvp.ui.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.base.util.UrlHelper;
import com.calvora.mpaas.mvp.ui.activity.H5PageActivity;
import com.calvora.mpaas.util.JumpHelper;
import com.calvora.stub.platform.PlatformServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jess.arms.integration.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * A user logged in to the platform stand-in (the settings the login and platform screens leave) and
 * an H5 page the app opened. A page's bridge call is made as the WebView makes it: on the JS object
 * the fragment gave the WebView, on the WebView's own bridge thread; the page's answer is the
 * JavaScript the app runs on the WebView.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class H5TestBase {
    protected Application app;
    protected PlatformServer platform;
    protected String base;
    /**
     * Every launched screen, so each test's screens and their receivers are torn down before the
     * next test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void logIn() throws Exception {
        // Port 0 lets a free port be chosen; getPort() returns the bound port, which every saved
        // address below uses.
        System.setProperty("stub.platform.port", "0");
        platform = new PlatformServer().start();
        app = ApplicationProvider.getApplicationContext();
        // AppManager's list outlives a single test, so screens from earlier tests would otherwise
        // count as open.
        AppManager.getAppManager().getActivityList().clear();
        // Drops any user an earlier test left behind; the saved "userInfo" below is the login
        // state.
        UserInfoManager.getInstance().loginOut();
        SharePreferenceUtils.save(app, "server_ip", "127.0.0.1");
        SharePreferenceUtils.save(app, "server_port", String.valueOf(platform.getPort()));
        // "server_host" is ip:port with a trailing slash; base is built from these settings.
        SharePreferenceUtils.save(app, "server_host", "127.0.0.1:" + platform.getPort() + "/");
        SharePreferenceUtils.save(app, "history_login_account", "admin");
        SharePreferenceUtils.save(app, "history_login_password", "admin123");
        SharePreferenceUtils.save(app, "userInfo", "{\"user_id\":\"1001\",\"user_code\":\"admin\",\"user_name\":\"Administrator\"}");
        base = UrlHelper.getServerBaseUrl(app);
        // Retrofit requests go to the same server that serves the pages.
        RetrofitUrlManager.getInstance().setGlobalDomain(base);
        // a device that has been on a while (libraries ignore a "second click" within their first second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Pause, stop and destroy follow the lifecycle order; a screen left resumed would keep
            // its receivers.
            screen.pause().stop().destroy();
        }
        platform.stop();
    }

    /** Creates and resumes the screen an intent names (it is destroyed after the test). */
    protected <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen;
    }

    /** The H5 page a module link opens (JumpHelper), resumed. */
    protected ActivityController<H5PageActivity> openPage(String path, String title) {
        // JumpHelper only starts the activity. Robolectric records the intent, and the next line
        // launches it.
        JumpHelper.jumpFromLinkInfo("2", path, title);
        return launch(H5PageActivity.class, shadowOf(app).getNextStartedActivity());
    }

    protected Activity openPage() {
        return openPage("/pages/alarm.html", "Alarms").get();
    }

    protected static WebView webView(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        // Depth-first search that returns the first WebView found, or null when there is none.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static WebView webView(Activity activity) {
        WebView webView = webView(activity.getWindow().getDecorView());
        assertNotNull("no WebView on " + activity, webView);
        return webView;
    }

    /** The page calls window.android.action(json). */
    protected static void call(Activity page, String json) throws InterruptedException {
        H5Fragment.JsInteraction bridge = (H5Fragment.JsInteraction) shadowOf(webView(page)).getJavascriptInterface("android");
        // Bridge methods run off the main thread, as on a device. Single quotes become double
        // quotes so tests can write JSON without escapes.
        Thread bridgeThread = new Thread(() -> bridge.action(json.replace('\'', '"')), "JavaBridge");
        bridgeThread.start();
        // join waits for action() to return; idle then runs what it posted to the main thread.
        bridgeThread.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last JavaScript the app ran on the page. */
    protected static String lastJs(Activity page) {
        // JavaScript posted by the bridge runs only when the main looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView(page)).getLastEvaluatedJavascript();
    }

    /** The JSON the app handed to the page's function fn (the last script run must be that call). */
    protected static JsonObject answer(Activity page, String fn) throws InterruptedException {
        waitFor(fn + " called", () -> String.valueOf(lastJs(page)).startsWith(fn + "('"));
        String js = lastJs(page);
        // Strips "fn('" and "')" and then unescapes quotes before backslashes. For example,
        // cb('{"a":"x\'y"}') gives {"a":"x'y"}.
        String arg = js.substring(fn.length() + 2, js.length() - 2).replace("\\'", "'").replace("\\\\", "\\");
        return JsonParser.parseString(arg).getAsJsonObject();
    }

    /** Runs the main looper until the condition holds (background work of the app may feed it). */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The limit is 10 s of wall time; sleeping lets background threads advance, and idling
        // runs what they post.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next activity the app started, once it has started one. */
    protected Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        shadowOf(Looper.getMainLooper()).idle();
        // Each poll also removes the intent from Robolectric's queue.
        waitFor("an activity start", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        // The matched text may have no listener, so the click goes to the nearest ancestor that
        // has one. At the decor view the parent is no longer a View.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // contentEquals compares the characters whatever CharSequence type the view holds.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
