/*
 * Delivers an error number, the Node queried and the list of Device objects.
 */
package com.garroto.vmssdk.listener;

import com.garroto.vmssdk.Model.Device;
import com.garroto.vmssdk.Model.Node;

import java.util.List;

public interface QueryDeviceListener {
    void onDevicesFinish(int errNo, Node node, List<Device> devices);
}
