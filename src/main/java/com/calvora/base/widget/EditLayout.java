/*
 * Builds a single labelled input row from a title, an EditText, an optional unit label and a hint
 * view, configured from XML attributes or setters. Construction runs initView, which inflates the
 * child layout, reads the attributes, binds the children, applies text, length and mode through
 * initShow, then applies keyboard and filters through initInputType, and finally attaches
 * listeners. The mIsShowMode and mMustFill flags together decide whether the title carries a red
 * asterisk, whether the hint shows and whether touches reach the field. The row's own size and
 * orientation are set later, after it has a parent.
 */
package com.calvora.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvora.base.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditLayout extends BaseEditView.HzLinearLayout {
    protected EditText mEditText;
    private TextView mHintText;
    private TextView mTitleView;
    /**
     * True when the field is only displayed: touches are swallowed, the cursor is hidden, the hint
     * is cleared and the required asterisk is dropped.
     */
    protected boolean mIsShowMode = false;
    private boolean mMustFill = false;
    private String mTitle = "";
    private String mHint;
    /**
     * Holds one of the INOUT_TYPE_ constants; any other value, including the default 0, falls to
     * the plain multi-line branch of initInputType.
     */
    private int mInputType;
    /**
     * Read from layout_max_length with a default of 50; the limited-text branch of initInputType
     * reuses it when it rebuilds the filters.
     */
    private int mMaxLength;
    private TextView mUnitText;

    public static final int INOUT_TYPE_CARD_ID = 1;
    public static final int INOUT_TYPE_PHONE = 2;
    public static final int INOUT_TYPE_EMAIL = 3;
    public static final int INOUT_TYPE_NUMBER = 4;
    public static final int INOUT_TYPE_LIMIT_TEXT = 5;
    /**
     * Read only in dispatchTouchEvent; it does not change the mode, the hint or the title.
     */
    private boolean mCanEdit = true;


    public EditLayout(Context context) {
        super(context);
        initView(null);
    }

    public EditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    protected void initView(AttributeSet attrs) {
        // Must run before the findViewById calls below, because the child views exist only once
        // this layout is inflated.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        // Deferred because the layout params are only available once the view has a parent;
        // initLayout then runs on the UI thread.
        post(this::initLayout);
        String content = "";
        String unit = "";
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EditLayout);
            mTitle = typedArray.getString(R.styleable.EditLayout_layout_title);
            mHint = typedArray.getString(R.styleable.EditLayout_layout_hint);
            if (TextUtils.isEmpty(mHint)) {
                mHint = "请输入";
            }
            if (mTitle == null) {
                mTitle = "title";
            }
            mMustFill = typedArray.getBoolean(R.styleable.EditLayout_layout_must_fill, false);
            mInputType = typedArray.getInt(R.styleable.EditLayout_layout_input_type, 0);
            String content1 = typedArray.getString(R.styleable.EditLayout_layout_content);
            mMaxLength = typedArray.getInteger(R.styleable.EditLayout_layout_max_length, 50);
            if (content1 != null) {
                content = content1;
            }
            unit = typedArray.getString(R.styleable.EditLayout_layout_unit);
            mIsShowMode = typedArray.getBoolean(R.styleable.EditLayout_layout_show_mode, false);
            typedArray.recycle();
        }
        mTitleView = findViewById(R.id.title);
        mEditText = findViewById(R.id.edit_text);
        mUnitText = findViewById(R.id.unit_text);
        mHintText = findViewById(R.id.hint_text);
        // Order matters: initShow installs the layout_max_length filter, and initInputType may
        // replace it, so the phone type turns a 50-character limit into 11.
        initShow(mMaxLength, content, unit);
        initInputType();
        // Registered after the initial setText, so only later edits drive changeHint; initShow has
        // already called changeHint through showMode or editMode.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeHint();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the action, so an editor action with no key event, or an
                // Enter key press, ends here with no further effect; other keys are not consumed.
                if (event == null) {
                    return true;
                }
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

    }

    protected int getLayoutId() {
        return R.layout.edit_layout_view;
    }

    protected void initLayout() {
        // The cast requires the parent to be a LinearLayout; any other parent type throws a
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
        params.height = LayoutParams.WRAP_CONTENT;
        params.width = LayoutParams.MATCH_PARENT;
        setBackgroundColor(getResources().getColor(R.color.white));
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(params);
    }

    private void initShow(int maxLength, String initContent, String unit) {
        setTitle(mTitle);
        setMaxLength(maxLength);
        mHintText.setText(mHint);
        mEditText.setText(initContent);
        mEditText.setHint(mHint);
        if (TextUtils.isEmpty(unit)) {
            mUnitText.setVisibility(GONE);
        } else {
            mUnitText.setText(unit);
            mUnitText.setVisibility(VISIBLE);
        }
        if (mIsShowMode) {
            showMode();
        } else {
            editMode();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setTitle(String title) {
        if (mMustFill && !mIsShowMode) {
            // Existing asterisks are stripped before one is prefixed, so reapplying through
            // refreshTitle on "*Name" yields "*Name" rather than "**Name"; the span colours only
            // index 0, the asterisk, red.
            SpannableString spanString = new SpannableString("*" + title.replace("*", ""));
            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
            spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTitleView.setText(spanString);
        } else {
            // Required fields in show mode also land here, so their asterisk disappears while
            // displayed.
            String newTitle = title.replace("*", "");
            mTitleView.setText(newTitle);
        }
    }

    private void refreshTitle() {
        // Reads the displayed text instead of mTitle, so a title passed to setTitle survives mode
        // switches; setTitle never writes mTitle.
        setTitle(mTitleView.getText().toString());
    }

    public void setMustFill(boolean mustFill) {
        this.mMustFill = mustFill;
        // Uses the stored mTitle rather than the shown text.
        setTitle(mTitle);
    }

    public boolean isMustFill() {
        return mMustFill;
    }

    public void setContent(String content) {
        mEditText.setText(content);
    }

    public void setUnit(String unit) {
        if (TextUtils.isEmpty(unit)) {
            mUnitText.setVisibility(GONE);
        } else {
            mUnitText.setText(unit);
            mUnitText.setVisibility(VISIBLE);
        }
    }

    public String getContent() {
        return mEditText.getText().toString();
    }

    @Override
    public void showMode() {
        // Only the cursor is hidden here; input is actually blocked by dispatchTouchEvent checking
        // mIsShowMode.
        mEditText.setCursorVisible(false);
        mIsShowMode = true;
        changeHint();
        refreshTitle();
    }

    public void setCanEdit(boolean canEdit) {
        mCanEdit = canEdit;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true without calling super swallows every touch, so the EditText gets no taps
        // or focus from touch while shown or when editing is disabled.
        if (mIsShowMode || !mCanEdit) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void editMode() {
        mEditText.setCursorVisible(true);
        mIsShowMode = false;
        changeHint();
        refreshTitle();
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void changeHint() {
        // The separate hint view is hidden in both branches; only the EditText's own hint changes,
        // and it is shown only in edit mode with empty text.
        if (mIsShowMode || !TextUtils.isEmpty(mEditText.getText())) {
            mHintText.setVisibility(GONE);
            mEditText.setHint("");
        } else {
            mHintText.setVisibility(GONE);
            mEditText.setHint(mHint);
        }
    }

    public void setMaxLength(int maxLength) {
        // setFilters replaces the whole array, so this also removes any other filter, such as the
        // limited-text character filter.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setInputType(int inputType) {
        // Returning early on an unchanged type keeps any filters that setMaxLength installed since
        // the last call.
        if (mInputType == inputType) {
            return;
        }
        mInputType = inputType;
        initInputType();
    }

    protected void initInputType() {
        if (mInputType == INOUT_TYPE_CARD_ID) {
            // The card branch caps input at 18 characters, and the key listener then admits only
            // ASCII digits and letters.
            setMaxLength(18);
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            mEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        } else if (mInputType == INOUT_TYPE_PHONE) {
            setMaxLength(11);
            mEditText.setInputType(InputType.TYPE_CLASS_PHONE);

        } else if (mInputType == INOUT_TYPE_EMAIL) {
            mEditText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        } else if (mInputType == INOUT_TYPE_NUMBER) {
            // The number class is combined with the multi-line flag, and setSingleLine(false) lets
            // the text wrap.
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            mEditText.setSingleLine(false);

        } else if (mInputType == INOUT_TYPE_LIMIT_TEXT) {
            mEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            // Drops any input containing a match of the R.string.digits pattern
            InputFilter simpleCharFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    Pattern pattern = Pattern.compile(getContext().getString(R.string.digits));
                    Matcher matcher = pattern.matcher(source.toString());
                    // Returning an empty string discards the whole inserted chunk if any part
                    // matches, so a paste with one matching character is dropped entirely;
                    // returning null keeps the source unchanged.
                    return matcher.find() ? "" : null;
                }
            };

            mEditText.setSingleLine(false);
            // Filters run in array order, so the character filter rejects first and the
            // LengthFilter then caps the text at mMaxLength.
            mEditText.setFilters(new InputFilter[]{simpleCharFilter, new InputFilter.LengthFilter(mMaxLength)});

        } else {
            mEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            mEditText.setSingleLine(false);
        }
    }


}
