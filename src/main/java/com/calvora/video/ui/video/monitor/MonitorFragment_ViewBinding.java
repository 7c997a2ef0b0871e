/*
 * Wires the monitor screen's views to a MonitorFragment. After the base binding has run, each
 * required view is looked up in source, cast to its widget type and stored on the fragment, and
 * its taps or check changes are routed to the fragment's handlers. Views that carry a listener are
 * also kept in private fields, so unbind can detach exactly those listeners. Clickable views use
 * debounced click listeners, and every check box except cb_record uses a check-change listener.
 * Unbind must be called only once; it clears the fields, then the listeners, then the base
 * binding.
 */
package com.calvora.video.ui.video.monitor;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvora.video.R;
import com.calvora.video.ui.video.BaseVideoFragment_ViewBinding;

public class MonitorFragment_ViewBinding extends BaseVideoFragment_ViewBinding {
  /**
   * Held apart from the base class's own target so that unbind can detect a repeated call.
   */
  private MonitorFragment target;

  /**
   * Each view field below keeps a reference to a view that received a listener; they are read only
   * in unbind, to remove that listener.
   */
  private View viewVideoStop;

  private View viewRecord;

  private View viewPtzControl;

  private View viewMultiple;

  private View viewVideoControl;

  private View viewFocus;

  private View viewAperture;

  private View viewPreset;

  private View viewReturn;

  private View viewStreamType;

  private View viewWindowCount;

  private View viewSourceDistinct;

  private View viewSourceFluency;

  private View viewFullScreen;

  private View viewStopAll;

  private View viewCountOne;

  private View viewCountFour;

  private View viewCountNine;

  /**
   * Every lookup throws if the id is missing or the view has another type. The message names the
   * field and handler, so a layout change that drops or retypes one of these ids fails here at
   * bind time.
   */
  public MonitorFragment_ViewBinding(final MonitorFragment target, View source) {
    // The base binding runs first, so its fields are already set before any handler here can fire.
    super(target, source);

    this.target = target;

    View view;
    // Stop button: a debounced click goes to onViewClicked with the tapped view, which the
    // fragment must tell apart from the other click targets.
    view = Utils.findRequiredView(source, R.id.iv_video_stop, "field 'mIvVideoStop' and method 'onViewClicked'");
    target.mIvVideoStop = Utils.castView(view, R.id.iv_video_stop, "field 'mIvVideoStop'", ImageView.class);
    viewVideoStop = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable it posts to the
    // main thread has run. That guard is shared by every debounced listener, so two quick taps on
    // different buttons can still drop the second.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Record uses a click listener, not a check-change listener. A CheckBox toggles itself before
    // its click listener runs, so onRecord sees the new checked state, and a call to setChecked
    // from code does not trigger it.
    view = Utils.findRequiredView(source, R.id.cb_record, "field 'mCbRecord' and method 'onRecord'");
    target.mCbRecord = Utils.castView(view, R.id.cb_record, "field 'mCbRecord'", CheckBox.class);
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecord();
      }
    });
    // PTZ toggle: onPtzControl receives the button and its new state. This listener, like the
    // other check-change listeners below, also fires when code calls setChecked with a changed
    // value, so a handler that sets another box's state triggers that box's handler.
    view = Utils.findRequiredView(source, R.id.cb_ptz_control, "field 'mCbPtzControl' and method 'onPtzControl'");
    target.mCbPtzControl = Utils.castView(view, R.id.cb_ptz_control, "field 'mCbPtzControl'", CheckBox.class);
    viewPtzControl = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPtzControl(button, isChecked);
      }
    });
    // The PTZ panel is only stored, with no listener, so it has no entry in unbind's listener
    // list.
    target.mLlPtzControl = Utils.findRequiredViewAsType(source, R.id.ll_ptz_control, "field 'mLlPtzControl'", LinearLayout.class);
    // The multiple, video control, focus, aperture and preset boxes pass only their new state, so
    // each one has its own handler method.
    view = Utils.findRequiredView(source, R.id.cb_multiple, "field 'mCbMultiple' and method 'onPtzMultiple'");
    target.mCbMultiple = Utils.castView(view, R.id.cb_multiple, "field 'mCbMultiple'", CheckBox.class);
    viewMultiple = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPtzMultiple(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_video_control, "field 'mVideoControlView' and method 'onPtzVideoControl'");
    target.mVideoControlView = Utils.castView(view, R.id.cb_video_control, "field 'mVideoControlView'", CheckBox.class);
    viewVideoControl = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPtzVideoControl(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_focus, "field 'mCbFocus' and method 'onPtzFocus'");
    target.mCbFocus = Utils.castView(view, R.id.cb_focus, "field 'mCbFocus'", CheckBox.class);
    viewFocus = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPtzFocus(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_aperture, "field 'mCbAperture' and method 'onPtzAperture'");
    target.mCbAperture = Utils.castView(view, R.id.cb_aperture, "field 'mCbAperture'", CheckBox.class);
    viewAperture = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPtzAperture(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_preset, "field 'mCbPreset' and method 'onPtzPreset'");
    target.mCbPreset = Utils.castView(view, R.id.cb_preset, "field 'mCbPreset'", CheckBox.class);
    viewPreset = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPtzPreset(isChecked);
      }
    });
    // Return goes to the same onViewClicked handler as the stop button.
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'mTvReturn' and method 'onViewClicked'");
    target.mTvReturn = Utils.castView(view, R.id.tv_return, "field 'mTvReturn'", TextView.class);
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Stream type and window count both call onCheckedChanged with the button, so the fragment
    // tells them apart by the button passed in.
    view = Utils.findRequiredView(source, R.id.cb_stream_type, "field 'mCbVideoSource' and method 'onCheckedChanged'");
    target.mCbVideoSource = Utils.castView(view, R.id.cb_stream_type, "field 'mCbVideoSource'", CheckBox.class);
    viewStreamType = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    // The portrait and landscape pairs of control bar, title, minus icon and plus icon are only
    // stored; this binding attaches no listener to any of them.
    target.mLlControlBarPortrait = Utils.findRequiredViewAsType(source, R.id.ll_control_bar_portrait, "field 'mLlControlBarPortrait'", LinearLayout.class);
    target.mLlControlBarLandscape = Utils.findRequiredViewAsType(source, R.id.ll_control_bar_landscape, "field 'mLlControlBarLandscape'", LinearLayout.class);
    target.mTvControlTitlePortrait = Utils.findRequiredViewAsType(source, R.id.tv_control_title_portrait, "field 'mTvControlTitlePortrait'", TextView.class);
    target.mTvControlTitleLandscape = Utils.findRequiredViewAsType(source, R.id.tv_control_title_landscape, "field 'mTvControlTitleLandscape'", TextView.class);
    target.mIvMinusPortrait = Utils.findRequiredViewAsType(source, R.id.iv_minus_portrait, "field 'mIvMinusPortrait'", ImageView.class);
    target.mIvMinusLandscape = Utils.findRequiredViewAsType(source, R.id.iv_minus_landscape, "field 'mIvMinusLandscape'", ImageView.class);
    target.mIvPlusPortrait = Utils.findRequiredViewAsType(source, R.id.iv_plus_portrait, "field 'mIvPlusPortrait'", ImageView.class);
    target.mIvPlusLandscape = Utils.findRequiredViewAsType(source, R.id.iv_plus_landscape, "field 'mIvPlusLandscape'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cb_window_count, "field 'mCbWindowCount' and method 'onCheckedChanged'");
    target.mCbWindowCount = Utils.castView(view, R.id.cb_window_count, "field 'mCbWindowCount'", CheckBox.class);
    viewWindowCount = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    // The spinner containers and the two radio groups are stored without listeners. The radio
    // buttons inside them get click listeners instead, so a group's own check-change events reach
    // no handler from this binding.
    target.mRlSpinnerPortrait = Utils.findRequiredViewAsType(source, R.id.rl_spinner_portrait, "field 'mRlSpinnerPortrait'", RelativeLayout.class);
    target.mRgStreamType = Utils.findRequiredViewAsType(source, R.id.rg_stream_type, "field 'mRgStreamType'", RadioGroup.class);
    target.mRgWindowCount = Utils.findRequiredViewAsType(source, R.id.rg_window_count, "field 'mRgWindowCount'", RadioGroup.class);
    target.mLlSpinnerLandscape = Utils.findRequiredViewAsType(source, R.id.ll_spinner_landscape, "field 'mLlSpinnerLandscape'", LinearLayout.class);
    // The distinct and fluency stream buttons send clicks, not check changes, to onViewClicked, so
    // checking either one from code does not reach the fragment.
    view = Utils.findRequiredView(source, R.id.rb_source_distinct, "field 'mSourceDistinct' and method 'onViewClicked'");
    target.mSourceDistinct = Utils.castView(view, R.id.rb_source_distinct, "field 'mSourceDistinct'", RadioButton.class);
    viewSourceDistinct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_source_fluency, "field 'mSourceFluency' and method 'onViewClicked'");
    target.mSourceFluency = Utils.castView(view, R.id.rb_source_fluency, "field 'mSourceFluency'", RadioButton.class);
    viewSourceFluency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Full screen and stop all are further onViewClicked targets.
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'mIvFullScreen' and method 'onViewClicked'");
    target.mIvFullScreen = Utils.castView(view, R.id.iv_full_screen, "field 'mIvFullScreen'", ImageView.class);
    viewFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_stop_all, "field 'mIvStopAll' and method 'onViewClicked'");
    target.mIvStopAll = Utils.castView(view, R.id.iv_video_stop_all, "field 'mIvStopAll'", ImageView.class);
    viewStopAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The one, four and nine window-count buttons are bound only for their click handler. No
    // fragment field receives them, so the local view fields are the only references kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rb_count_one, "method 'onViewClicked'");
    viewCountOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_count_four, "method 'onViewClicked'");
    viewCountFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_count_nine, "method 'onViewClicked'");
    viewCountNine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the fragment's fields first, then detaches each listener through the saved view
   * references, then runs the base unbind. A second call throws before anything is touched.
   */
  @Override
  public void unbind() {
    MonitorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvVideoStop = null;
    target.mCbRecord = null;
    target.mCbPtzControl = null;
    target.mLlPtzControl = null;
    target.mCbMultiple = null;
    target.mVideoControlView = null;
    target.mCbFocus = null;
    target.mCbAperture = null;
    target.mCbPreset = null;
    target.mTvReturn = null;
    target.mCbVideoSource = null;
    target.mLlControlBarPortrait = null;
    target.mLlControlBarLandscape = null;
    target.mTvControlTitlePortrait = null;
    target.mTvControlTitleLandscape = null;
    target.mIvMinusPortrait = null;
    target.mIvMinusLandscape = null;
    target.mIvPlusPortrait = null;
    target.mIvPlusLandscape = null;
    target.mCbWindowCount = null;
    target.mRlSpinnerPortrait = null;
    target.mRgStreamType = null;
    target.mRgWindowCount = null;
    target.mLlSpinnerLandscape = null;
    target.mSourceDistinct = null;
    target.mSourceFluency = null;
    target.mIvFullScreen = null;
    target.mIvStopAll = null;

    // Each listener is removed with the same kind of setter that added it: click views get a null
    // click listener, and check boxes get a null check-change listener through the CompoundButton
    // cast.
    viewVideoStop.setOnClickListener(null);
    viewVideoStop = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    ((CompoundButton) viewPtzControl).setOnCheckedChangeListener(null);
    viewPtzControl = null;
    ((CompoundButton) viewMultiple).setOnCheckedChangeListener(null);
    viewMultiple = null;
    ((CompoundButton) viewVideoControl).setOnCheckedChangeListener(null);
    viewVideoControl = null;
    ((CompoundButton) viewFocus).setOnCheckedChangeListener(null);
    viewFocus = null;
    ((CompoundButton) viewAperture).setOnCheckedChangeListener(null);
    viewAperture = null;
    ((CompoundButton) viewPreset).setOnCheckedChangeListener(null);
    viewPreset = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    ((CompoundButton) viewStreamType).setOnCheckedChangeListener(null);
    viewStreamType = null;
    ((CompoundButton) viewWindowCount).setOnCheckedChangeListener(null);
    viewWindowCount = null;
    viewSourceDistinct.setOnClickListener(null);
    viewSourceDistinct = null;
    viewSourceFluency.setOnClickListener(null);
    viewSourceFluency = null;
    viewFullScreen.setOnClickListener(null);
    viewFullScreen = null;
    viewStopAll.setOnClickListener(null);
    viewStopAll = null;
    viewCountOne.setOnClickListener(null);
    viewCountOne = null;
    viewCountFour.setOnClickListener(null);
    viewCountFour = null;
    viewCountNine.setOnClickListener(null);
    viewCountNine = null;

    // The base unbind runs last, so the base class's bindings are released only after this class
    // has detached everything it added.
    super.unbind();
  }
}
