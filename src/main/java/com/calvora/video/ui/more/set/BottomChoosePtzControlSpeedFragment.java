/*
 * Shows a bottom sheet of eight PTZ control speed options and a cancel button, highlights the
 * current speed, and reports the tapped speed to a listener. The caller sets the listener and the
 * starting speed before the view is created, and onViewCreated then colors the matching option.
 * Each option tap stores its speed in mPtzControlSpeed, recolors the options, notifies the
 * listener and dismisses the sheet. onStart makes the sheet wrap its content and, after layout,
 * sets the peek height to the content height so the whole list opens at once. Every dismissal,
 * whether from a choice or from cancel, calls onCancel on a set listener.
 */
package com.calvora.video.ui.more.set;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calvora.video.R;
import com.calvora.video.helper.SkinManager;

/**
 *  PTZ 控制速度选择模块
 */
public class BottomChoosePtzControlSpeedFragment extends BottomSheetDialogFragment implements View.OnClickListener {

  /**
   * Callback for the host. onPtzControlSpeedChosen gets a value from 1 to 8, and onCancel runs on
   * every dismissal, so after a choice the host sees onPtzControlSpeedChosen followed by onCancel.
   */
  public interface OnPtzControlSpeedChooseListener {
    void onPtzControlSpeedChosen(int ptzControlSpeed);
    void onCancel();
  }

  private TextView mTvPtzControl1;
  private TextView mTvPtzControl2;
  private TextView mTvPtzControl3;
  private TextView mTvPtzControl4;
  private TextView mTvPtzControl5;
  private TextView mTvPtzControl6;
  private TextView mTvPtzControl7;
  private TextView mTvPtzControl8;
  private TextView mTvCancel;

  private OnPtzControlSpeedChooseListener mListener;
  /**
   * Selected speed, 1 to 8 once the caller or a tap sets it. It stays 0 if
   * setDefaultPtzControlSpeed is never called, and then no option gets the highlight color.
   */
  private int mPtzControlSpeed;

  /**
   * Both callbacks are skipped while this is null, so set it before the sheet is shown.
   */
  public void setListener(OnPtzControlSpeedChooseListener listener) {
    this.mListener = listener;
  }

  /**
   * Only stores the value. The highlight is applied in onViewCreated and is not refreshed here, so
   * call this before the view is created.
   */
  public void setDefaultPtzControlSpeed(int defaultSpeed) {
    this.mPtzControlSpeed = defaultSpeed;
  }

  @Override public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // design_bottom_sheet is the Material container that wraps this fragment's view. Setting its
      // height to WRAP_CONTENT keeps it from stretching past the option list.
      View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
      bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    final View view = getView();
    // Posted so it runs after the first layout pass, when getMeasuredHeight returns the real
    // content height instead of 0.
    view.post(new Runnable() {
      @Override public void run() {
        View parent = (View) view.getParent();
        // The casts assume the parent sits in a CoordinatorLayout whose behavior is a
        // BottomSheetBehavior, which is how BottomSheetDialog lays out its content. Any other
        // parent throws ClassCastException here.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
        // A peek height equal to the measured content height makes the collapsed state show every
        // option, so the user never has to drag the sheet up.
        behavior.setPeekHeight(view.getMeasuredHeight());
        parent.setBackgroundColor(0xFFFFFFFF);
      }
    });
  }

  /**
   * Inflates the layout and wires all eight option views to this fragment's onClick. The cancel
   * button gets its own listener that only dismisses, so it never reaches onClick and never
   * reports a speed.
   */
  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_bottom_ptz_control_speed, container, false);

    mTvPtzControl1 = view.findViewById(R.id.tv_ptz_control_1);
    mTvPtzControl2 = view.findViewById(R.id.tv_ptz_control_2);
    mTvPtzControl3 = view.findViewById(R.id.tv_ptz_control_3);
    mTvPtzControl4 = view.findViewById(R.id.tv_ptz_control_4);
    mTvPtzControl5 = view.findViewById(R.id.tv_ptz_control_5);
    mTvPtzControl6 = view.findViewById(R.id.tv_ptz_control_6);
    mTvPtzControl7 = view.findViewById(R.id.tv_ptz_control_7);
    mTvPtzControl8 = view.findViewById(R.id.tv_ptz_control_8);
    mTvCancel = view.findViewById(R.id.tv_cancel);

    mTvPtzControl1.setOnClickListener(this);
    mTvPtzControl2.setOnClickListener(this);
    mTvPtzControl3.setOnClickListener(this);
    mTvPtzControl5.setOnClickListener(this);
    mTvPtzControl4.setOnClickListener(this);
    mTvPtzControl6.setOnClickListener(this);
    mTvPtzControl7.setOnClickListener(this);
    mTvPtzControl8.setOnClickListener(this);
    // Cancel dismisses without calling onPtzControlSpeedChosen; the host still hears onCancel
    // through onDismiss.
    mTvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });

    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Highlights the starting speed once the views exist. changePtzControlSpeed dereferences the
    // option fields, so it must not run before onCreateView has assigned them.
    changePtzControlSpeed();
  }

  /**
   * Maps the tapped view id to its speed; for example, tv_ptz_control_3 gives 3. An unknown id
   * would keep the previous speed and still report it, but only the eight option views are
   * registered with this listener.
   */
  @Override
  public void onClick(View v) {
    int i = v.getId();
    if (i == R.id.tv_ptz_control_1) {
      mPtzControlSpeed = 1;

    } else if (i == R.id.tv_ptz_control_2) {
      mPtzControlSpeed = 2;

    } else if (i == R.id.tv_ptz_control_3) {
      mPtzControlSpeed = 3;

    } else if (i == R.id.tv_ptz_control_4) {
      mPtzControlSpeed = 4;

    } else if (i == R.id.tv_ptz_control_5) {
      mPtzControlSpeed = 5;

    } else if (i == R.id.tv_ptz_control_6) {
      mPtzControlSpeed = 6;

    } else if (i == R.id.tv_ptz_control_7) {
      mPtzControlSpeed = 7;

    } else if (i == R.id.tv_ptz_control_8) {
      mPtzControlSpeed = 8;

    }

    changePtzControlSpeed();

    // Reports the speed before dismiss, so the host receives it ahead of the onCancel that
    // onDismiss sends.
    if (mListener != null) {
      mListener.onPtzControlSpeedChosen(mPtzControlSpeed);
    }
    dismiss();
  }

  /**
   * Runs for every dismissal, including the one at the end of onClick, so onCancel alone does not
   * mean nothing was chosen.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (mListener != null) {
      mListener.onCancel();
    }
  }

  /**
   * Gives the option that matches mPtzControlSpeed the skin's primary color from SkinManager and
   * resets the other seven to text_primary. For speed 5, option 5 gets the highlight and options 1
   * to 4 and 6 to 8 are reset. Values outside 1 to 8 match no case and leave every color
   * unchanged. The method uses getContext and getActivity, so the fragment must be attached.
   */
  private void changePtzControlSpeed() {
    switch (mPtzControlSpeed) {
      case 1:
        mTvPtzControl1.setTextColor(SkinManager.getInstance().getColorPrimary(getActivity()));
        mTvPtzControl2.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl3.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl4.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl5.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl6.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl7.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl8.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        break;

      case 2:
        mTvPtzControl1.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl2.setTextColor(SkinManager.getInstance().getColorPrimary(getActivity()));
        mTvPtzControl3.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl4.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl5.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl6.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl7.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl8.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        break;

      case 3:
        mTvPtzControl1.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl2.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl3.setTextColor(SkinManager.getInstance().getColorPrimary(getActivity()));
        mTvPtzControl4.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl5.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl6.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl7.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl8.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        break;

      case 4:
        mTvPtzControl1.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl2.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl3.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl4.setTextColor(SkinManager.getInstance().getColorPrimary(getActivity()));
        mTvPtzControl5.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl6.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl7.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl8.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        break;

      case 5:
        mTvPtzControl1.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl2.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl3.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl4.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl5.setTextColor(SkinManager.getInstance().getColorPrimary(getActivity()));
        mTvPtzControl6.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl7.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl8.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        break;

      case 6:
        mTvPtzControl1.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl2.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl3.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl4.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl5.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl6.setTextColor(SkinManager.getInstance().getColorPrimary(getActivity()));
        mTvPtzControl7.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl8.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        break;

      case 7:
        mTvPtzControl1.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl2.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl3.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl4.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl5.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl6.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl7.setTextColor(SkinManager.getInstance().getColorPrimary(getActivity()));
        mTvPtzControl8.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        break;

      // Last of the eight cases. Adding a speed needs a new case here, a new id branch in onClick
      // and a new field wired in onCreateView.
      case 8:
        mTvPtzControl1.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl2.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl3.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl4.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl5.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl6.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl7.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        mTvPtzControl8.setTextColor(SkinManager.getInstance().getColorPrimary(getActivity()));
        break;
    }

  }
}
