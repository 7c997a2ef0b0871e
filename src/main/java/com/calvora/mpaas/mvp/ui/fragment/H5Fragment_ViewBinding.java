package com.calvora.mpaas.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvora.base.widget.AppTextView;
import com.calvora.mpaas.R;

/**
 * Binds the toolbar views of H5Fragment and routes back-button clicks to onViewClicked.
 */
public class H5Fragment_ViewBinding implements Unbinder {
  private H5Fragment target;

  /**
   * Held so that unbind can detach the click listener from the back view.
   */
  private View view7f0a0367;

  @UiThread
  public H5Fragment_ViewBinding(final H5Fragment target, View source) {
    this.target = target;

    View view;
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A missing view throws here, with the field and method names in the message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.toolbar_back, "field 'rlBack'", RelativeLayout.class);
    view7f0a0367 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppTextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
  }

  /**
   * Calling it a second time throws, because target is cleared on the first call.
   */
  @Override
  public void unbind() {
    H5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.toolbar = null;
    target.rlBack = null;
    target.toolbarTitle = null;
    target.ivRightIcon = null;

    view7f0a0367.setOnClickListener(null);
    view7f0a0367 = null;
  }
}
