package com.calvora.mpaas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.calvora.base.config.FilePath;
import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.mpaas.mvp.ui.activity.LoginActivity;
import com.calvora.mpaas.mvp.presenter.SplashPresenter;
import com.calvora.mpaas.mvp.ui.activity.MainActivity;
import com.calvora.mpaas.mvp.ui.activity.SplashActivity;
import com.calvora.stub.host.HostScreens;
import com.jess.arms.base.BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

/** The launcher's way to the login or the main screen. */
public class StartTest extends ShellTestBase {

    @Test
    public void firstStartAsksForStoragePrunesLogsAndGoesToLoginWithTheForcedPop() throws Exception {
        // Eight log files are made, one per day; each one's modification time is its day number
        // times 86,400,000 ms, so file 1 is the oldest and file 8 the newest.
        File logs = new File(FilePath.getLogFilePath(app));
        logs.mkdirs();
        for (int day = 1; day <= 8; day++) {
            File log = new File(logs, "2026-11-0" + day + ".log");
            assertTrue(log.createNewFile());
            log.setLastModified(day * 86_400_000L);
        }
        Activity splash = launch();
        // The splash screen must ask for exactly one permission, storage writing, before it goes
        // on.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is delivered to the splash screen by hand, with the request code it asked
        // with, just as the system would answer the request.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // The start is followed for at most 5,000 ms until it settles on a screen.
        Activity login = HostScreens.follow(splash, 5_000);
        assertTrue(login instanceof LoginActivity);
        String[] kept = logs.list();
        Arrays.sort(kept);
        // Only the five newest logs survive the start; files 1 to 3 are removed, and name order
        // and age order agree here.
        assertEquals(Arrays.asList("2026-11-04.log", "2026-11-05.log", "2026-11-06.log", "2026-11-07.log", "2026-11-08.log"),
                Arrays.asList(kept));
        // No platform address is saved yet, so the login screen opens with the pop that asks for
        // the platform configuration.
        assertTrue(HostScreens.visibleTexts(shownPop().getWindow().getDecorView()).contains("请填写平台配置"));
    }

    @Test
    public void savedLoginWithADomainResolvesItFetchesTheConfigAndGoesToMain() throws Exception {
        // The saved address is a host name, not an IP.
        loggedInEarlier("localhost");

        launch();
        assertScreen(MainActivity.class, nextStarted());
        // The start resolves the name: the name is kept in app_dns, and the address it resolves to
        // is saved in server_ip.
        assertEquals("localhost", SharePreferenceUtils.getString(app, "app_dns"));
        assertEquals("127.0.0.1", SharePreferenceUtils.getString(app, "server_ip"));
    }

    @Test
    public void platformDownOffersOfflineUseWhichGoesToMain() throws Exception {
        loggedInEarlier();
        platform.stop();

        launch();
        Dialog pop = shownPop();
        // The pop's text comes from the app's user_out_net string, so the check follows any change
        // to that wording.
        assertTrue(HostScreens.visibleTexts(pop.getWindow().getDecorView()).contains(app.getString(R.string.user_out_net)));
        clickText(pop.getWindow().getDecorView(), "离线使用");
        assertScreen(MainActivity.class, nextStarted());
        // Offline use reaches the main screen with the login marked as offline.
        assertTrue(UserInfoManager.getInstance().isOfflineLogin());
    }

    @Test
    public void platformDownReLoginClearsTheLoginAndConfigAndGoesToLogin() throws Exception {
        loggedInEarlier();
        platform.stop();

        launch();
        clickText(shownPop().getWindow().getDecorView(), "重新登录");
        assertScreen(LoginActivity.class, nextStarted());
        // Choosing a new login clears the user and empties app_config, then shows this toast on
        // the login screen.
        assertEquals("请重新登陆", toast());
        assertFalse(UserInfoManager.getInstance().isLogin());
        assertEquals("", SharePreferenceUtils.getString(app, "app_config"));
    }

    @Test
    public void platformDownWithoutASavedConfigGoesToLogin() throws Exception {
        loggedInEarlier();
        // With no saved config, the offline choice is not offered; the start goes straight to
        // login.
        SharePreferenceUtils.save(app, "app_config", "");
        platform.stop();

        launch();
        assertScreen(LoginActivity.class, nextStarted());
    }

    @Test
    public void leavingTheStartBeforeTheConfigComesEndsQuietly() throws Exception {
        loggedInEarlier();
        // The config is emptied so the start has to fetch it from the network, which is the work
        // held back below.
        SharePreferenceUtils.save(app, "app_config", "");
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, start);
        // setup creates and resumes the splash screen, starting the fetch; the screen is destroyed
        // before the answer comes, and afterwards no screen may be started.
        answerAfterLeaving(splash::setup, () -> splash.pause().stop().destroy());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * The PinGao build (PUSH_MODEL "1"): this build's PUSH_MODEL is the constant "0", so the branch
     * is driven as doNextOnPermission takes it, through SplashPresenter.pinGaoJump(). It saves the
     * build's fixed platform, BuildConfig's placeholder HOST "3", IP "4", PORT "4",
     * and fetches the config there; the test's network carries host "3" to the stand-in (an HTTP
     * proxy on 127.0.0.1), so nothing leaves the machine.
     */
    @Test
    public void fixedPlatformBuildSavesItsPlatformAndFetchesTheConfigThere() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(platform.getPort()));
        // Once the launch has finished, the presenter is taken from the splash screen and the
        // fixed-platform path is run directly.
        try {
            Activity splash = launch();
            // mPresenter is declared in BaseActivity, so it is looked up there.
            Field presenter = BaseActivity.class.getDeclaredField("mPresenter");
            presenter.setAccessible(true);
            ((SplashPresenter) presenter.get(splash)).pinGaoJump();

            assertScreen(MainActivity.class, nextStarted());
            assertEquals("4", SharePreferenceUtils.getString(app, "server_ip"));
            assertEquals("4", SharePreferenceUtils.getString(app, "server_port"));
            assertEquals("3", SharePreferenceUtils.getString(app, "server_host"));
            assertTrue(SharePreferenceUtils.getString(app, "app_config").contains("WorkbenchURL"));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
