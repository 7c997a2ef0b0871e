package com.calvora.mpaas.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.mpaas.R;
import com.calvora.mpaas.mvp.ui.activity.H5PageActivity;
import com.calvora.mpaas.mvp.ui.activity.LoginActivity;
import com.calvora.mpaas.mvp.ui.activity.MainActivity;
import com.calvora.stub.host.HostScreens;
import com.calvora.video.base.VMSManager;
import com.garroto.vmssdk.Controller.SessionController;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;

/** The H5 screens and the page's frame: loading, leaving, keyboard, tabs, network, sub-page. */
public class H5PageTest extends H5TestBase {

    @Test
    public void moduleLinkOpensTheSubPageWithTheSessionCookiesAndUserAgent() {
        Activity page = openPage();
        WebView web = webView(page);

        assertEquals(base + "pages/alarm.html", shadowOf(web).getLastLoadedUrl());
        // Cookies are read back for the page's URL as a single header string, so each expected
        // cookie is checked as a substring.
        String cookies = CookieManager.getInstance().getCookie(base + "pages/alarm.html");
        for (String cookie : new String[]{"username=Administrator", "usercode=admin", "AccessUnisH5Client=android", "hzAppVersion=1.15.2"}) {
            assertTrue(cookies, cookies.contains(cookie));
        }
        assertTrue(web.getSettings().getUserAgentString().endsWith("/mpaas_android/mpaas/h5client.example/version_1.0.0"));
        // The bridge object is expected under the name "Android" on the WebView.
        assertTrue(shadowOf(web).getJavascriptInterface("Android") instanceof H5Fragment.JsInteraction);
        assertTrue(HostScreens.visibleTexts(page.getWindow().getDecorView()).contains("Alarms"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_right_icon).getVisibility());
    }

    private Activity pageFromPush() {
        // The "from" extra set to true marks the page as opened from a push; it is launched
        // directly, so no other screen is in front of it.
        Intent push = new Intent(app, H5PageActivity.class).putExtra("url", base + "pages/alarm.html").putExtra("from", true);
        return launch(H5PageActivity.class, push).get();
    }

    @Test
    public void closingAPushedPageThatIsTheOnlyScreenOpensTheMainScreen() throws Exception {
        Activity page = pageFromPush();
        page.findViewById(R.id.iv_right_icon).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void closingAPushedPageWhenLoggedOutOpensLogin() throws Exception {
        Activity page = pageFromPush();
        // Logging out after the page is open turns the close action toward the login screen, with
        // a toast.
        UserInfoManager.getInstance().loginOut();
        page.findViewById(R.id.iv_right_icon).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("登陆信息失效，请重新登陆", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hardwareBackCallsThePagesBackMethodElseLeaves() throws Exception {
        Activity page = openPage();
        // Only while a goBack left button is configured does the hardware back key run goBack()
        // instead of finishing. The second config below drops that button, so back then closes the
        // page.
        call(page, "{'type':'navigationConfig','data':{'title':{'color':'#336699'},'leftButtons':[{'action':'goBack'}]}}");
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("goBack()", lastJs(page));
        assertFalse(page.isFinishing());

        call(page, "{'type':'navigationConfig','data':{'title':{'color':'#336699'}}}");
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    /** The soft keyboard opens over the bottom of the window (height 0: it closes). */
    private static void keyboard(Activity page, int height) {
        // The display is set to the window's height minus the keyboard height, then the
        // global-layout callback is fired. For example, height 300 makes the display 300 px
        // shorter than the window, and height 0 makes them equal again, which counts as closed.
        View decor = page.getWindow().getDecorView();
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(decor.getHeight() - height);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void closingTheKeyboardTellsThePage() {
        Activity page = openPage();
        keyboard(page, 300);
        // Opening the keyboard by itself runs no script; only closing it calls
        // onCloseAndroidKeyboard().
        assertNull(lastJs(page));
        keyboard(page, 0);
        assertEquals("onCloseAndroidKeyboard()", lastJs(page));
    }

    @Test
    public void openAndroidKeyboardAnswersTheHeightWhenTheKeyboardOpensOrAtOnce() throws Exception {
        Activity page = openPage();
        call(page, "{'type':'openAndroidKeyboard','callback':'onKeyboard'}");
        // While the keyboard is closed the callback is held back, then answered with the height as
        // a quoted string once it opens. A second request made while the keyboard is open is
        // answered at once.
        assertNull(lastJs(page));
        keyboard(page, 300);
        assertEquals("onKeyboard('300')", lastJs(page));

        call(page, "{'type':'openAndroidKeyboard','callback':'onKeyboardAgain'}");
        assertEquals("onKeyboardAgain('300')", lastJs(page));
    }

    /** The main screen of the platform's app config, on its H5 tab "Messages". */
    private Activity mainOnMessages() throws Exception {
        // The path is relative to the working directory. Only the "config" member is saved, as
        // JSON text under app_config, before MainActivity is created.
        try (FileReader data = new FileReader("stubs/server/platform-data.json")) {
            SharePreferenceUtils.save(app, "app_config", JsonParser.parseReader(data).getAsJsonObject().get("config").toString());
        }
        Activity main = launch(MainActivity.class, new Intent(app, MainActivity.class)).get();
        click(main.findViewById(R.id.ll_tab), "Messages");
        return main;
    }

    @Test
    public void backOnTheMainScreensPageGoesBack() throws Exception {
        Activity main = mainOnMessages();
        call(main, "{'type':'back'}");
        assertTrue(main.isFinishing());
    }

    @Test
    public void aTabWhosePageDidNotLoadReloadsWhenShownAgain() throws Exception {
        Activity main = mainOnMessages();
        View tabs = main.findViewById(R.id.ll_tab);
        WebView web = webView(main);
        String messages = base + "pages/messages.html";
        assertEquals(messages, shadowOf(web).getLastLoadedUrl());

        // The page moved away without configuring its bar, so it does not count as loaded, and
        // showing the tab again reloads messages.html.
        web.loadUrl(base + "pages/offline.html"); // the page failed and went elsewhere
        click(tabs, "Workbench");
        click(tabs, "Messages");
        assertEquals(messages, shadowOf(web).getLastLoadedUrl());

        // After a navigationConfig call the page counts as loaded. Showing the tab again then
        // keeps its current URL, thread.html, instead of reloading.
        call(main, "{'type':'navigationConfig','data':{'hidden':true}}"); // a loaded page configures its bar
        web.loadUrl(base + "pages/thread.html");
        click(tabs, "Workbench");
        click(tabs, "Messages");
        assertEquals(base + "pages/thread.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aNetworkChangeLogsOutOfTheVms() throws Exception {
        openPage();
        // A one-element array lets the anonymous listener set a flag that the waiting lambda
        // reads.
        boolean[] loggedIn = new boolean[1];
        VMSManager.vmsLogin(app, "admin", "admin123", new VMSManager.VMSLoginListener() {
            @Override
            public void onVMSLoginSuccess() {
                loggedIn[0] = true;
            }

            @Override
            public void onVMSLoginFailed(String errorMsg) {
            }
        });
        waitFor("VMS login", () -> loggedIn[0]);
        assertNotNull(SessionController.getGlSession());

        // A connectivity broadcast is expected to end the VMS session, leaving no global session
        // afterwards.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SessionController.getGlSession());
    }
}
