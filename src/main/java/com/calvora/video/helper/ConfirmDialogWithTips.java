/*
 * Dialog fragment that shows a message, a tips line and negative and positive buttons, and
 * forwards button clicks to a ConfirmDialog.DialogListener. Texts can be set before or after the
 * view exists. Each setter stores the value, and if ButterKnife has already bound the views, it
 * also writes the value to the TextView. onViewCreated binds the views and then applies the stored
 * values. Button labels keep the layout's text unless a non-null label was set. show adds the
 * fragment through a transaction committed with state loss allowed.
 */
package com.calvora.video.helper;

import android.annotation.SuppressLint;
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
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvora.video.R;
import com.calvora.video.R2;
import com.calvora.video.widget.dialog.ConfirmDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

/**
 * 确认弹框
 */
public class ConfirmDialogWithTips extends DialogFragment {

    @BindView(R2.id.tv_message)
    TextView mTvMessage;
    @BindView(R2.id.tv_tips)
    TextView mTvTips;
    @BindView(R2.id.tv_negative)
    TextView mTvNegative;
    @BindView(R2.id.tv_positive)
    TextView mTvPositive;

    private String mMessage;
    private String mTips;
    private String mPositiveText;
    private String mNegativeText;
    /**
     * Receives the button clicks; it may stay null, in which case clicks do nothing.
     */
    private ConfirmDialog.DialogListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature has to run before the dialog's content is set, hence here. The
        // transparent background leaves only the inflated layout visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_confirm_with_tips, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Message and tips are applied even when null, which empties the TextView, whereas the
        // button labels are guarded below.
        mTvMessage.setText(mMessage);
        mTvTips.setText(mTips);
        if (mNegativeText != null) {
            mTvNegative.setText(mNegativeText);
        }
        if (mPositiveText != null) {
            mTvPositive.setText(mPositiveText);
        }
    }

    public void setMessage(String message) {
        this.mMessage = message;
        // Before binding, the view is null, so only the field is kept for onViewCreated to apply.
        if (mTvMessage != null) {
            mTvMessage.setText(message);
        }
    }

    public void setTvTips(String tips) {
        this.mTips = tips;
        if (mTvTips != null) {
            mTvTips.setText(tips);
        }
    }

    public void setNegativeText(String negative) {
        this.mNegativeText = negative;
        if (mTvNegative != null) {
            mTvNegative.setText(negative);
        }
    }

    public void setPositiveText(String positive) {
        this.mPositiveText = positive;
        if (mTvPositive != null) {
            mTvPositive.setText(positive);
        }
    }

    public void setOnDialogListener(ConfirmDialog.DialogListener listener) {
        this.mListener = listener;
    }

    /**
     * Both buttons land here and the clicked id picks the callback. Nothing here dismisses the
     * dialog, so closing it is left to the listener.
     */
    @OnClick({R2.id.tv_negative, R2.id.tv_positive})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_negative) {
            if (mListener != null) {
                mListener.onCancel();
            }
        } else if (view.getId() == R.id.tv_positive) {
            if (mListener != null) {
                mListener.onConfirm();
            }
        }
    }

    /**
     * Uses the fixed tag "ConfirmDialog".
     */
    public void show(FragmentManager manager) {
        show(manager, "ConfirmDialog");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Each reflection failure is printed and swallowed, so the fragment is added below whether
        // or not this block succeeds.
        try {
            @SuppressLint("PrivateApi") Class c = Class.forName("android.support.v4.app.DialogFragment");
            Constructor con = c.getConstructor();
            Object obj = con.newInstance();
            @SuppressLint("SoonBlockedPrivateApi") Field dismissed = c.getDeclaredField(" mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(obj, false);
            Field shownByMe = c.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(obj, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss lets show run after the host has saved its state, where commit
        // would throw IllegalStateException; the added fragment can then be lost on state restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * mListener is typed as ConfirmDialog.DialogListener, not as this interface, although both
     * declare onConfirm and onCancel.
     */
    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }
}
