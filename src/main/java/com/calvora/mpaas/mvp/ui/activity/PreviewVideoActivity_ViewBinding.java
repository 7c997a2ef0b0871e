/*
 * Looks up the JzvdStd video player view from a root view into PreviewVideoActivity's jzvdStd
 * field and clears that field on unbind.
 */
package com.calvora.mpaas.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.calvora.mpaas.R;

public class PreviewVideoActivity_ViewBinding implements Unbinder {
  private PreviewVideoActivity target;

  public PreviewVideoActivity_ViewBinding(PreviewVideoActivity target) {
    // The decor view is the root, so the layout must already be set or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewVideoActivity_ViewBinding(PreviewVideoActivity target, View source) {
    this.target = target;

    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzvdStd'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    PreviewVideoActivity target = this.target;
    // A second unbind throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvdStd = null;
  }
}
