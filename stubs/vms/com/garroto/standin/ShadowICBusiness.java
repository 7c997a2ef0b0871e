package com.garroto.standin;

// Stand-in for the natives of ICBusiness (libvms: the platform's presets and cruises of a PTZ
// channel), on the same preset table as the device presets of ShadowIC2Base.

import com.garroto.vmssdk.Model.PreCyclePointInfo;
import com.garroto.vmssdk.Model.PrePoint;
import com.garroto.vmssdk.nativeInterface.ICBusiness;
import com.google.gson.JsonElement;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.Map;

import static com.garroto.standin.VmsModel.*;

@Implements(value = ICBusiness.class, isInAndroidSdk = false)
public class ShadowICBusiness {

    /** (session, puid, type, channel, gaCode, preset with a new code and a name of at most 30 characters) */
    @Implementation
    protected static int addPrePoint(long hSession, String puid, String type, int index, String gaCode, PrePoint point) {
        return change(hSession, puid, type, index, gaCode, point, 1);
    }

    @Implementation
    protected static int deletePrePoint(long hSession, String puid, String type, int index, String gaCode, PrePoint point) {
        return change(hSession, puid, type, index, gaCode, point, 2);
    }

    @Implementation
    protected static int updatePrePoint(long hSession, String puid, String type, int index, String gaCode, PrePoint point) {
        return change(hSession, puid, type, index, gaCode, point, 3);
    }

    private static int change(long hSession, String puid, String type, int index, String gaCode, PrePoint point, int op) {
        int[] code = new int[1];
        Chan c = ShadowIC2Base.ptz(hSession, puid, type, index, gaCode, code);
        if (c == null) return code[0];
        String name = point.getSzPointName();
        if (op != 2 && (point.getnPointCode() < 1 || name == null || name.isEmpty() || name.length() > 30)) return INVALID_PARAM;
        synchronized (c.presets) {
            boolean exists = c.presets.containsKey(point.getnPointCode());
            if (op == 1 && exists) return ALREADY_EXIST;
            if (op != 1 && !exists) return NOT_EXIST;
            if (op == 2) c.presets.remove(point.getnPointCode());
            else c.presets.put(point.getnPointCode(), name);
        }
        return OK;
    }

    /** (session, puid, type, channel, gaCode, presets out, capacity in / count out) */
    @Implementation
    protected static int queryPrePoint(long hSession, String puid, String type, int index, String gaCode, PrePoint[] points, int[] num) {
        int[] code = new int[1];
        Chan c = ShadowIC2Base.ptz(hSession, puid, type, index, gaCode, code);
        if (c == null) return code[0];
        int n = 0;
        synchronized (c.presets) {
            for (Map.Entry<Integer, String> p : c.presets.entrySet()) {
                if (n == Math.min(num[0], points.length)) break;
                PrePoint point = new PrePoint();
                point.setnPointCode(p.getKey());
                point.setSzPointName(p.getValue());
                points[n++] = point;
            }
        }
        num[0] = n;
        return OK;
    }

    /** the cruise routes of a PTZ channel: (session, puid, type, channel, routes out) */
    @Implementation
    protected static int queryPreCyclePoint(long hSession, String puid, String type, int index, List<PreCyclePointInfo> routes) {
        VmsModel m = VmsModel.get();
        int ret = m.check(hSession);
        if (ret != OK) return ret;
        Chan c = m.chan(puid, index);
        if (c == null) return NOT_EXIST;
        if (!c.resTypes.contains("PTZ")) return UNSUPPORT;
        for (JsonElement route : m.seed.getAsJsonArray("cruises")) routes.add(GSON.fromJson(route, PreCyclePointInfo.class));
        return OK;
    }
}
