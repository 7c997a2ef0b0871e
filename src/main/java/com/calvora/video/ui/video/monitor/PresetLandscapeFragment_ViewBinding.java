/*
 * Links PresetLandscapeFragment to its inflated layout. The constructor looks up the progress bar
 * and the list into the fragment's fields, and gives the delete, setting and invoking buttons
 * click listeners that all call onViewClicked. unbind undoes this and may run only once.
 */
package com.calvora.video.ui.video.monitor;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvora.video.R;

public class PresetLandscapeFragment_ViewBinding implements Unbinder {
  private PresetLandscapeFragment target;

  /**
   * The three buttons are kept so that unbind can remove their listeners.
   */
  private View view7f0200b1;

  private View view7f020083;

  private View view7f0200a8;

  public PresetLandscapeFragment_ViewBinding(final PresetLandscapeFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks the id or the view has another type, so a
    // layout mismatch fails at bind time rather than later.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mRvPresetList = Utils.findRequiredViewAsType(source, R.id.rv_preset_list, "field 'mRvPresetList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    view7f0200b1 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    view7f020083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoking, "method 'onViewClicked'");
    view7f0200a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PresetLandscapeFragment target = this.target;
    // A second unbind fails fast instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mRvPresetList = null;

    // Clearing the listeners stops the buttons from holding the fragment after its view is gone.
    view7f0200b1.setOnClickListener(null);
    view7f0200b1 = null;
    view7f020083.setOnClickListener(null);
    view7f020083 = null;
    view7f0200a8.setOnClickListener(null);
    view7f0200a8 = null;
  }
}
