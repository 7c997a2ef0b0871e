package com.calvora.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.calvora.video.VideoRun.click;
import static com.calvora.video.VideoRun.idle;
import static com.calvora.video.VideoRun.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvora.base.config.AppConstants;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.mpaas.util.JumpHelper;
import com.calvora.video.R;
import com.calvora.video.VideoRun;
import com.calvora.video.base.StorageConstant;
import com.calvora.video.manager.ChannelListManager;
import com.calvora.video.manager.CheckOnlineManager;
import com.calvora.video.manager.CheckVideotapeManager;
import com.calvora.video.manager.CollectionManager;
import com.calvora.video.ui.video.channel.adapter.ChannelListAdapter;
import com.calvora.video.widget.MonitorWindowView;
import com.garroto.standin.VmsModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The video screens as the main screen's native pages open them: the VMS login the app makes with
 * the saved account (VMSManager.vmsLogin), then VideoPlayActivity with JumpHelper's extras.
 */
public final class VideoScreens {
    /**
     * Every screen jump() opened, closed in order by close().
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();
    private static ActivityController<Activity> main;
    public static final String EAST_GATE = "东门入口", EAST_PARK = "东区停车场", WEST_GATE = "西门入口";
    /** the native page keys of the live view and the playback */
    public static final String PREVIEW = AppConstants.PageInfo.PAGE_ONLINE_VIDEO, PLAYBACK = AppConstants.PageInfo.PAGE_BACK_VIDEO;

    /**
     * Static singletons outlive each test's application in one sandbox: the event bus (screens of
     * an earlier test would still take the events), the loaded tree, the selections and the
     * favourites folder.
     */
    public static void reset() {
        // With the field null, EventBus.getDefault() builds a new bus, so subscribers of earlier
        // screens get no events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ChannelListManager.getInstance().clearRootNode();
        ChannelListAdapter.clear();
        // Nulling these fields makes the next getInstance build a fresh manager.
        ReflectionHelpers.setStaticField(CheckOnlineManager.class, "checkOnlineManager", null);
        ReflectionHelpers.setStaticField(CheckVideotapeManager.class, "checkVideotapeManager", null);
        CollectionManager.getInstance().loginOut();
        // the media folders are named once per run: an earlier test's files would clash with the
        // names (times) this one's snapshots and recordings get
        for (String dir : new String[]{StorageConstant.IMAGE_DIR, StorageConstant.VIDEO_DIR}) {
            // listFiles gives null when the folder does not exist yet.
            File[] files = new File(dir).listFiles();
            for (File file : files == null ? new File[0] : files) {
                file.delete();
            }
        }
        // the main screen the video pages are opened from
        main = Robolectric.buildActivity(Activity.class).setup();
    }

    /** Each test starts with reset() and ends with close(). */
    public static ExternalResource screens() {
        return new ExternalResource() {
            @Override
            protected void before() {
                reset();
            }

            @Override
            protected void after() {
                try {
                    // after() may not throw checked exceptions, so an interrupt turns into an
                    // AssertionError.
                    close();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        };
    }

    /** Closes the screens a test opened, back to the main screen; this stops their players' threads. */
    public static void close() throws InterruptedException {
        for (ActivityController<?> controller : OPENED) {
            if (!controller.get().isDestroyed()) {
                // Going back in the system's order: the top screen pauses, the main one restarts
                // and resumes, then the top one stops and is destroyed.
                controller.pause();
                main.restart().resume();
                controller.stop().destroy();
            }
        }
        OPENED.clear();
        // the players stop on their threads: none may reach the next test
        idleUntil(() -> VmsModel.get().channels.stream().allMatch(c -> VmsModel.get().streams(c.puid).isEmpty()));
    }

    /** The controller of a screen open() opened. */
    public static ActivityController<?> controllerOf(Activity screen) {
        for (ActivityController<?> controller : OPENED) {
            if (controller.get() == screen) {
                return controller;
            }
        }
        // String.valueOf also gives a message for a null screen.
        throw new IllegalArgumentException(String.valueOf(screen));
    }

    public static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** The account the login screen saved, and the VMS login made with it; null or the error text. */
    public static String login() throws InterruptedException {
        // Only user_id, user_code and user_name are saved as the platform user.
        SharePreferenceUtils.save(app(), "userInfo", "{\"user_id\":\"1\",\"user_code\":\"admin\",\"user_name\":\"admin\"}");
        return VideoRun.login("admin", "admin123");
    }

    /** VideoPlayActivity as the main screen's native page opens it (JumpHelper, route /vms/play with "page" and "title"). */
    public static ActivityController<VideoPlayActivity> open(String page, String title) {
        ActivityController<VideoPlayActivity> controller = jump(page, title, VideoPlayActivity.class);
        // Surfaces are handed over after setup, once the grid's windows exist.
        surfaces(controller.get());
        return controller;
    }

    /** The screen JumpHelper opens for a native page key, created and resumed over the main screen. */
    public static <T extends Activity> ActivityController<T> jump(String page, String title, Class<T> screen) {
        // ARouter keeps its start in statics that outlive an earlier test's application
        ARouter.getInstance().destroy();
        // ARouter is destroyed, then inited again with this test's application, so routes resolve
        // against it.
        ARouter.init(app());
        // The start is recorded on the application, where the next line takes it.
        JumpHelper.jumpFromLinkInfo(AppConstants.PageInfo.PAGE_TYPE_ANDROID, page, title);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // The route must resolve to the screen the caller expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        // The main screen is paused and stopped after the new screen is up, as it is covered;
        // close() restarts it.
        main.pause().stop();
        idle();
        return controller;
    }

    /** The live screen after the login, with the org tree loaded. */
    public static VideoPlayActivity live() throws Exception {
        return live(PREVIEW, "实时视频");
    }

    /** The page (live or playback) after the login, with the org tree loaded. */
    public static VideoPlayActivity live(String page, String title) throws Exception {
        assertNull(login());
        VideoPlayActivity activity = open(page, title).get();
        // Waits until the org tree has a root node.
        idleUntil(() -> ChannelListManager.getInstance().getRootNode() != null);
        return activity;
    }

    /** Checks the channels of 东城分局 in the picker's tree and confirms. */
    public static void pickEastChannels(Activity activity, String... names) throws Exception {
        pickEast(activity, picker -> {
            for (String name : names) {
                // An id of 0 taps the row itself.
                tapRow(tab(picker, 0), name, 0);
            }
            tap(picker, "确定");
        });
    }

    /** Plays a channel of 东城分局 with its play icon in the picker's tree. */
    public static void playFromTree(Activity activity, String name) throws Exception {
        pickEast(activity, picker -> tapRow(tab(picker, 0), name, R.id.iv_start));
        playing(windows(activity), name);
    }

    private static void pickEast(Activity activity, PickerSteps steps) throws Exception {
        click(activity, R.id.tv_channel_pick);
        pick(activity, picker -> {
            // 市公安局 is expanded before 东城分局, so the district's row and then its channels' rows
            // exist.
            tapRow(tab(picker, 0), "市公安局", 0);
            tapRow(tab(picker, 0), "东城分局", 0);
            steps.run(picker);
        });
    }

    public static void playing(List<MonitorWindowView> windows, String... names) throws InterruptedException {
        for (int i = 0; i < names.length; i++) {
            MonitorWindowView window = windows.get(i);
            // Window i must play names[i]; windows past the names are not checked.
            idleUntil(() -> window.getState() == MonitorWindowView.STATE_PLAYING);
            assertEquals(names[i], window.getChannel().getName());
        }
    }

    /** The grid's windows in order. */
    public static List<MonitorWindowView> windows(Activity activity) {
        List<MonitorWindowView> windows = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), windows);
        return windows;
    }

    private static void collect(View view, List<MonitorWindowView> windows) {
        if (view instanceof MonitorWindowView) {
            windows.add((MonitorWindowView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), windows);
            }
        }
    }

    /** The device's compositor hands each window its surface (Robolectric has none). */
    public static void surfaces(Activity activity) {
        for (MonitorWindowView window : windows(activity)) {
            window.onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        }
    }

    /** The shown view with this text under root, or null. */
    public static TextView text(View root, String text) {
        // Both INVISIBLE and GONE views are skipped, with their whole subtree, so hidden labels
        // are never found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) that shows this text, or null. */
    public static View row(View root, String text) {
        View view = text(root, text);
        // Climbs to the ancestor whose parent is the RecyclerView, which is the row itself.
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Waits until a row under root shows the text, then taps it (or the view with this id in it). */
    public static View tapRow(View root, String text, int id) throws InterruptedException {
        idleUntil(() -> row(root, text) != null);
        // Looked up again after the wait, because the lambda's result is not kept.
        View row = row(root, text);
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
        return row;
    }

    /** The list of the picker's tab (0 tree, 1 favourites, 2 history). */
    public static View tab(Activity picker, int index) {
        // The index is the order the picker added its tab fragments.
        return ((FragmentActivity) picker).getSupportFragmentManager().getFragments().get(index).getView();
    }

    /**
     * The picker the screen opened: the user's taps in it, then its result handed back to the
     * screen as the picker closes.
     */
    public static void pick(Activity screen, PickerSteps steps) throws Exception {
        // The picker is the next start recorded on the application.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        ActivityController<? extends Activity> picker = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        steps.run(picker.get());
        // The picker must finish itself once the steps are done. Its result code and intent come
        // from its shadow.
        assertTrue(picker.get().isFinishing());
        // The result is matched to the screen's request by the intent it started.
        shadowOf(screen).receiveResult(intent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        picker.pause().stop().destroy();
        idle();
    }

    /** Taps the view with this text in the dialog shown last (sheets, pops). */
    public static void tapInDialog(String label) {
        TextView view = text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        assertNotNull(label, view);
        view.performClick();
        idle();
    }

    /** Taps the view with this text on the screen. */
    public static void tap(Activity activity, String label) {
        TextView view = text(activity.getWindow().getDecorView(), label);
        assertNotNull(label, view);
        view.performClick();
        idle();
    }

    /** A finger on the view: down at (x0, y0), moves in 10 steps to (x1, y1), up; the clock goes on 20 ms a step. */
    public static void swipe(View view, float x0, float y0, float x1, float y1) {
        // Example: from (0, 0) to (100, 50), the moves go (10, 5), (20, 10) … (100, 50) over 200
        // ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
        // One second of main-looper time, so delayed work such as a fling or a scroll settling
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    public interface PickerSteps {
        void run(Activity picker) throws Exception;
    }

    private VideoScreens() {
    }
}
