package com.calvora.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.mpaas.util.VideoQueryHelper;
import com.calvora.video.widget.MonitorWindowView;
import com.garroto.vms.Vms;
import com.garroto.vmssdk.Model.Channel;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The video screens as a page opens them (H5Presenter): log in to the VMS with the saved account,
 * query the channel, start the screen with the extras; and waiting for the SDK's threads.
 */
public final class VideoRun {
    /** PTZ dome with presets and talk; a bullet camera; both online */
    public static final String EAST_GATE = Vms.EAST_GATE, WEST_GATE = Vms.WEST_GATE;

    /** The account the user logged in with, saved as the login screen saves it. */
    public static void saveAccount(String user, String password) {
        // The key names must match the ones the login screen writes, or the screens find no saved
        // account.
        SharePreferenceUtils.save(ApplicationProvider.getApplicationContext(), "server_ip", "127.0.0.1");
        SharePreferenceUtils.save(ApplicationProvider.getApplicationContext(), "history_login_account", user);
        SharePreferenceUtils.save(ApplicationProvider.getApplicationContext(), "history_login_password", password);
    }

    /** H5Presenter.vmsLogin with the saved account: null, or the error text the page's call shows. */
    public static String login(String user, String password) throws InterruptedException {
        saveAccount(user, password);
        // Saved first, so the screens that read the account back get the same user and password as
        // this login.
        return Vms.login(user, password);
    }

    /** The channel as H5Presenter.queryLineVideo / queryBackVideoFromMap query it. */
    public static Channel channel(String puid, int index) throws InterruptedException {
        return Vms.channel(puid, index);
    }

    /**
     * The channel as H5Presenter.queryBackVideoFromAlarm queries it: found only when it has
     * recordings on the day of the alarm (time in milliseconds).
     */
    public static Channel alarmChannel(String puid, int index, long time) throws InterruptedException {
        return Vms.result(r -> VideoQueryHelper.getInstance().queryChannel(puid, index, time, Vms.channelTo(r)));
    }

    /**
     * Starts the screen with the extras H5Presenter puts in its intent, as the page's call does.
     * As its fragment has made its view, the device's compositor hands the video window its
     * surface (Robolectric has none).
     */
    public static <T extends FragmentActivity> ActivityController<T> open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), screen);
        intent.putExtras(extras);
        // Only create() runs here, so this callback is in place before start() brings the
        // fragment's view up.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create();
        // false means not recursive: only fragments of this manager are seen, not their child
        // fragments.
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                MonitorWindowView window = v.findViewById(R.id.mv_monitor);
                if (window != null) {
                    // Every video window gets a texture of 640 by 360 as its surface, since no
                    // real one ever arrives.
                    window.onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
                }
            }
        }, false);
        // The rest of the start-up runs in the system's order. visible() attaches the window so
        // views get laid out.
        return controller.start().postCreate(null).resume().visible();
    }

    /** The video window of the screen, once the picture shows in it. */
    public static MonitorWindowView playing(Activity activity) throws InterruptedException {
        MonitorWindowView window = activity.findViewById(R.id.mv_monitor);
        // The PLAYING state alone is not enough. A video width above 0 means the player has
        // reported a frame size.
        idleUntil(() -> window.getState() == MonitorWindowView.STATE_PLAYING && window.mMediaPlayer.getVideoWidth() > 0);
        return window;
    }

    public static void click(Activity activity, int id) {
        // Idles after the click so the work it posts has run before the caller checks.
        activity.findViewById(id).performClick();
        idle();
    }

    /** Clicks the view with this text in the dialog shown last (pops, sheets). */
    public static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickText(dialog.getWindow().getDecorView(), text);
        idle();
    }

    private static boolean clickText(View view, String text) {
        // contentEquals, because getText gives a CharSequence that may be styled, which equals
        // against a String would not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // Returns performClick's result. A match with no click listener gives false, and the
            // search goes on depth-first to later views.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void idle() {
        // Runs only main-looper tasks already due; delayed ones stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // idle() runs only the main looper. This also waits on work from the SDK's own threads.
        Vms.idleUntil(condition);
    }

    private VideoRun() {
    }
}
