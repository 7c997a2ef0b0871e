/*
 * A title-less DialogFragment on a transparent window with a name field and two buttons, both
 * routed through onClick. Neither button dismisses it. Cancel calls onCancel and confirm passes
 * the trimmed text to onConfirm, so closing the dialog is the listener's job.
 */
package com.calvora.video.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calvora.video.R;

/**
 * Asks for the name of a new preset. Confirm hands the typed name to the listener, which checks
 * it; the dialog stays open until it is dismissed.
 */
public class PresetNameDialog extends DialogFragment implements View.OnClickListener {

    private EditText mEtName;
    private DialogListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is turned off here, before the returned view becomes the dialog's
        // content; the transparent background lets the layout's own shape show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.preset_name_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEtName = view.findViewById(R.id.et_preset_name);
        view.findViewById(R.id.tv_negative).setOnClickListener(this);
        view.findViewById(R.id.tv_positive).setOnClickListener(this);
    }

    public void setOnDialogListener(DialogListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Without a listener, a tap does nothing, even on cancel.
        if (mListener == null) {
            return;
        }
        if (view.getId() == R.id.tv_negative) {
            mListener.onCancel();
        } else if (view.getId() == R.id.tv_positive) {
            // Trimming strips outer spaces, so " Gate 1 " arrives as "Gate 1" and input of only
            // spaces arrives as an empty name.
            mListener.onConfirm(mEtName.getText().toString().trim());
        }
    }

    public void show(FragmentManager manager) {
        show(manager, "PresetNameDialog");
    }

    public interface DialogListener {
        void onConfirm(String name);

        void onCancel();
    }
}
