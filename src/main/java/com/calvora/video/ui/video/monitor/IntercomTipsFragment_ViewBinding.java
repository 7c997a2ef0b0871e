/*
 * Looks up the popup's animated image view in the given source view and assigns it to the target.
 * Unbind nulls that field and throws IllegalStateException if it is called twice.
 */
package com.calvora.video.ui.video.monitor;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvora.video.R;

public class IntercomTipsFragment_ViewBinding implements Unbinder {
  private IntercomTipsFragment target;

  public IntercomTipsFragment_ViewBinding(IntercomTipsFragment target, View source) {
    this.target = target;

    // Throws if source has no R.id.iv_animator ImageView.
    target.mIvAnimator = Utils.findRequiredViewAsType(source, R.id.iv_animator, "field 'mIvAnimator'", ImageView.class);
  }

  @Override
  public void unbind() {
    IntercomTipsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAnimator = null;
  }
}
