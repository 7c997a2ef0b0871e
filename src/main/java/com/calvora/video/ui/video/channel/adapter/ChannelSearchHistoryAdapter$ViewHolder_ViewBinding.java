/*
 * Puts the history row's TextView into the holder's mTvHistory field and clears it again on
 * unbind. The lookup throws if the row has no R.id.tv_history TextView, and a second unbind call
 * throws IllegalStateException before touching anything.
 */
package com.calvora.video.ui.video.channel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvora.video.R;

public class ChannelSearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChannelSearchHistoryAdapter.ViewHolder target;

  public ChannelSearchHistoryAdapter$ViewHolder_ViewBinding(ChannelSearchHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'mTvHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    ChannelSearchHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHistory = null;
  }
}
