/*
 * A centred XPopup dialog showing a title, a message and two buttons whose texts come from the
 * caller. Each button first dismisses the dialog and then calls onConfirm or onCancel on the
 * listener.
 */
package com.calvora.base.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calvora.base.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * A question with two buttons: the left one confirms, the right one cancels. Either closes it.
 */
public class ChoicePop extends CenterPopupView {

    private final String title;
    private final String content;
    private final String leftBtn;
    private final String rightBtn;
    /**
     * May be null; the buttons then only close the dialog.
     */
    private final choicePopListener listener;

    public ChoicePop(@NonNull Context context, String title, String content, String leftBtn, String rightBtn,
                     choicePopListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_choice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView tvLeft = findViewById(R.id.tv_left);
        TextView tvRight = findViewById(R.id.tv_right);
        tvLeft.setText(leftBtn);
        tvRight.setText(rightBtn);
        // The left button maps to onConfirm, so callers must pass the confirm label as leftBtn and
        // the cancel label as rightBtn.
        tvLeft.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        tvRight.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    /**
     * Both methods must be implemented, even when a caller only cares about one answer.
     */
    public interface choicePopListener {
        void onConfirm();

        void onCancel();
    }
}
