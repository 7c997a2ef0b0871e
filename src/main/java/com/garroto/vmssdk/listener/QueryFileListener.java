/*
 * Delivers a file query's error number, the Resource searched, a total count and the returned
 * VideoFileInfo entries.
 */
package com.garroto.vmssdk.listener;

import com.garroto.vmssdk.Model.Resource;
import com.garroto.vmssdk.Model.VideoFileInfo;

import java.util.List;

public interface QueryFileListener {
    void onFiles(int errNo, Resource resource, int total, List<VideoFileInfo> files);
}
