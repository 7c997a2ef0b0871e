/*
 * Butter Knife view binding for the adapter's NodeHolder. The constructor finds five views in the
 * inflated row by id and assigns them to the holder's fields, and unbind() sets those fields back
 * to null. Each lookup fails if its view is missing or has another type. unbind may run only once
 * for each binding.
 */
package com.calvora.video.ui.video.channel.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvora.video.R;

public class ChannelListAdapter$NodeHolder_ViewBinding implements Unbinder {
  private ChannelListAdapter.NodeHolder target;

  public ChannelListAdapter$NodeHolder_ViewBinding(ChannelListAdapter.NodeHolder target,
      View source) {
    this.target = target;

    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'mCbSelect'", CheckBox.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTVOnlineNumber = Utils.findRequiredViewAsType(source, R.id.tv_online_number, "field 'mTVOnlineNumber'", TextView.class);
    target.mIvOrganization = Utils.findRequiredViewAsType(source, R.id.iv_organization, "field 'mIvOrganization'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChannelListAdapter.NodeHolder target = this.target;
    // A second unbind finds the target already cleared and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLocation = null;
    target.mCbSelect = null;
    target.mProgressBar = null;
    target.mTVOnlineNumber = null;
    target.mIvOrganization = null;
  }
}
