/*
 * An AppCompatEditText that puts a clear icon in its right compound-drawable slot only while it
 * has focus and text. The icon is re-checked on every focus change and text change. A touch
 * released over the icon's strip empties the text, and losing focus also calls the optional
 * focus-miss listener.
 */
package com.calvora.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.calvora.base.R;

/**
 * An input with a clear button at its end, shown while it has focus and text; a tap on the button
 * empties it. The focus-miss listener hears when the input loses focus.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private OnFocusMissListener onFocusMissListener;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_clear_input);
        // The bounds must be set because setCompoundDrawables draws each drawable at its own
        // bounds; without them the icon would have zero size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // This uses the view's one OnFocusChangeListener slot, so a caller that sets its own focus
        // listener replaces it and the icon stops following focus. The focus-miss listener exists
        // so callers can hear focus loss without doing that.
        setOnFocusChangeListener((v, hasFocus) -> {
            updateClearButton();
            if (!hasFocus && onFocusMissListener != null) {
                onFocusMissListener.onFocusMiss();
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the starting state. A view without focus shows no icon.
        updateClearButton();
    }

    private void updateClearButton() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        // The left, top and bottom drawables are read back and passed again so they are kept; only
        // the right slot changes.
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit test checks only x: a release anywhere in the icon-wide strip just inside the
        // right padding counts, at any height. For example, width 400, right padding 20 and an
        // icon 48 wide accept x >= 332.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            // setText triggers onTextChanged, which hides the icon again. Returning true keeps the
            // base class from also handling this release.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnFocusMissListener(OnFocusMissListener onFocusMissListener) {
        this.onFocusMissListener = onFocusMissListener;
    }

    public interface OnFocusMissListener {
        void onFocusMiss();
    }
}
