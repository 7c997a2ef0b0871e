/*
 * A title-less DialogFragment on a transparent window. Both buttons go through one onClick that
 * forwards to the listener, and neither button dismisses the dialog, so the listener must call
 * dismiss.
 */
package com.calvora.video.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calvora.video.R;

/**
 * A message with cancel and confirm. The listener decides when the dialog closes.
 */
public class ConfirmDialog extends DialogFragment implements View.OnClickListener {

    private TextView mTvMessage;
    /**
     * Kept here because setMessage may run before the view exists; onViewCreated applies it.
     */
    private String mMessage;
    private DialogListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is added, which
        // happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvMessage = view.findViewById(R.id.tv_message);
        // If setMessage was never called, mMessage is null and the TextView shows no text.
        mTvMessage.setText(mMessage);
        view.findViewById(R.id.tv_negative).setOnClickListener(this);
        view.findViewById(R.id.tv_positive).setOnClickListener(this);
    }

    public void setMessage(String message) {
        this.mMessage = message;
        // Once the view exists, the text is also changed in place, so a dialog that is already
        // showing updates at once.
        if (mTvMessage != null) {
            mTvMessage.setText(message);
        }
    }

    public void setOnDialogListener(DialogListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View view) {
        // With no listener, taps on either button are ignored and the dialog stays open.
        if (mListener == null) {
            return;
        }
        if (view.getId() == R.id.tv_negative) {
            mListener.onCancel();
        } else if (view.getId() == R.id.tv_positive) {
            mListener.onConfirm();
        }
    }

    /**
     * A fixed tag, so the fragment can be found again under that tag in the manager.
     */
    public void show(FragmentManager manager) {
        show(manager, "ConfirmDialog");
    }

    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }
}
