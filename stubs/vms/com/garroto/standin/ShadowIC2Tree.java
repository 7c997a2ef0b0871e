package com.garroto.standin;

// Stand-in for the natives of IC2Tree (libvms, old tree API): only the stream quality setting of a
// channel is called.

import com.garroto.vmssdk.nativeInterface.IC2Tree;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static com.garroto.standin.VmsModel.*;

@Implements(value = IC2Tree.class, isInAndroidSdk = false)
public class ShadowIC2Tree {

    /** (session, puid, type, channel, stream type, image definition) */
    @Implementation
    protected static int setImageDefinition(long hSession, String puid, String type, int index, int streamType, int definition) {
        VmsModel m = VmsModel.get();
        int ret = m.check(hSession);
        if (ret != OK) return ret;
        Chan c = m.chan(puid, index);
        if (c == null) return NOT_EXIST;
        if (!"IV".equals(type)) return UNSUPPORT;
        c.imageDefinition.put(streamType, definition);
        return OK;
    }
}
