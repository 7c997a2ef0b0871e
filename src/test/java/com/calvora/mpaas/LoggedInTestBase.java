package com.calvora.mpaas;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvora.base.entity.AppConfigureInfo;
import com.calvora.base.util.FastClickUtils;
import com.calvora.base.util.GsonUtils;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.base.util.UrlHelper;
import com.calvora.stub.host.HostScreens;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pgyer.pgyersdk.PgyerSDKManager;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * The state a login leaves behind, against the platform stand-in: the saved platform address, the
 * user and the app config as LoginPresenter saves them, and the global domain LoginActivity sets.
 */
public abstract class LoggedInTestBase extends ShellTestBase {

    @Before
    public void savedLogin() throws Exception {
        // No Pgyer build is offered unless a test publishes one, so no update dialog appears by
        // itself.
        PgyerSDKManager.publishBuild(null);
        // The static last-click time outlives a test; zeroing it keeps the first tap from counting
        // as a quick second tap.
        ReflectionHelpers.setStaticField(FastClickUtils.class, "lastClickTime", 0L);
        int port = platform.getPort();
        SharePreferenceUtils.save(app, "server_ip", "127.0.0.1");
        SharePreferenceUtils.save(app, "server_port", String.valueOf(port));
        SharePreferenceUtils.save(app, "server_host", "127.0.0.1:" + port + "/");
        // Plain http, so the base URL matches the local server.
        SharePreferenceUtils.save(app, "network_https", false);
        // Set before any request, since RetrofitUrlManager puts this domain into each one.
        RetrofitUrlManager.getInstance().setGlobalDomain(UrlHelper.getServerBaseUrl(app));
        // The whole user answer is saved as the string, as it comes.
        SharePreferenceUtils.save(app, "userInfo", get("api/infra-uuv/v0.1/users/admin").toString());
        // Only the "data" part of the config answer is kept.
        JsonObject config = get("api/mobile/v1/admin/app/mobile/config/com.calvora.mpaas/0").getAsJsonObject("data");
        // A round trip through AppConfigureInfo saves the JSON in the entity's shape rather than
        // the server's text.
        AppConfigureInfo info = GsonUtils.fromJson(config.toString(), AppConfigureInfo.class);
        SharePreferenceUtils.save(app, "app_config", GsonUtils.toJson(info));
        // Concatenating with "" saves a missing URL as "null".
        SharePreferenceUtils.save(app, "app_market_url", info.getAndroid_market_url() + "");
    }

    private JsonObject get(String path) throws Exception {
        // A blocking read on the test thread; HttpURLConnection throws an IOException for an error
        // status.
        try (InputStream in = new URL(UrlHelper.getServerBaseUrl(app) + path).openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Starts a screen and runs the app until it is quiet. */
    protected Activity open(Class<? extends Activity> screen) throws InterruptedException {
        // Waits up to 3000 ms for the app to settle.
        return HostScreens.follow(HostScreens.start(new Intent(app, screen)), 3_000);
    }

    /** What the app started just now (a screen or a view of a link), or null. */
    protected Intent startedNow() {
        // Starts queued on the main looper are recorded only after idling; each start is returned
        // once.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    protected static void waitForToast(String text) throws InterruptedException {
        idleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static List<String> texts(View root) {
        return HostScreens.visibleTexts(root);
    }

    /** Taps the row of a list that shows the text (the row takes the tap, not its text). */
    protected static void clickRow(View root, String text) {
        View view = shown(root, text);
        assertNotNull("no view shows " + text, view);
        // Climbs to the first ancestor with a click listener; with none, the topmost view gets the
        // tap.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view under view of the given type. */
    protected static <T extends View> T shown(View view, Class<T> type) {
        // A view that is not VISIBLE hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Depth-first, parent before children, so the first match in layout order wins.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = shown(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown text view under view with the given text. */
    protected static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match exactly; contentEquals compares any CharSequence, spans included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
