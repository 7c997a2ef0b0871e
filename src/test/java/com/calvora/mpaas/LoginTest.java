/*
 * Drives the login screen against the local platform. It covers empty input, a wrong password, an
 * unreachable platform address, the remember-password checkbox, the offline banner and the
 * periodic token refresh. Each test gets its screen from loginScreenWithPlatform, optionally with
 * a given host and port. Asynchronous results are awaited with idleUntil.
 */
package com.calvora.mpaas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;

import com.calvora.base.user.manager.TokenManager;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.mpaas.mvp.ui.activity.LoginActivity;
import com.calvora.mpaas.mvp.ui.activity.MainActivity;
import com.calvora.stub.host.HostScreens;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The login screen, reached from the first start. Its "修改密码" (through ARouter's
 * /user/change/pwd) is run from this screen by ChangePasswordTest.
 */
public class LoginTest extends ShellTestBase {

    @Test
    public void emptyAccountEmptyPasswordAndWrongPasswordAreRefused() throws Exception {
        LoginActivity login = loginScreenWithPlatform();
        // With both fields empty, the account check comes first and is the only toast.
        click(login, R.id.tv_login);
        assertEquals("请先输入用户名", toast());
        logIn(login, "admin", "");
        assertEquals("请先输入密码", toast());
        logIn(login, "admin", "secret");
        // A wrong password is refused by the server, so the toast arrives asynchronously and is
        // waited for.
        idleUntil("the refusal", () -> "用户名或密码错误".equals(toastText()));
        // Whatever dialog the login showed must be closed again after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void goodLoginSavesTheHistoryAndTheUserAndGoesToMain() throws Exception {
        LoginActivity login = loginScreenWithPlatform();
        logIn(login, "admin", "admin123");
        assertScreen(MainActivity.class, nextStarted());
        assertTrue(login.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Account and password are saved as history even though remember was never ticked here.
        assertEquals("admin", SharePreferenceUtils.getString(app, "history_login_account"));
        assertEquals("admin123", SharePreferenceUtils.getString(app, "history_login_password"));
        assertTrue(SharePreferenceUtils.getString(app, "userInfo").contains("\"user_id\":\"1001\""));
        assertTrue(SharePreferenceUtils.getString(app, "app_config").contains("WorkbenchURL"));
    }

    @Test
    public void wrongPlatformAddressFailsTheTokenFetch() throws Exception {
        // Port 0 lets the system pick a free port. Closing the socket leaves that port with
        // nothing listening, so connecting to it is refused.
        int closed;
        try (ServerSocket free = new ServerSocket(0)) {
            closed = free.getLocalPort();
        }
        LoginActivity login = loginScreenWithPlatform("127.0.0.1", closed);
        logIn(login, "admin", "admin123");
        // With no platform reachable, the failure surfaces at the token fetch, before any login
        // request.
        idleUntil("the failure", () -> "token获取失败".equals(toastText()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void rememberedPasswordFillsTheNextLoginScreen() throws Exception {
        LoginActivity login = loginScreenWithPlatform();
        // The tap goes to the surrounding row, and it toggles the checkbox.
        click(login, R.id.ll_remember);
        assertTrue(((CheckBox) login.findViewById(R.id.cb_remember)).isChecked());
        logIn(login, "admin", "admin123");
        assertScreen(MainActivity.class, nextStarted());

        // A fresh LoginActivity reads the saved history, so the fields are prefilled.
        LoginActivity again = (LoginActivity) HostScreens.start(new Intent(app, LoginActivity.class));
        assertEquals("admin", text(again, R.id.cet_account));
        assertEquals("admin123", text(again, R.id.cet_pwd));
        // Unticking remember on this screen clears the saved password, so the next screen shows an
        // empty password and an unticked box.
        click(again, R.id.ll_remember);
        LoginActivity forgotten = (LoginActivity) HostScreens.start(new Intent(app, LoginActivity.class));
        assertEquals("", text(forgotten, R.id.cet_pwd));
        assertFalse(((CheckBox) forgotten.findViewById(R.id.cb_remember)).isChecked());
    }

    @Test
    public void lostNetworkShowsTheBannerUntilItIsBack() throws Exception {
        LoginActivity login = loginScreenWithPlatform();
        View banner = login.findViewById(R.id.net_state);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Clearing all networks and broadcasting the change makes the screen see no connection.
        shadowOf(connectivity).clearAllNetworks();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleUntil("the banner", () -> banner.getVisibility() == View.VISIBLE);

        // Adding one connected Wi-Fi network and broadcasting again brings the connection back and
        // hides the banner.
        shadowOf(connectivity).addNetwork(ShadowNetwork.newInstance(1), ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleUntil("the banner gone", () -> banner.getVisibility() == View.GONE);
    }

    @Test
    public void tokenFetchedBeforeLoginIsRefreshedEveryThirtyMinutes() throws Exception {
        // The computation scheduler is replaced by virtual time before login, so the 30-minute
        // interval can be fast-forwarded instead of waited for.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            LoginActivity login = loginScreenWithPlatform();
            logIn(login, "admin", "admin123");
            assertScreen(MainActivity.class, nextStarted());
            String refreshToken = TokenManager.getInstance().getLocalToken(app).getRefresh_token();
            long fetched = TokenManager.tokenTime;

            // The short sleep lets the wall clock move on, so a refresh that takes its time from
            // it gives a strictly larger tokenTime.
            Thread.sleep(5);
            clock.advanceTimeBy(30, TimeUnit.MINUTES);
            idleUntil("the refresh", () -> TokenManager.tokenTime > fetched);
            // The refresh keeps the same refresh token.
            assertEquals(refreshToken, TokenManager.getInstance().getLocalToken(app).getRefresh_token());
        } finally {
            // The scheduler handler is reset even on failure, so later tests run on real
            // schedulers.
            RxJavaPlugins.reset();
        }
    }

    private static String toastText() {
        return ShadowToast.getTextOfLatestToast();
    }
}
