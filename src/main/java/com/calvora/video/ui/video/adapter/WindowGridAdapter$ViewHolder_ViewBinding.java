/*
 * Wires the holder's view fields to the views of one inflated window item, and later detaches
 * them. The constructor looks up each id inside the given item view and stores the result in the
 * matching field of WindowGridAdapter.ViewHolder. unbind clears those fields and the stored
 * target, so a binding can be undone only once.
 */
package com.calvora.video.ui.video.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvora.video.R;
import com.calvora.video.widget.MarqueeText;
import com.calvora.video.widget.MonitorWindowView;

public class WindowGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, and that null also marks the binding
   * as already cleared.
   */
  private WindowGridAdapter.ViewHolder target;

  public WindowGridAdapter$ViewHolder_ViewBinding(WindowGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only inside source. It throws, naming the quoted field, if the id is
    // absent or the view has another type, so a layout missing any of these ids cannot yield a
    // half-bound holder.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_monitor, "field 'mFrameLayout'", FrameLayout.class);
    target.wvMonitor = Utils.findRequiredViewAsType(source, R.id.mv_monitor, "field 'wvMonitor'", MonitorWindowView.class);
    target.ivAddChannel = Utils.findRequiredViewAsType(source, R.id.iv_add_channel, "field 'ivAddChannel'", ImageView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    // dotView is declared as a plain View, so this lookup needs no type check.
    target.dotView = Utils.findRequiredView(source, R.id.dot_record, "field 'dotView'");
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    target.imgPtzUp = Utils.findRequiredViewAsType(source, R.id.img_ptz_up, "field 'imgPtzUp'", ImageView.class);
    target.imgPtzRightUp = Utils.findRequiredViewAsType(source, R.id.img_ptz_right_up, "field 'imgPtzRightUp'", ImageView.class);
    target.imgPtzRight = Utils.findRequiredViewAsType(source, R.id.img_ptz_right, "field 'imgPtzRight'", ImageView.class);
    target.imgPtzRightDown = Utils.findRequiredViewAsType(source, R.id.img_ptz_right_down, "field 'imgPtzRightDown'", ImageView.class);
    target.imgPtzDown = Utils.findRequiredViewAsType(source, R.id.img_ptz_down, "field 'imgPtzDown'", ImageView.class);
    target.imgPtzLeftDown = Utils.findRequiredViewAsType(source, R.id.img_ptz_left_down, "field 'imgPtzLeftDown'", ImageView.class);
    target.imgPtzLeft = Utils.findRequiredViewAsType(source, R.id.img_ptz_left, "field 'imgPtzLeft'", ImageView.class);
    target.imgPtzLeftUp = Utils.findRequiredViewAsType(source, R.id.img_ptz_left_up, "field 'imgPtzLeftUp'", ImageView.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'tvChannelName'", MarqueeText.class);
  }

  @Override
  public void unbind() {
    WindowGridAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the holder no longer points at the item's views.
    target.mFrameLayout = null;
    target.wvMonitor = null;
    target.ivAddChannel = null;
    target.pbLoading = null;
    target.dotView = null;
    target.tvRecordTime = null;
    target.imgPtzUp = null;
    target.imgPtzRightUp = null;
    target.imgPtzRight = null;
    target.imgPtzRightDown = null;
    target.imgPtzDown = null;
    target.imgPtzLeftDown = null;
    target.imgPtzLeft = null;
    target.imgPtzLeftUp = null;
    target.tvChannelName = null;
  }
}
