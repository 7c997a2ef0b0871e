/*
 * Looks up MineFragment's views in the source view, stores them in the fragment's fields, and
 * sends taps on the edit and about-us views to the fragment's onViewClicked. The constructor does
 * all of the binding. unbind() undoes it: it nulls the fragment's fields, removes both click
 * listeners and releases the fragment. After that, a second call throws.
 */
package com.calvora.mpaas.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvora.base.widget.AppTextView;
import com.calvora.base.widget.RoundImageView;
import com.calvora.mpaas.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(), so a null here means the bindings are already
   * gone.
   */
  private MineFragment target;

  /**
   * Kept only so unbind() can detach the click listener from this view.
   */
  private View viewTvEdit;

  private View viewTvAboutUs;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppTextView.class);
    // tvEdit and tvAboutUs share onViewClicked, so the handler has to tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    viewTvEdit = view;
    // The debouncing listener ignores a click that follows another one too closely, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    viewTvAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", AppTextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A repeated unbind() fails loudly instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvIntroduce = null;

    // Detaching the listeners drops the anonymous classes that keep a reference to the fragment.
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewTvAboutUs.setOnClickListener(null);
    viewTvAboutUs = null;
  }
}
