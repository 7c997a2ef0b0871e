package com.garroto.vms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garroto.standin.VmsModel;
import com.garroto.vmssdk.Controller.QueryController;
import com.garroto.vmssdk.Controller.ResourceController;
import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.PreCyclePointInfo;
import com.garroto.vmssdk.Model.PrePoint;
import com.garroto.vmssdk.Model.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResourceTest {
    static final String EAST_GATE = "34020000001310000001";

    /** The channel's controller as the monitor window makes it: its PTZ resource and the channel. */
    private static ResourceController controller(String puid, int index, String type) throws InterruptedException {
        Channel channel = Vms.result(r -> QueryController.querySingleChannelDetailInfo(puid, index, (err, c) -> r.accept(c)));
        Resource resource = new Resource();
        resource.setPuid(puid);
        resource.setType(type);
        ResourceController controller = new ResourceController();
        controller.setResource(resource);
        controller.setChannel(channel);
        return controller;
    }

    private static PrePoint point(int code, String name) {
        PrePoint point = new PrePoint();
        point.setnPointCode(code);
        point.setSzPointName(name);
        return point;
    }

    @Test
    public void ptzMovesZoomsAndStops() throws Exception {
        Vms.admin();
        ResourceController ptz = controller(EAST_GATE, 0, "PTZ");
        VmsModel.Chan camera = VmsModel.get().chan(EAST_GATE, 0);
        assertEquals(Integer.valueOf(0), Vms.<Integer>result(r -> ptz.ptzDirectControl(3, 6, r::accept)));
        assertEquals("UP@6", camera.ptzAction);
        Vms.<Integer>result(r -> ptz.ptzDirectControl(-1, 6, r::accept));
        assertNull(camera.ptzAction);
        Vms.<Integer>result(r -> ptz.ptzScaleControl(1, 4, r::accept));
        assertEquals("ZOOM_IN@4", camera.ptzAction);
        Vms.<Integer>result(r -> ptz.ptzFocusControl(0, 4, r::accept));
        assertEquals("FOCUS_NEAR@4", camera.ptzAction);
        Vms.<Integer>result(r -> ptz.ptzApertureControl(-1, 4, r::accept));
        assertNull(camera.ptzAction);
        assertEquals(Integer.valueOf(1003), Vms.<Integer>result(r -> ptz.ptzDirectControl(9, 6, r::accept)));
        assertEquals(0, ptz.ptzSetSpeed(3));
        assertEquals(3, camera.ptzSpeed);
        assertEquals(0, controller(EAST_GATE, 0, "IV").setImageDefinition(1, 2));
        assertEquals(Integer.valueOf(2), camera.imageDefinition.get(1));
        ResourceController noPtz = controller("34020000001310000002", 1, "PTZ");
        assertEquals(Integer.valueOf(1002), Vms.<Integer>result(r -> noPtz.ptzDirectControl(3, 6, r::accept)));
    }

    @Test
    public void presetsAreAddedListedVisitedAndDeleted() throws Exception {
        Vms.admin();
        ResourceController ptz = controller(EAST_GATE, 0, "PTZ");
        assertEquals(Integer.valueOf(0), Vms.<Integer>result(r -> ptz.ptzAddPresetPos(point(3, "后门"), r::accept)));
        assertEquals(Integer.valueOf(2013), Vms.<Integer>result(r -> ptz.ptzAddPresetPos(point(3, "后门"), r::accept)));
        Vms.<Integer>result(r -> ptz.ptzUpdatePrePos(point(1, "正门"), r::accept));
        PrePoint[] points = new PrePoint[50];
        int[] count = {50};
        Vms.<Integer>result(r -> ptz.ptzQueryPresetPos(points, count, r::accept));
        assertEquals(3, count[0]);
        assertEquals("正门", points[0].getSzPointName());
        assertEquals("后门", points[2].getSzPointName());
        assertEquals(Integer.valueOf(0), Vms.<Integer>result(r -> ptz.ptzFrontMoveToPresetPos(3, r::accept)));
        assertEquals(3, VmsModel.get().chan(EAST_GATE, 0).atPreset);
        assertEquals(Integer.valueOf(0), Vms.<Integer>result(r -> ptz.ptzDelPresetPos(point(3, "后门"), r::accept)));
        assertEquals(Integer.valueOf(2012), Vms.<Integer>result(r -> ptz.ptzFrontMoveToPresetPos(3, r::accept)));
        Vms.<Integer>result(r -> ptz.ptzFrontSetPresetPos(4, "侧门", r::accept));
        int[] numbers = new int[50];
        int[] found = {50};
        Vms.<Integer>result(r -> ptz.ptzFrontQueryPresetPos(numbers, found, r::accept));
        assertEquals(3, found[0]);
        assertEquals(4, numbers[2]);
        assertEquals(Integer.valueOf(0), Vms.<Integer>result(r -> ptz.ptzFrontDelPresetPos(4, r::accept)));
        List<PreCyclePointInfo> routes = new ArrayList<>();
        Vms.<Integer>result(r -> ptz.ptzCircleQueryPresetPos(routes, r::accept));
        assertEquals("日常巡航", routes.get(0).getCycleInfo().getSzCuriseName());
    }
}
