/*
 * Receives the folder the user taps in the folder list.
 */
package com.calvora.video.base.album.callback;

import com.calvora.video.base.album.model.Folder;

public interface FolderSelectedCallBack {
    void onFolderSelected(Folder folder);
}
