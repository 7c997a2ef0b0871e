package net.lanvevan.message;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.calvora.stub.push.PushServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.lanvevan.message.exception.MessageManagerException;
import net.lanvevan.message.service.MsgService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import unnamed.HeartbeatThread;
import unnamed.ReceiveThread;

/**
 * Runs the push SDK against the push-server stand-in. Robolectric only records startService and
 * stopService, so pump() hands them to one MsgService as the system would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PushTestBase {

    protected static final String APP_ID = "pg-app";
    protected static final String APP_KEY = "pg-key";
    protected static final String APP_SECRET = "pg-secret";
    protected static final String SERVICE_ACTION = "net.lanvevan.message.service.action.";

    /** Kept here so the level holds: the SDK's pipeline logs every frame at INFO. */
    private static final Logger NETTY_LOG = Logger.getLogger("io.netty");

    static {
        // WARNING drops the SDK pipeline's per-frame INFO lines.
        NETTY_LOG.setLevel(Level.WARNING);
    }

    protected Application app;
    protected PushServer server;
    private ServiceController<MsgService> service;
    private int startId;

    @Before
    public void startServer() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // Each test gets a fresh server, so no registered device or held message carries over.
        server = new PushServer(APP_ID, APP_KEY, APP_SECRET).start();
    }

    /**
     * The SDK's receive and heartbeat threads stop at their next tick (up to 3 s); a receive
     * thread still alive then would take the next test's frames, so the test waits for them.
     */
    @After
    public void tearDown() throws InterruptedException {
        MessageManager.onDestroy();
        // onDestroy's stopService reaches MsgService only through pump(), so it has to run before
        // the server goes.
        pump();
        server.stop();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof ReceiveThread || thread instanceof HeartbeatThread) {
                // Five seconds covers the threads' tick of up to 3 s.
                thread.join(5000);
            }
        }
    }

    /** The SDK set up as an app does it: init, then the push server and app credentials. */
    protected MessageManager initSdk(String secret, boolean autoConnect) {
        return MessageManager.init(app, null).setBaseUrl(server.baseUrl()).setPushAppID(APP_ID)
                .setPushAppKey(APP_KEY).setPushAppSecret(secret).setAutoConnect(autoConnect);
    }

    /** Registers over HTTP without connecting the socket; returns the cid. */
    protected String register() {
        initSdk(APP_SECRET, false);
        MessageManager.getMessagePushInfo();
        waitFor("register", () -> cid() != null);
        return cid();
    }

    /** Registers and waits until the socket is authenticated; returns the cid. */
    protected String connect() {
        initSdk(APP_SECRET, true);
        MessageManager.getMessagePushInfo();
        waitFor("authenticated socket", () -> cid() != null && server.device(cid()).isOnline());
        return cid();
    }

    protected String cid() {
        try {
            // getCid throws until a cid exists; null stands for "not registered yet".
            return MessageManager.getInstance().getCid();
        } catch (MessageManagerException e) {
            return null;
        }
    }

    protected void startService(String action, Intent extras) {
        app.startService(extras.setClass(app, MsgService.class).setAction(SERVICE_ACTION + action));
    }

    /** Collects the broadcasts of one action. */
    protected List<Intent> listen(String action) {
        List<Intent> received = new CopyOnWriteArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action), Context.RECEIVER_EXPORTED);
        return received;
    }

    protected void pump() {
        ShadowApplication shadow = shadowOf(app);
        Intent intent;
        while ((intent = shadow.getNextStartedService()) != null) {
            // One MsgService is created on the first start and reused, as the system keeps a
            // running service.
            if (service == null) {
                service = Robolectric.buildService(MsgService.class, intent).create();
            }
            // Each start gets a new id, as the system would give it.
            service.withIntent(intent).startCommand(0, ++startId);
        }
        // Any stop destroys the service, and the next start creates a new one.
        while (shadow.getNextStoppedService() != null) {
            if (service != null) {
                service.destroy();
                service = null;
            }
        }
    }

    /** Idles the main looper and runs started services until the condition holds (20 s at most). */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // idle() runs only tasks already due and does not move the clock on; the SDK's socket
            // threads run in real time.
            shadowOf(Looper.getMainLooper()).idle();
            // Runs after idle so that services started by main-looper tasks run in the same pass.
            pump();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition has been checked once more before the timeout can fail the test.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
