/*
 * Wires PlatformConfigurationActivity's views to its fields and sends clicks on the port hint
 * icon, the save button and the right toolbar area to onViewClicked; unbind clears the fields and
 * detaches all three listeners.
 */
package com.calvora.mpaas.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.calvora.base.widget.ClearEditText;
import com.calvora.mpaas.R;

public class PlatformConfigurationActivity_ViewBinding implements Unbinder {
  private PlatformConfigurationActivity target;

  private View view7f0a01a4;

  private View view7f0a03dc;

  private View view7f0a02bc;

  public PlatformConfigurationActivity_ViewBinding(PlatformConfigurationActivity target) {
    // Uses the window's decor view as the root, so the layout must be set first, as each required
    // lookup throws when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public PlatformConfigurationActivity_ViewBinding(final PlatformConfigurationActivity target,
      View source) {
    this.target = target;

    View view;
    target.editIp = Utils.findRequiredViewAsType(source, R.id.edit_ip, "field 'editIp'", ClearEditText.class);
    target.editPort = Utils.findRequiredViewAsType(source, R.id.edit_port, "field 'editPort'", ClearEditText.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.sb_switch = Utils.findRequiredViewAsType(source, R.id.switch_button_net, "field 'sb_switch'", SwitchButton.class);
    target.sb_switch_https = Utils.findRequiredViewAsType(source, R.id.switch_button_https, "field 'sb_switch_https'", SwitchButton.class);
    target.tvIpStart = Utils.findRequiredViewAsType(source, R.id.tv_ip_start, "field 'tvIpStart'", TextView.class);
    // The port hint icon is both a field and a click target, so one lookup feeds both and the View
    // is kept in view7f0a01a4 for unbind.
    view = Utils.findRequiredView(source, R.id.iv_port_til, "field 'tvPortTil' and method 'onViewClicked'");
    target.tvPortTil = Utils.castView(view, R.id.iv_port_til, "field 'tvPortTil'", ImageView.class);
    view7f0a01a4 = view;
    // Debouncing drops repeat clicks that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save and the right toolbar area are click-only, so only their Views are held, purely to
    // remove the listeners in unbind.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view7f0a03dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_placeholder_right, "method 'onViewClicked'");
    view7f0a02bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlatformConfigurationActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editIp = null;
    target.editPort = null;
    target.toolbarBack = null;
    target.sb_switch = null;
    target.sb_switch_https = null;
    target.tvIpStart = null;
    target.tvPortTil = null;

    // Listeners are removed so the views stop holding the anonymous listeners that reference this
    // activity.
    view7f0a01a4.setOnClickListener(null);
    view7f0a01a4 = null;
    view7f0a03dc.setOnClickListener(null);
    view7f0a03dc = null;
    view7f0a02bc.setOnClickListener(null);
    view7f0a02bc = null;
  }
}
