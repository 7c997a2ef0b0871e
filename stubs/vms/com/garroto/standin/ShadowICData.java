package com.garroto.standin;

// Stand-in for the natives of ICData (libvms: the DIS push channel and the alarm records).

import com.garroto.vmssdk.Model.AlarmMsg;
import com.garroto.vmssdk.Model.DeviceInfo;
import com.garroto.vmssdk.Model.QueryRecrodCondition;
import com.garroto.vmssdk.listener.DISCallBack;
import com.garroto.vmssdk.nativeInterface.ICData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

import static com.garroto.standin.VmsModel.*;

@Implements(value = ICData.class, isInAndroidSdk = false)
public class ShadowICData {
    private static volatile DISCallBack callback;

    /** Keeps the callback and pushes the server's DIS messages (XML) to it from its own thread. */
    @Implementation
    protected static int openData(long hSession, DISCallBack dataCallBack) {
        VmsModel m = VmsModel.get();
        int ret = m.check(hSession);
        if (ret != OK) return ret;
        callback = dataCallBack;
        List<String> messages = new ArrayList<>();
        for (JsonElement e : m.seed.getAsJsonArray("dis")) messages.add(e.getAsString());
        new Thread(() -> {
            for (String xml : messages) {
                DISCallBack current = callback;
                if (current != null) current.dataCallBack(xml, 0, xml.length());
            }
        }, "DIS").start();
        return OK;
    }

    @Implementation
    protected static void closeData() {
        callback = null;
    }

    /** Alarms in the time range, of the levels and channels asked (none = all), from iOffset. */
    @Implementation
    protected static int queryAlarmInfo(long hSession, AlarmMsg[] alarms, QueryRecrodCondition condition, int[] count, int[] limit) {
        VmsModel m = VmsModel.get();
        int ret = m.check(hSession);
        if (ret != OK) return ret;
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : m.seed.getAsJsonArray("alarms")) {
            JsonObject a = e.getAsJsonObject();
            long time = a.get("lAlarmTime").getAsLong();
            if (time >= condition.lAlarmTimeStart && time <= condition.lAlarmTimeEnd
                    && levelAsked(condition, a.get("iAlarmLevel").getAsInt()) && deviceAsked(condition, a)) matches.add(a);
        }
        int max = Math.min(Math.min(count[0], alarms.length), Math.min(condition.iCout, limit[0]));
        int n = 0;
        for (int i = condition.iOffset; i < matches.size() && n < max; i++) {
            alarms[n++] = GSON.fromJson(matches.get(i), AlarmMsg.class);
        }
        count[0] = n;
        return OK;
    }

    private static boolean levelAsked(QueryRecrodCondition condition, int level) {
        for (int i = 0; i < condition.iAlarmLevelCount; i++) {
            if (condition.AlarmLevel[i] == level) return true;
        }
        return condition.iAlarmLevelCount == 0;
    }

    private static boolean deviceAsked(QueryRecrodCondition condition, JsonObject alarm) {
        for (int i = 0; i < condition.iDevCount; i++) {
            DeviceInfo d = condition.stDeviceInfo[i];
            if (d.puid.equals(alarm.get("puid").getAsString()) && d.iChannelIdx == alarm.get("iChannelIdx").getAsInt()) return true;
        }
        return condition.iDevCount == 0;
    }
}
