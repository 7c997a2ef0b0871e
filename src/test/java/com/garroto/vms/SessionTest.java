package com.garroto.vms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.test.core.app.ApplicationProvider;

import com.calvora.base.user.manager.UserInfoManager;
import com.garroto.standin.VmsModel;
import com.garroto.vmssdk.Controller.QueryController;
import com.garroto.vmssdk.Controller.SessionController;
import com.garroto.vmssdk.Model.ICNotify;
import com.garroto.vmssdk.Model.JournalUtil;
import com.garroto.vmssdk.Model.Session;
import com.garroto.vmssdk.service.NotifyService;
import com.garroto.vmssdk.util.SDKError;
import com.garroto.vmssdk.util.VMSInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private static int queryNodeCode(Session session) throws InterruptedException {
        // Only the error code of the tree query is handed on.
        return Vms.<Integer>result(r -> QueryController.queryNode(session, 0, (err, s, node) -> r.accept(err)));
    }

    @Test
    public void loginChecksTheAccount() throws Exception {
        assertEquals("密码错误", Vms.login("admin", "wrong"));
        // A wrong password leaves no global session behind.
        assertNull(SessionController.getGlSession());
        assertEquals("用户不存在", Vms.login("nobody", "admin123"));
        assertNull(Vms.login("admin", "admin123"));
        assertEquals("admin", UserInfoManager.getInstance().getSession().getUserName());
        // The logged-in session's handle is the same as the SDK's global handle.
        assertEquals(SessionController.getGlSessionHandle(), UserInfoManager.getInstance().getSession().getHandle());
    }

    @Test
    public void logoutDropsTheSessionAndALostServerIsBroadcast() throws Exception {
        // init must return 0, and it is paired with release at the end of this test.
        assertEquals(0, VMSInitializer.init(app));
        Session session = Vms.admin();
        SessionController.logout();
        assertEquals(0, SessionController.getGlSessionHandle());
        assertEquals(Integer.valueOf(SDKError.InvalideHandle.code()), Vms.<Integer>result(r ->
                QueryController.querySingleChannelDetailInfo(Vms.EAST_GATE, 0, (err, c) -> r.accept(err))));
        VmsModel.get().reachable = false;
        // With the model unreachable, a query on the old session returns -3002.
        assertEquals(-3002, queryNodeCode(session));
        // The lost-server broadcast is sent later, so the looper is idled until one is recorded.
        Vms.idleUntil(() -> !shadowOf(app).getBroadcastIntents().isEmpty());
        assertEquals("com.garroto.vmssdk.socketintercept", shadowOf(app).getBroadcastIntents().get(0).getAction());
        VMSInitializer.release();
    }

    @Test
    public void kickedOutNotificationIsBroadcastAndJournaled() throws Exception {
        Vms.admin();
        List<String> journal = new CopyOnWriteArrayList<>();
        JournalUtil.initIC2LogListener(journal::add);
        List<ICNotify> received = new CopyOnWriteArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add((ICNotify) intent.getSerializableExtra("notify_body"));
            }
        }, new IntentFilter("com.garroto.vmssdk.notify"), Context.RECEIVER_NOT_EXPORTED);
        SessionController.registerNotify(app);
        // Robolectric records the start request without creating the service, so the service is
        // built from that same intent and sent a start command.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(NotifyService.class.getName(), start.getComponent().getClassName());
        ServiceController<NotifyService> service = Robolectric.buildService(NotifyService.class, start).create().startCommand(0, 1);
        VmsModel.get().raise("E_CU_Kicked", "admin");
        Vms.idleUntil(() -> !received.isEmpty());
        ICNotify kicked = received.get(0);
        assertEquals("E_CU_Kicked", kicked.szID);
        assertEquals("Kick_reason", kicked.pstDescArray[0].szAttrName);
        // The kick reason attribute holds a numeric code, which SDKError turns into its message
        // text.
        assertEquals("用户已被删除", SDKError.getMsgByCode(Integer.parseInt(kicked.pstDescArray[0].szAttrValue)));
        assertTrue(journal.get(0).contains("E_CU_Kicked"));
        SessionController.unregisterNotify(app);
        // Unregistering stops the same intent that registering started.
        assertEquals(start, shadowOf(app).getNextStoppedService());
        service.destroy();
    }
}
