/*
 * Binds the four TextViews of ConfirmDialogWithTips from the inflated view and routes clicks on
 * both buttons to its onViewClicked through debouncing listeners. The constructor throws if a
 * required view is missing or has the wrong type. unbind nulls the target's fields and detaches
 * the listeners, and it may run only once, since a second call throws IllegalStateException.
 */
package com.calvora.video.helper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvora.video.R;

public class ConfirmDialogWithTips_ViewBinding implements Unbinder {
  private ConfirmDialogWithTips target;

  private View viewTvNegative;

  private View viewTvPositive;

  @UiThread
  public ConfirmDialogWithTips_ViewBinding(final ConfirmDialogWithTips target, View source) {
    this.target = target;

    View view;
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    // The raw view is kept so unbind can still detach its listener after the target's field has
    // been cleared.
    view = Utils.findRequiredView(source, R.id.tv_negative, "field 'mTvNegative' and method 'onViewClicked'");
    target.mTvNegative = Utils.castView(view, R.id.tv_negative, "field 'mTvNegative'", TextView.class);
    viewTvNegative = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'mTvPositive' and method 'onViewClicked'");
    target.mTvPositive = Utils.castView(view, R.id.tv_positive, "field 'mTvPositive'", TextView.class);
    viewTvPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialogWithTips target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;
    target.mTvTips = null;
    target.mTvNegative = null;
    target.mTvPositive = null;

    // Removing the listeners stops the views from holding this binding and, through it, the
    // dialog.
    viewTvNegative.setOnClickListener(null);
    viewTvNegative = null;
    viewTvPositive.setOnClickListener(null);
    viewTvPositive = null;
  }
}
