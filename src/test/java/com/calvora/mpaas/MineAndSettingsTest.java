package com.calvora.mpaas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.mpaas.mvp.presenter.MinePresenter;
import com.calvora.mpaas.mvp.ui.activity.AboutActivity;
import com.calvora.mpaas.mvp.ui.activity.FindPwdActivity;
import com.calvora.mpaas.mvp.ui.activity.H5PageActivity;
import com.calvora.mpaas.mvp.ui.activity.LoginActivity;
import com.calvora.mpaas.mvp.ui.activity.MainActivity;
import com.calvora.mpaas.mvp.ui.activity.SetActivity;
import com.calvora.mpaas.mvp.ui.activity.StateActivity;
import com.calvora.mpaas.mvp.ui.fragment.MineFragment;
import com.calvora.mpaas.services.personal.IntentService;
import com.calvora.stub.host.HostScreens;
import com.jess.arms.base.BaseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

/** The "mine" tab, the About and settings screens, log-out. */
public class MineAndSettingsTest extends LoggedInTestBase {

    /**
     * Set by openMine; the log-out test reads it later to prove the main screen was finished, not
     * just covered by the login screen.
     */
    private Activity main;

    /**
     * Opens the main screen and switches to the tab labelled "Mine"; the decor view is returned so
     * callers can search all of the tab's texts.
     */
    private View openMine() throws InterruptedException {
        main = open(MainActivity.class);
        View screen = main.getWindow().getDecorView();
        clickText(screen, "Mine");
        return screen;
    }

    @Test
    public void profileShowsTheUser() throws Exception {
        View screen = openMine();
        assertTrue(texts(screen).containsAll(Arrays.asList("Administrator", "Operations Centre")));
        ImageView avatar = screen.findViewById(R.id.iv_head);
        // The avatar arrives asynchronously, so a plain assert could run before the image loader
        // sets it; only a BitmapDrawable counts as loaded.
        idleUntil("avatar", () -> avatar.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void personalModuleOpensItsPage() throws Exception {
        View screen = openMine();
        // The label's parent is the whole row, which also holds the row's left icon.
        View row = (View) shown(screen, "My profile").getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_icon_left).getVisibility());
        clickRow(screen, "My profile");
        Intent page = nextStarted();
        assertScreen(H5PageActivity.class, page);
        assertTrue(page.getStringExtra("url").endsWith("/pages/profile.html"));
    }

    @Test
    public void aboutButtonOpensAboutAndEditDoesNothing() throws Exception {
        View screen = openMine();
        clickText(screen, "编辑");
        // Nothing may be started at once after tapping "编辑"; startedNow is read right away,
        // without waiting.
        assertNull(startedNow());
        clickText(screen, "关于我们");
        assertScreen(AboutActivity.class, nextStarted());
    }

    @Test
    public void aboutChecksForAnUpdate() throws Exception {
        View about = open(AboutActivity.class).getWindow().getDecorView();
        assertTrue(texts(about).containsAll(Arrays.asList("关于我们", "版本号 1.15.2")));

        clickText(about, "检查更新");
        waitForToast("未检测到新版本");

        // Once a higher version is published, the same button shows a pop that carries its release
        // note.
        platform.publishVersion("1.16.0", "0", "New alarm list");
        clickText(about, "检查更新");
        View pop = shownPop().getWindow().getDecorView();
        assertTrue(texts(pop).contains("New alarm list"));

        // With the platform stopped, the presenter's error path passes no platform answer to
        // VersionUpdateHelper, which then reports with a different toast.
        platform.stop();
        clickText(pop, "取消");
        clickText(about, "检查更新");
        waitForToast("当前版本已是最新版本");
    }

    @Test
    public void aboutClosedBeforeTheUpdateCheckAnswersEndsQuietly() {
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class);
        // The check's network work is held until the About screen is paused, stopped and
        // destroyed; the presenter's onDestroy disposes the check, so no answer reaches the closed
        // screen.
        answerAfterLeaving(() -> clickText(about.setup().get().getWindow().getDecorView(), "检查更新"),
                () -> about.pause().stop().destroy());
        // No toast may appear once the screen has gone.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsModuleOpensSettingsAndLogOutReturnsToLogin() throws Exception {
        clickRow(openMine(), "Settings");
        Intent settings = nextStarted();
        assertScreen(SetActivity.class, settings);

        // HostScreens.start creates the settings screen from the intent it was started with, so
        // the log-out click runs in a real activity.
        clickText(HostScreens.start(settings).getWindow().getDecorView(), "退出登录");
        assertScreen(LoginActivity.class, nextStarted());
        // Logging out must finish the main screen, clear the login and empty the saved userInfo
        // preference.
        assertTrue(main.isFinishing());
        assertFalse(UserInfoManager.getInstance().isLogin());
        assertEquals("", SharePreferenceUtils.getString(app, "userInfo"));
    }

    @Test
    public void logOutUnbindsThePushClientId() throws Exception {
        IntentService push = Robolectric.buildService(IntentService.class).create().get();
        push.onReceiveClientId(push, "cid-7");
        idleUntil("client id saved", () -> platform.clientIdsOf("1001").contains("cid-7"));

        clickText(open(SetActivity.class).getWindow().getDecorView(), "退出登录");
        idleUntil("client id deleted", () -> platform.clientIdsOf("1001").isEmpty());
        assertScreen(LoginActivity.class, nextStarted());
    }

    @Test
    public void stateAndFindPasswordScreensShowTheirTitles() throws Exception {
        assertEquals(Collections.singletonList("状态"), texts(open(StateActivity.class).findViewById(R.id.toolbar_title)));
        Activity findPwd = open(FindPwdActivity.class);
        assertTrue(texts(findPwd.getWindow().getDecorView()).contains("找回密码"));
        // The back arrow in the toolbar finishes the screen.
        findPwd.findViewById(R.id.toolbar_back).performClick();
        assertTrue(findPwd.isFinishing());
    }

    /** Nothing in the app asks for it; the presenter's request of a user the platform no longer knows. */
    @Test
    public void userInfoRefreshReportsAnUnknownUser() throws Exception {
        openMine();
        MineFragment mine = null;
        // The Mine tab's fragment is found among those the main screen holds; the last
        // MineFragment found is used.
        for (androidx.fragment.app.Fragment fragment : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = (MineFragment) fragment;
            }
        }
        // mPresenter is declared in BaseFragment, so the field is looked up there rather than on
        // MineFragment.
        Field presenter = BaseFragment.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        SharePreferenceUtils.save(app, "userInfo", "{\"user_id\":\"1002\",\"user_code\":\"ghost\"}");
        ((MinePresenter) presenter.get(mine)).getUserInfo(app);
        waitForToast("请求地址不存在");
    }
}
