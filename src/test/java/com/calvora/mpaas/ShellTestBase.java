package com.calvora.mpaas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvora.base.user.manager.TokenManager;
import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.base.util.LoadingUtil;
import com.calvora.mpaas.mvp.ui.activity.LoginActivity;
import com.calvora.mpaas.mvp.ui.activity.MainActivity;
import com.calvora.mpaas.mvp.ui.activity.PlatformConfigurationActivity;
import com.calvora.stub.host.HostScreens;
import com.calvora.stub.platform.PlatformServer;
import com.jess.arms.integration.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The shell's screens as a user runs them: the platform stand-in on a free port, the app's
 * singletons from earlier tests reset, and the steps a user takes (type, click, answer a pop).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShellTestBase {

    protected Application app;
    protected PlatformServer platform;

    @Before
    public void startPlatform() throws Exception {
        app = RuntimeEnvironment.getApplication();
        System.setProperty("stub.platform.port", "0");
        platform = new PlatformServer().start();
        AppManager.getAppManager().getActivityList().clear();
        UserInfoManager.getInstance().loginOut();
        TokenManager.getInstance().stopRefreshToken();
        LoadingUtil.closeLoadingView();
    }

    @After
    public void stopPlatform() {
        TokenManager.getInstance().stopRefreshToken();
        platform.stop();
    }

    /** The launcher activity, started as the launcher starts it. */
    protected Activity launch() {
        return HostScreens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Runs the main looper (the app's io threads answer meanwhile) until done holds. */
    protected static void idleUntil(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * A slow network: the io work that ask starts waits until leave has run; then the answers
     * come and the main looper runs what they post. What an answer throws there (RxJava hands it
     * on as uncaught, which ends the app on a device) fails the test.
     */
    protected static void answerAfterLeaving(Runnable ask, Runnable leave) {
        List<Runnable> held = new CopyOnWriteArrayList<>();
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        RxJavaPlugins.setErrorHandler(uncaught::add);
        try {
            ask.run();
            assertFalse("nothing was asked", held.isEmpty());
            leave.run();
            while (!held.isEmpty()) {
                held.remove(0).run();
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.emptyList(), uncaught);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** The next screen of the app the app starts (waited for), not yet created. */
    protected Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil("a started screen", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    protected static void assertScreen(Class<? extends Activity> expected, Intent started) {
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }

    /** The shown pop (XPopup's dialog), waited for. */
    protected static Dialog shownPop() throws InterruptedException {
        idleUntil("a pop", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on a view that reads touches (a switch), then the time its animation takes. */
    protected static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Clicks the shown view under root whose text is the given one. */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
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

    /** The text of the latest toast, once the app's main-thread post has shown one. */
    protected static String toast() throws InterruptedException {
        idleUntil("a toast", () -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * From the first start to the login screen: no address is saved, so the forced pop sends the
     * user to the platform configuration, where 127.0.0.1 and the stand-in's port are saved.
     */
    protected LoginActivity loginScreenWithPlatform() throws Exception {
        return loginScreenWithPlatform("127.0.0.1", platform.getPort());
    }

    protected LoginActivity loginScreenWithPlatform(String address, int port) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = (LoginActivity) HostScreens.follow(launch(), 5_000);
        clickText(shownPop().getWindow().getDecorView(), "确定");
        Activity configuration = HostScreens.start(nextStarted());
        assertTrue(configuration instanceof PlatformConfigurationActivity);
        type(configuration, R.id.edit_ip, address);
        type(configuration, R.id.edit_port, String.valueOf(port));
        click(configuration, R.id.tv_save);
        assertTrue(configuration.isFinishing());
        return login;
    }

    /** Types an account and a password into the login screen and taps "登录". */
    protected static void logIn(LoginActivity login, String account, String password) {
        type(login, R.id.cet_account, account);
        type(login, R.id.cet_pwd, password);
        click(login, R.id.tv_login);
    }

    /** A user who has logged in to the stand-in once (the start continues to the main screen). */
    protected void loggedInEarlier() throws Exception {
        loggedInEarlier("127.0.0.1");
    }

    protected void loggedInEarlier(String address) throws Exception {
        LoginActivity login = loginScreenWithPlatform(address, platform.getPort());
        logIn(login, "admin", "admin123");
        assertScreen(MainActivity.class, nextStarted());
        shadowOf(app).clearNextStartedActivities();
        ShadowToast.reset();
        ShadowDialog.reset();
    }
}
