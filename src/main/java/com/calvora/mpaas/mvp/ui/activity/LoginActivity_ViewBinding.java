/*
 * Connects LoginActivity's view fields and click handler to views in its layout. The constructor
 * looks up each required view by id, checks its type and assigns it to the activity. It then
 * attaches debouncing listeners to the four clickable views, each forwarding to onViewClicked.
 * unbind reverses all of this and can succeed only once.
 */
package com.calvora.mpaas.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvora.base.widget.ClearEditText;
import com.calvora.mpaas.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View view7f0a03a2;

  private View view7f0a03b7;

  private View view7f0a02ac;

  private View view7f0a01d2;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails here rather than later.
    target.cetAccount = Utils.findRequiredViewAsType(source, R.id.cet_account, "field 'cetAccount'", ClearEditText.class);
    target.tvTil = Utils.findRequiredViewAsType(source, R.id.tv_til, "field 'tvTil'", TextView.class);
    target.cetPwd = Utils.findRequiredViewAsType(source, R.id.cet_pwd, "field 'cetPwd'", ClearEditText.class);
    target.netStateView = Utils.findRequiredViewAsType(source, R.id.net_state, "field 'netStateView'", RelativeLayout.class);
    target.cbRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_find, "method 'onViewClicked'");
    view7f0a03a2 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view7f0a03b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_configuration, "method 'onViewClicked'");
    view7f0a02ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remember, "method 'onViewClicked'");
    view7f0a01d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetAccount = null;
    target.tvTil = null;
    target.cetPwd = null;
    target.netStateView = null;
    target.cbRemember = null;

    // Removing the listeners drops their references to the activity along with the view
    // references.
    view7f0a03a2.setOnClickListener(null);
    view7f0a03a2 = null;
    view7f0a03b7.setOnClickListener(null);
    view7f0a03b7 = null;
    view7f0a02ac.setOnClickListener(null);
    view7f0a02ac = null;
    view7f0a01d2.setOnClickListener(null);
    view7f0a01d2 = null;
  }
}
