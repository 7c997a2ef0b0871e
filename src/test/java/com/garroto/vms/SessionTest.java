package com.garroto.vms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garroto.vmssdk.Controller.SessionController;
import com.garroto.vmssdk.util.SDKError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void loginChecksTheAccount() throws Exception {
        assertEquals(2206, Vms.login("admin", "wrong"));
        assertEquals("密码错误", SDKError.getMsgByCode(2206));
        assertNull(SessionController.getGlSession());
        assertEquals(0, Vms.login("admin", "admin123"));
        assertEquals("admin", SessionController.getGlSession().getUserName());
    }
}
