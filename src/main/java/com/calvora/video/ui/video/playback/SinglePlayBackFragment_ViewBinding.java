/*
 * Binds SinglePlayBackFragment's record, cancel, start, stop and speed views from the inflated
 * layout and routes their clicks back to the fragment, after the base binding has done its own
 * work. The constructor fills the fragment's fields and attaches debouncing click listeners.
 * unbind reverses this exactly once, clearing the fields and listeners before handing off to the
 * base class. The four clickable views are kept here because unbind needs them to detach listeners
 * after the fragment's fields are already nulled.
 */
package com.calvora.video.ui.video.playback;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvora.video.R;
import com.calvora.video.ui.video.BaseVideoFragment_ViewBinding;

public class SinglePlayBackFragment_ViewBinding extends BaseVideoFragment_ViewBinding {
    /**
     * Null after unbind; this is what makes a second unbind fail.
     */
    private SinglePlayBackFragment target;

    private View cbRecordView;
    private View ivVideoStartView;
    private View ivVideoStopView;
    private View cbVideoSpeedView;

    public SinglePlayBackFragment_ViewBinding(final SinglePlayBackFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws if the id is absent from source, so the layout and
        // the fragment must agree on every id here. The description string only names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.cb_record, "field 'mCbRecord' and method 'onRecord'");
        target.mCbRecord = Utils.castView(view, R.id.cb_record, "field 'mCbRecord'", CheckBox.class);
        cbRecordView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on record
        // reaches onRecord once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecord();
            }
        });
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        // Start, stop and speed all route to the same onViewClicked, which receives the clicked
        // view so it can tell them apart.
        view = Utils.findRequiredView(source, R.id.iv_video_start, "field 'mIvVideoStart' and method 'onViewClicked'");
        target.mIvVideoStart = Utils.castView(view, R.id.iv_video_start, "field 'mIvVideoStart'", ImageView.class);
        ivVideoStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video_stop, "field 'mIvVideoStop' and method 'onViewClicked'");
        target.mIvVideoStop = Utils.castView(view, R.id.iv_video_stop, "field 'mIvVideoStop'", ImageView.class);
        ivVideoStopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_video_speed, "field 'mSpVideoSpeed' and method 'onViewClicked'");
        target.mSpVideoSpeed = Utils.castView(view, R.id.cb_video_speed, "field 'mSpVideoSpeed'", CheckBox.class);
        cbVideoSpeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRgVideoSpeed = Utils.findRequiredViewAsType(source, R.id.rg_video_speed, "field 'mRgVideoSpeed'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        SinglePlayBackFragment target = this.target;
        // A second unbind throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbRecord = null;
        target.mTvCancel = null;
        target.mIvVideoStart = null;
        target.mIvVideoStop = null;
        target.mSpVideoSpeed = null;
        target.mRgVideoSpeed = null;

        cbRecordView.setOnClickListener(null);
        cbRecordView = null;
        ivVideoStartView.setOnClickListener(null);
        ivVideoStartView = null;
        ivVideoStopView.setOnClickListener(null);
        ivVideoStopView = null;
        cbVideoSpeedView.setOnClickListener(null);
        cbVideoSpeedView = null;

        // The base unbind runs last, after this class's fields and listeners are cleared.
        super.unbind();
    }
}
