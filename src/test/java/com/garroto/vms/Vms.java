package com.garroto.vms;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garroto.vmssdk.Controller.QueryController;
import com.garroto.vmssdk.Controller.SessionController;
import com.garroto.vmssdk.Model.Resource;
import com.garroto.vmssdk.Model.VideoFileInfo;
import com.garroto.vmssdk.listener.QueryFileListener;
import com.garroto.vmssdk.Model.Session;
import com.garroto.vmssdk.listener.LoginListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Test helpers: log in as the video module does, and wait for the SDK's threads. */
final class Vms {
    static final String ADDRESS = "127.0.0.1:9060";

    /** Logs in through SessionController (the listener runs on the task's thread); returns the code. */
    static int login(String user, String password) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicInteger code = new AtomicInteger();
        SessionController controller = new SessionController();
        controller.setParam(ADDRESS, user, password, "system");
        controller.login(new LoginListener() {
            @Override
            public void onLogin(int error, Session session) {
                code.set(error);
                done.countDown();
            }

            @Override
            public void onLogout(int error) {
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return code.get();
    }

    static Session admin() throws InterruptedException {
        login("admin", "admin123");
        return SessionController.getGlSession();
    }

    /** Yesterday's local day as [begin, end] UTC seconds. */
    static int[] yesterday() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        int begin = (int) (day.getTimeInMillis() / 1000);
        return new int[]{begin, begin + 24 * 3600 - 1};
    }

    /** Record files of yesterday from the platform (IV resource) or the device (SG), as the playback screens ask. */
    static List<VideoFileInfo> files(String puid, boolean platform, int[] total) throws InterruptedException {
        Resource res = new Resource();
        res.setPuid(puid);
        res.setType(platform ? "IV" : "SG");
        int[] day = yesterday();
        List<VideoFileInfo> files = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        QueryFileListener listener = (errNo, resource, count, list) -> {
            files.addAll(list);
            total[0] = count;
            done.countDown();
        };
        if (platform) {
            QueryController.queryFiles(res, day[0], day[1], 0, new String[1], listener);
        } else {
            QueryController.queryVodFiles(res, day[0], day[1], 0, new String[1], listener);
        }
        await(done);
        return files;
    }

    /**
     * Runs the main looper until the condition holds (at most 20 s), moving the SDK's clock on by
     * 100 ms a pass so its once-a-second progress and record ticks come.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * Starts an SDK call and waits for the value its listener hands to the consumer (on a task's
     * thread or on the main looper).
     */
    static <T> T result(Consumer<Consumer<T>> call) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<T> value = new AtomicReference<>();
        call.accept(v -> {
            value.set(v);
            done.countDown();
        });
        idleUntil(() -> done.getCount() == 0);
        return value.get();
    }

    /** Waits for a latch the SDK counts down on one of its threads. */
    static void await(CountDownLatch latch) throws InterruptedException {
        assertTrue("timed out", latch.await(20, TimeUnit.SECONDS));
    }

    private Vms() {
    }
}
