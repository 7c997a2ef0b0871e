/*
 * Drives the change-password screen, opened through the login screen's tv_find link, against a
 * PlatformServer started fresh for each test. Setup writes the server address into the saved
 * preferences and points Retrofit's global domain at it, so the app's requests reach that server.
 * Each outcome is checked twice: on the screen (toast and whether it finishes) and with a direct
 * login call. That login call tells whether the server's stored password changed. Refused
 * submissions leave the password at admin123.
 */
package com.calvora.video.ui.more.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.calvora.base.config.Preferences;
import com.calvora.base.entity.BaseResponse;
import com.calvora.base.util.RequestBodyUtil;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.base.util.UrlHelper;
import com.calvora.mpaas.mvp.model.LoginModel;
import com.calvora.mpaas.mvp.ui.activity.LoginActivity;
import com.calvora.stub.platform.PlatformServer;
import com.calvora.video.R;
import com.jess.arms.utils.ArmsUtils;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Change password against the platform stand-in; the login screen's route opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PlatformServer platform;

    @Before
    public void platform() throws IOException {
        // The port is read back with getPort() after start, so no fixed port is written into the
        // saved settings.
        System.setProperty("stub.platform.port", "0");
        platform = new PlatformServer().start();
        // the platform as the configuration screen saves it
        SharePreferenceUtils.save(app, Preferences.SERVER_IP, "127.0.0.1");
        SharePreferenceUtils.save(app, Preferences.SERVER_PORT, String.valueOf(platform.getPort()));
        SharePreferenceUtils.save(app, Preferences.SERVER_HOST, "127.0.0.1:" + platform.getPort() + "/");
        // Built from the three values just saved, so it must come after them.
        RetrofitUrlManager.getInstance().setGlobalDomain(UrlHelper.getServerBaseUrl(app));
    }

    @After
    public void stop() {
        // Each test starts its own server, so each one is stopped here.
        platform.stop();
    }

    @Test
    public void loginScreenRouteChangesThePasswordAndTheNewOneLogsIn() throws Exception {
        Activity screen = submit("admin", "admin123", "abc456", "abc456");
        // The screen finishes only after the platform answers; the loop runs the main looper
        // meanwhile.
        Routes.idleUntil(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login("abc456"));
        assertFalse(login("admin123"));
    }

    @Test
    public void wrongOldPasswordIsRefusedByThePlatformAndTheScreenStays() throws Exception {
        Activity screen = submit("admin", "admin456", "abc456", "abc456");
        // The refusal arrives asynchronously from the platform, so the test waits for its toast
        // rather than idling once.
        Routes.idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // The old password still logging in proves the platform kept it.
        assertTrue(login("admin123"));
    }

    @Test
    public void newPasswordsThatBreakTheRulesNeverLeaveTheScreen() throws Exception {
        // assertRefused idles the main looper only once, so each of these three toasts must appear
        // without a server round trip. The cases are mismatched new passwords, a new password
        // equal to the current one, and "abcdef", which has no digit.
        assertRefused(submit("admin", "admin123", "abc456", "abc457"), "请确保两次输入的新密码一致");
        assertRefused(submit("admin", "admin123", "admin123", "admin123"), "原登录密码与新密码重复");
        assertRefused(submit("admin", "admin123", "abcdef", "abcdef"), "密码至少含有1位字母和1位数字，可以有特殊字符");
        assertTrue(login("admin123"));
    }

    /** Opens the screen from the login screen's "forgot password", types the four fields and submits. */
    private Activity submit(String account, String current, String fresh, String again) {
        // The login screen's link navigates through ARouter, which must be started for this test's
        // Application first.
        Routes.startRouter();
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.tv_find).performClick();
        Activity screen = Routes.started();
        assertTrue(screen instanceof ChangePasswordActivity);
        ((EditText) screen.findViewById(R.id.et_account)).setText(account);
        ((EditText) screen.findViewById(R.id.et_current_psw)).setText(current);
        ((EditText) screen.findViewById(R.id.et_new_psw)).setText(fresh);
        ((EditText) screen.findViewById(R.id.et_new_psw_again)).setText(again);
        // Returning right after the click lets each caller choose how long to wait for the answer.
        screen.findViewById(R.id.tv_submit).performClick();
        return screen;
    }

    private static void assertRefused(Activity screen, String toast) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** The login call as LoginModel makes it for LoginPresenter (MD5 of the password). */
    private boolean login(String password) {
        Map<String, Object> request = new HashMap<>();
        request.put("user_code", "admin");
        request.put("password", ArmsUtils.encodeToMD5(password));
        LoginModel model = new LoginModel(ArmsUtils.obtainAppComponentFromContext(app).repositoryManager());
        // blockingFirst waits on the test thread for the platform's reply, so no looper idling is
        // needed here.
        BaseResponse<?> response = model.login(RequestBodyUtil.getRequestBody(request)).blockingFirst();
        // True only if the platform accepted this password for admin.
        return response.isSuccess();
    }
}
