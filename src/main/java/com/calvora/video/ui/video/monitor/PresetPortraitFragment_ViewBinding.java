/*
 * Links PresetPortraitFragment to its layout. The constructor fills the progress bar and wheel
 * fields and routes taps on the delete, setting and invoking buttons to onViewClicked; unbind
 * reverses this, once.
 */
package com.calvora.video.ui.video.monitor;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvora.video.R;
import com.calvora.video.widget.WheelView;

public class PresetPortraitFragment_ViewBinding implements Unbinder {
  private PresetPortraitFragment target;

  private View view7f0200b1;

  private View view7f020083;

  private View view7f0200a8;

  public PresetPortraitFragment_ViewBinding(final PresetPortraitFragment target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // Throws IllegalStateException if the layout lacks the wheel or the view found is not a
    // WheelView.
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'mWheelView'", WheelView.class);
    // The button is stored in a field only so that unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    view7f0200b1 = view;
    // Debouncing drops a click that arrives while an earlier one is pending, so a quick double tap
    // deletes at most once.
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
    PresetPortraitFragment target = this.target;
    // A second unbind fails fast instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields makes the fragment's null checks on mWheelView skip work once its view
    // is gone.
    target.mProgressBar = null;
    target.mWheelView = null;

    view7f0200b1.setOnClickListener(null);
    view7f0200b1 = null;
    view7f020083.setOnClickListener(null);
    view7f020083 = null;
    view7f0200a8.setOnClickListener(null);
    view7f0200a8 = null;
  }
}
