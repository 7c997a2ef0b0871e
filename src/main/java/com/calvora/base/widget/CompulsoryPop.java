/*
 * A centred XPopup notice with a title, a message and one button whose text comes from the caller.
 * Pressing the button dismisses the notice and then calls onConfirm.
 */
package com.calvora.base.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calvora.base.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * A notice with a single button, which closes it and tells the listener.
 */
public class CompulsoryPop extends CenterPopupView {

    private final String title;
    private final String content;
    private final String btnText;
    /**
     * May be null, in which case the button only closes the notice.
     */
    private final CompulsoryPopListener listener;

    public CompulsoryPop(@NonNull Context context, String title, String content, String btnText,
                         CompulsoryPopListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.btnText = btnText;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_compulsory;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setText(btnText);
        // Dismissal is requested before the listener runs, so the listener's work starts with the
        // notice already closing.
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public interface CompulsoryPopListener {
        void onConfirm();
    }
}
