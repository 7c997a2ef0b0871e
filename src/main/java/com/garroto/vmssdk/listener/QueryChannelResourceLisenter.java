/*
 * Delivers an error number together with the list of Resource objects found.
 */
package com.garroto.vmssdk.listener;

import com.garroto.vmssdk.Model.Resource;

import java.util.List;

public interface QueryChannelResourceLisenter {
    void onResources(int errNo, List<Resource> resources);
}
