/*
 * Checks the services the Application sets up, starting from a logged-in state. The default
 * uncaught-exception handler writes a dated crash file and finishes the open screen. The
 * connectivity receiver stores a network type code. The app-wide RxErrorHandler turns request
 * failures into toasts.
 */
package com.calvora.mpaas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.calvora.base.util.CrashHandlerUtil;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.mpaas.mvp.ui.activity.StateActivity;
import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** What the Application starts: the crash log, the network watcher, the request-error toasts. */
public class AppServicesTest extends LoggedInTestBase {

    @Test
    public void crashIsLoggedToAFileAndTheAppCloses() throws Exception {
        // The crash file goes under external storage, which must read as mounted for the handler
        // to write there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity screen = open(StateActivity.class);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandlerUtil);

        // A cause is chained so the test can check that the file holds the whole trace, not just
        // the top exception.
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom", new IOException("disk full")));
        // The file name is rebuilt with the same yyyy-MM-dd pattern and locale, from today's date.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        File log = new File(Environment.getExternalStorageDirectory(), "log/log-" + day + ".txt");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("java.lang.IllegalStateException: boom"));
        assertTrue(text.contains("java.io.IOException: disk full"));
        // Besides writing the file, the handler closes the screen that was open.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void networkTypeIsKeptForTheDataUsage() {
        // WIFI is stored as "1" and MOBILE as "2", both as strings under network_net.
        connectOnly(ConnectivityManager.TYPE_WIFI, "WIFI");
        assertEquals("1", SharePreferenceUtils.getString(app, "network_net"));
        connectOnly(ConnectivityManager.TYPE_MOBILE, "MOBILE");
        assertEquals("2", SharePreferenceUtils.getString(app, "network_net"));
    }

    /** The device now has just this network (named as a device names it), and says so. */
    private void connectOnly(int type, String typeName) {
        // All networks are cleared first, so only the one added here is active.
        ShadowConnectivityManager connectivity = shadowOf(app.getSystemService(ConnectivityManager.class));
        connectivity.clearAllNetworks();
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        // ShadowNetworkInfo.newInstance takes no type name, so the field is set directly.
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        // The network id is type + 1: WIFI (1) gets id 2 and MOBILE (0) gets id 1, so the two
        // calls never reuse an id.
        connectivity.addNetwork(ShadowNetwork.newInstance(type + 1), info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered on the main looper. Idling runs the receiver before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestErrorsBecomeToasts() {
        RxErrorHandler errors = ArmsUtils.obtainAppComponentFromContext(app).rxErrorHandler();
        // Each row pairs a thrown error with the toast it must produce. The 401 row expects the
        // response's own status message, which Retrofit's Response.error sets to
        // "Response.error()".
        Object[][] cases = {
                {new UnknownHostException("platform"), "网络不可用"},
                {new SocketTimeoutException(), "请求网络超时"},
                {httpError(500), "服务器发生错误"},
                {httpError(403), "请求被服务器拒绝"},
                {httpError(401), "Response.error()"},
                {new JsonParseException("not json"), "数据解析错误"},
                {new IllegalStateException(), "未知错误"},
        };
        for (Object[] c : cases) {
            errors.handleError((Throwable) c[0]);
            // The toast is posted on the main looper, so it exists only after idling.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    private static HttpException httpError(int code) {
        // The body is empty with no media type; only the status code decides the toast.
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }
}
