package com.garroto.vms;

import static com.garroto.vms.Vms.EAST_GATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calvora.video.widget.MonitorWindowView;
import com.garroto.standin.VmsModel;
import com.garroto.vmssdk.Controller.ResourceController;
import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.PreCyclePointInfo;
import com.garroto.vmssdk.Model.PrePoint;
import com.garroto.vmssdk.Model.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResourceTest {

    private static PrePoint point(int code, String name) {
        PrePoint point = new PrePoint();
        point.setnPointCode(code);
        point.setSzPointName(name);
        return point;
    }

    @Test
    public void monitorWindowMovesZoomsAndStopsTheCamera() throws Exception {
        Vms.admin();
        MonitorWindowView window = Vms.window(Vms.channel(EAST_GATE, 0), new ArrayList<>());
        VmsModel.Chan camera = VmsModel.get().chan(EAST_GATE, 0);
        window.moveVideoUp();
        // The command is seen only after the looper is idled, so each action is awaited rather
        // than asserted at once.
        Vms.idleUntil(() -> "UP@6".equals(camera.ptzAction));
        window.moveVideoStop();
        Vms.idleUntil(() -> camera.ptzAction == null);
        // PTZ_CONTROL_PLUS on zoom gives ZOOM_IN and PTZ_CONTROL_MINUS on focus gives FOCUS_NEAR.
        // PTZ_CONTROL_RESET on aperture clears the action.
        window.setMultiple(MonitorWindowView.PTZ_CONTROL_PLUS);
        Vms.idleUntil(() -> "ZOOM_IN@6".equals(camera.ptzAction));
        window.setFocus(MonitorWindowView.PTZ_CONTROL_MINUS);
        Vms.idleUntil(() -> "FOCUS_NEAR@6".equals(camera.ptzAction));
        window.setAperture(MonitorWindowView.PTZ_CONTROL_RESET);
        Vms.idleUntil(() -> camera.ptzAction == null);
        ResourceController ptz = window.getResourceController();
        // Direct control with command 9 returns 1003 through the listener.
        assertEquals(Integer.valueOf(1003), Vms.<Integer>result(r -> ptz.ptzDirectControl(9, 6, r::accept)));
        window.moveVideoLeft();
        Vms.idleUntil(() -> "LEFT@6".equals(camera.ptzAction));
        // After that failed call and the following move, no toast has been shown.
        assertNull(ShadowToast.getLatestToast());
        // ptzSetSpeed returns its result directly, and the model records speed 3.
        assertEquals(0, ptz.ptzSetSpeed(3));
        assertEquals(3, camera.ptzSpeed);
        window.stop();
    }

    @Test
    public void presetsAreAddedListedVisitedAndDeleted() throws Exception {
        Vms.admin();
        MonitorWindowView window = Vms.window(Vms.channel(EAST_GATE, 0), new ArrayList<>());
        ResourceController ptz = window.getResourceController();
        assertEquals(Integer.valueOf(0), Vms.<Integer>result(r -> ptz.ptzAddPresetPos(point(3, "后门"), r::accept)));
        // Adding the same preset code a second time returns 2013.
        assertEquals(Integer.valueOf(2013), Vms.<Integer>result(r -> ptz.ptzAddPresetPos(point(3, "后门"), r::accept)));
        Vms.<Integer>result(r -> ptz.ptzUpdatePrePos(point(1, "正门"), r::accept));
        PrePoint[] points = new PrePoint[50];
        int[] count = {50};
        // The caller supplies an array with room for 50 points and passes 50 in count. The call
        // fills the array and writes back the number found, here 3, with points ordered by code.
        Vms.<Integer>result(r -> ptz.ptzQueryPresetPos(points, count, r::accept));
        assertEquals(3, count[0]);
        assertEquals("正门", points[0].getSzPointName());
        assertEquals("后门", points[2].getSzPointName());
        assertEquals(Integer.valueOf(0), Vms.<Integer>result(r -> ptz.ptzFrontMoveToPresetPos(3, r::accept)));
        assertEquals(3, VmsModel.get().chan(EAST_GATE, 0).atPreset);
        assertEquals(Integer.valueOf(0), Vms.<Integer>result(r -> ptz.ptzDelPresetPos(point(3, "后门"), r::accept)));
        // Once preset 3 is deleted, moving to it returns 2012.
        assertEquals(Integer.valueOf(2012), Vms.<Integer>result(r -> ptz.ptzFrontMoveToPresetPos(3, r::accept)));
        // Front-end presets are kept apart from the list above; the numbers array receives codes
        // only.
        Vms.<Integer>result(r -> ptz.ptzFrontSetPresetPos(4, "侧门", r::accept));
        int[] numbers = new int[50];
        int[] found = {50};
        Vms.<Integer>result(r -> ptz.ptzFrontQueryPresetPos(numbers, found, r::accept));
        assertEquals(3, found[0]);
        assertEquals(4, numbers[2]);
        assertEquals(Integer.valueOf(0), Vms.<Integer>result(r -> ptz.ptzFrontDelPresetPos(4, r::accept)));
        List<PreCyclePointInfo> routes = new ArrayList<>();
        // Cruise routes are appended to the caller's list.
        Vms.<Integer>result(r -> ptz.ptzCircleQueryPresetPos(routes, r::accept));
        assertEquals("日常巡航", routes.get(0).getCycleInfo().getSzCuriseName());
        window.stop();
    }

    @Test
    public void streamSettingNeedsAVideoResourceAndPtzAPtzChannel() throws Exception {
        Vms.admin();
        Channel park = Vms.channel("34020000001310000002", 1);
        ResourceController controller = new ResourceController();
        controller.setChannel(park);
        Resource resource = new Resource();
        resource.setPuid(park.getPuid());
        resource.setIndex(1);
        resource.setType("IV");
        controller.setResource(resource);
        // With an "IV" resource, setImageDefinition(1, 2) returns 0, and the model maps key 1 to 2
        // for this channel.
        assertEquals(0, controller.setImageDefinition(1, 2));
        assertEquals(Integer.valueOf(2), VmsModel.get().chan(park.getPuid(), 1).imageDefinition.get(1));
        resource.setType("PTZ");
        // After the resource type is changed to "PTZ", direct control on this channel returns
        // 1002.
        assertEquals(Integer.valueOf(1002), Vms.<Integer>result(r -> controller.ptzDirectControl(3, 6, r::accept)));
    }
}
