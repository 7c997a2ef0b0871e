/*
 * Binds NfcActivity's toolbar, back button and title views from a root view and routes back-button
 * clicks to the activity's onViewClicked; unbind later clears those fields and detaches the click
 * listener.
 */
package com.calvora.mpaas.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvora.base.widget.AppTextView;
import com.calvora.mpaas.R;

public class NfcActivity_ViewBinding implements Unbinder {
  private NfcActivity target;

  private View view7f0a0367;

  public NfcActivity_ViewBinding(NfcActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set,
    // because each required lookup throws when its view id is not found.
    this(target, target.getWindow().getDecorView());
  }

  public NfcActivity_ViewBinding(final NfcActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the rlBack field and the click handler, and the same View is kept in
    // view7f0a0367 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.toolbar_back, "field 'rlBack'", RelativeLayout.class);
    view7f0a0367 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so fast taps do not run onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppTextView.class);
  }

  @Override
  public void unbind() {
    NfcActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlBack = null;
    target.toolbarTitle = null;

    view7f0a0367.setOnClickListener(null);
    view7f0a0367 = null;
  }
}
