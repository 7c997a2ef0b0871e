/*
 * Binds the row's thumbnail, checkbox and video overlay onto the holder's fields by resource id,
 * and clears them again in unbind. Each lookup is required, so a row layout missing one of these
 * ids fails at construction. The target is kept only so unbind can null its fields.
 */
package com.calvora.video.ui.more.image;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvora.video.R;
import com.calvora.video.base.album.widget.SquareImageView;

public class ImgManageAdapter$ImgManageHolder_ViewBinding implements Unbinder {
  private ImgManageAdapter.ImgManageHolder target;

  @UiThread
  public ImgManageAdapter$ImgManageHolder_ViewBinding(ImgManageAdapter.ImgManageHolder target,
      View source) {
    this.target = target;

    target.imgManageItemSiv = Utils.findRequiredViewAsType(source, R.id.img_manage_item_siv, "field 'imgManageItemSiv'", SquareImageView.class);
    target.imgManageItemCb = Utils.findRequiredViewAsType(source, R.id.img_manage_item_cb, "field 'imgManageItemCb'", CheckBox.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgManageAdapter.ImgManageHolder target = this.target;
    // A null target means unbind already ran once, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgManageItemSiv = null;
    target.imgManageItemCb = null;
    target.rlVideo = null;
  }
}
