/*
 * Binds the views of an AbsChannelViewHolder inside a given root view and wires debounced click
 * handlers for its collect and start icons, then undoes both in unbind. The constructor looks each
 * view up by id and casts it to the holder's field type. Every lookup except the check icon is
 * required, so a missing view throws, while a missing check icon leaves that field null. The two
 * clickable views are kept here so unbind can detach their listeners. unbind works once; a second
 * call throws because target is cleared first.
 */
package com.calvora.video.ui.video.channel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvora.video.R;

public class AbsChannelAdapter$AbsChannelViewHolder_ViewBinding implements Unbinder {
  private AbsChannelAdapter.AbsChannelViewHolder target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View collectionView;
  private View startView;

  public AbsChannelAdapter$AbsChannelViewHolder_ViewBinding(
      final AbsChannelAdapter.AbsChannelViewHolder target, View source) {
    this.target = target;

    View view;
    target.mLlMonitorChannel = Utils.findRequiredViewAsType(source, R.id.ll_monitor_channel, "field 'mLlMonitorChannel'", LinearLayout.class);
    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", RelativeLayout.class);
    target.mIvCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
    // Optional lookup: a layout without iv_check leaves mIvCheck null instead of throwing.
    target.mIvCheck = Utils.findOptionalViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'collection'");
    target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    collectionView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one has
    // been handled, then forwards to the holder's collection method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.collection(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'mIvStart' and method 'start'");
    target.mIvStart = Utils.castView(view, R.id.iv_start, "field 'mIvStart'", ImageView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.start(clicked);
      }
    });
    target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    AbsChannelAdapter.AbsChannelViewHolder target = this.target;
    // target doubles as the bound flag; it is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlMonitorChannel = null;
    target.mRlMain = null;
    target.mIvCamera = null;
    target.mIvCheck = null;
    target.mTvName = null;
    target.mProgressBar = null;
    target.mIvCollect = null;
    target.mIvStart = null;
    target.mLlMenu = null;
    target.line = null;

    // Detaching the listeners stops the views from calling back into a holder whose fields are now
    // null.
    collectionView.setOnClickListener(null);
    collectionView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
