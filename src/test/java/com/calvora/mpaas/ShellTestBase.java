package com.calvora.mpaas;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calvora.base.entity.AppConfigureInfo;
import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.base.util.FastClickUtils;
import com.calvora.base.util.GsonUtils;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.base.util.UrlHelper;
import com.calvora.stub.host.HostScreens;
import com.calvora.stub.platform.PlatformServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jess.arms.integration.AppManager;
import com.pgyer.pgyersdk.PgyerSDKManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * The state a login leaves behind, against the platform stand-in: the saved platform address, the
 * user and the app config as LoginPresenter saves them, and the global domain it sets.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShellTestBase {

    protected PlatformServer server;
    protected Application app;

    @Before
    public void logIn() throws Exception {
        System.setProperty("stub.platform.port", "0");
        server = new PlatformServer().start();
        app = RuntimeEnvironment.getApplication();
        AppManager.getAppManager().getActivityList().clear();
        UserInfoManager.getInstance().loginOut();
        PgyerSDKManager.publishBuild(null);
        Field lastClick = FastClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        int port = server.getPort();
        SharePreferenceUtils.save(app, "server_ip", "127.0.0.1");
        SharePreferenceUtils.save(app, "server_port", String.valueOf(port));
        SharePreferenceUtils.save(app, "server_host", "127.0.0.1:" + port + "/");
        SharePreferenceUtils.save(app, "network_https", false);
        RetrofitUrlManager.getInstance().setGlobalDomain(UrlHelper.getServerBaseUrl(app));
        SharePreferenceUtils.save(app, "userInfo", get("api/infra-uuv/v0.1/users/admin").toString());
        JsonObject config = get("api/mobile/v1/admin/app/mobile/config/com.calvora.mpaas/0").getAsJsonObject("data");
        AppConfigureInfo info = GsonUtils.fromJson(config.toString(), AppConfigureInfo.class);
        SharePreferenceUtils.save(app, "app_config", GsonUtils.toJson(info));
        SharePreferenceUtils.save(app, "app_market_url", info.getAndroid_market_url() + "");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected JsonObject get(String path) throws Exception {
        try (InputStream in = new URL(UrlHelper.getServerBaseUrl(app) + path).openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Starts a screen and runs the app until it is quiet. */
    protected Activity open(Class<? extends Activity> screen) throws InterruptedException {
        return HostScreens.follow(HostScreens.start(new Intent(app, screen)), 3_000);
    }

    /** Runs the main looper until the condition holds (the app's requests run on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    protected void waitForToast(String text) throws InterruptedException {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next screen the app started, or null. */
    protected Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    protected static List<String> texts(View root) {
        return HostScreens.visibleTexts(root);
    }

    protected static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** Clicks the shown view under root whose text is the given one (or the row that holds it). */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view under view of the given type. */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown text view under view with the given text. */
    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
