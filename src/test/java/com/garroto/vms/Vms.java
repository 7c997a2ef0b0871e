package com.garroto.vms;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.mpaas.util.VideoQueryHelper;
import com.calvora.video.base.VMSManager;
import com.calvora.video.widget.MonitorWindowView;
import com.garroto.vmssdk.Controller.QueryController;
import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.Resource;
import com.garroto.vmssdk.Model.Session;
import com.garroto.vmssdk.Model.VideoFileInfo;
import com.garroto.vmssdk.listener.QueryFileListener;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Test helpers: the video module's ways into the SDK (login, channel, monitor window), and waiting for the SDK's threads. */
public final class Vms {
    public static final String EAST_GATE = "34020000001310000001", EAST_PARK = "34020000001310000002", WEST_GATE = "34020000001310000003";

    static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Logs in through VMSManager at the saved server address; null, or the error text it shows. */
    public static String login(String user, String password) throws InterruptedException {
        // Saved before the call, so the login goes to a server on this host.
        SharePreferenceUtils.save(app(), "server_ip", "127.0.0.1");
        return result(r -> VMSManager.vmsLogin(app(), user, password, new VMSManager.VMSLoginListener() {
            @Override
            public void onVMSLoginSuccess() {
                r.accept(null);
            }

            @Override
            public void onVMSLoginFailed(String errorMsg) {
                r.accept(errorMsg);
            }
        }));
    }

    static Session admin() throws InterruptedException {
        login("admin", "admin123");
        return UserInfoManager.getInstance().getSession();
    }

    /** A channel by device code and number, as H5 pages open one (VideoQueryHelper). */
    public static Channel channel(String puid, int index) throws InterruptedException {
        return result(r -> VideoQueryHelper.getInstance().queryChannel(puid, index, channelTo(r)));
    }

    /** A channel query's listener that hands on the channel, or null on an error. */
    public static VideoQueryHelper.OnChannelQueryListener channelTo(Consumer<Channel> r) {
        return new VideoQueryHelper.OnChannelQueryListener() {
            @Override
            public void onChannelGet(Channel channel) {
                r.accept(channel);
            }

            @Override
            public void onError(String msg) {
                r.accept(null);
            }
        };
    }

    /** A monitor window with its surface, playing the channel live until the first frame is shown. */
    static MonitorWindowView window(Channel channel, List<Integer> infos) throws InterruptedException {
        MonitorWindowView window = new MonitorWindowView(app());
        // The surface is handed over before play(), so the player has a surface to draw on; 640
        // and 360 are the width and height passed to the listener.
        window.onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        window.play(channel, MonitorWindowView.STREAM_PRIMARY, callback(infos), false);
        idleUntil(() -> window.getState() == MonitorWindowView.STATE_PLAYING);
        return window;
    }

    static MonitorWindowView.PlayerCallBack callback(List<Integer> infos) {
        return new MonitorWindowView.PlayerCallBack() {
            @Override
            public void onInfo(int state) {
                infos.add(state);
            }

            @Override
            public void onError(int state, int extraMsg) {
                // Thrown on whichever thread delivers the callback; it fails the test only when
                // that is the thread running idleUntil.
                throw new AssertionError("play error " + extraMsg);
            }
        };
    }

    /** Yesterday's local day as [begin, end] UTC seconds. */
    static int[] yesterday() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        // Milliseconds are not reset, but the division by 1000 drops them.
        int begin = (int) (day.getTimeInMillis() / 1000);
        // 24 * 3600 - 1 = 86399, so end is the last second of the same day and both ends count.
        return new int[]{begin, begin + 24 * 3600 - 1};
    }

    /** Record files of yesterday from the platform (IV resource) or the device (SG), as the playback screens ask. */
    static List<VideoFileInfo> files(String puid, boolean platform, int[] total) throws InterruptedException {
        Resource res = new Resource();
        res.setPuid(puid);
        res.setType(platform ? "IV" : "SG");
        int[] day = yesterday();
        return result(r -> {
            // errNo is not checked. A null list throws here before r is called, so the wait then
            // ends only by its timeout.
            QueryFileListener listener = (errNo, resource, count, list) -> {
                total[0] = count;
                r.accept(new ArrayList<>(list));
            };
            if (platform) {
                QueryController.queryFiles(res, day[0], day[1], 0, new String[1], listener);
            } else {
                QueryController.queryVodFiles(res, day[0], day[1], 0, new String[1], listener);
            }
        });
    }

    /**
     * Starts an SDK call and waits for the value its listener hands to the consumer (on a task's
     * thread or on the main looper).
     */
    public static <T> T result(Consumer<Consumer<T>> call) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<T> value = new AtomicReference<>();
        // The value is set before the count drops, so once the count reads 0 the value is already
        // there, even when it is null.
        call.accept(v -> {
            value.set(v);
            done.countDown();
        });
        // This idles instead of calling await: a callback posted to the main looper runs only
        // while this thread idles it, so await would block for good.
        idleUntil(() -> done.getCount() == 0);
        return value.get();
    }

    /**
     * Runs the main looper until the condition holds (at most 20 s), moving the SDK's clock on by
     * 100 ms a pass so its once-a-second progress and record ticks come.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            // The message carries the latest toast, because the SDK shows its errors as toasts.
            assertTrue("timed out (last toast: " + ShadowToast.getTextOfLatestToast() + ")", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Real time for the SDK's own threads, which the looper clock does not drive.
            Thread.sleep(10);
        }
    }

    private Vms() {
    }
}
