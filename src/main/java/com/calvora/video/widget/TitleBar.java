/*
 * Builds a top bar from XML attributes: a left navigation TextView, a centered title and a right
 * menu TextView, each added only when its attributes give it content, plus an optional divider
 * drawn along the bottom edge. init reads every attribute into fields first and then calls the
 * init*View helpers, which read those fields, so a field must be set before its helper runs. The
 * public setters keep the same order: they store the value, then either build the missing child on
 * first use or update the existing one. Navigation clicks go to a registered listener, or else to
 * the hosting Activity's back action.
 */
package com.calvora.video.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calvora.video.R;
import com.calvora.video.utils.ScreenUtils;

/**
 * 顶部标题栏
 */

public class TitleBar extends FrameLayout
{
    /**
     * mDivider is loaded only when this is true, and onDraw touches mDivider only under the same
     * flag, so the two must stay in step.
     */
    private boolean mDividerEnable;
    /**
     * Stays null until initNavView runs; showNavView and the setters check for null before using
     * it.
     */
    TextView mNavView;

    protected String mTitle;
    protected Drawable mNavIcon;
    protected Drawable mMenuIcon;

    protected int mTitleColor;
    private Drawable mDivider;

    /**
     * Read at click time, so they can be set before or after the views exist; with no nav listener
     * the back fallback runs, with no right listener a menu click does nothing.
     */
    private OnClickListener mOnNavViewClickListener, mOnRightViewClickListener;
    TextView mTitleView, mMenuView;

    private String mMenuTitle;

    private String mNavTitle;

    private int mNavTitleColor;

    private int mMenuTitleColor;

    public TitleBar(Context context)
    {
        super(context);
        init(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs)
    {
        // The code-only constructor passes null attrs, so every getter below returns its default:
        // navigation on with the default arrow, divider on, no title and no menu.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        boolean isBack = typedArray.getBoolean(R.styleable.TitleBar_nav_enable, true);
        mNavIcon = typedArray.getDrawable(R.styleable.TitleBar_nav_icon);
        mNavTitle = typedArray.getString(R.styleable.TitleBar_nav_title);
        mMenuTitle = typedArray.getString(R.styleable.TitleBar_menu_title);
        mMenuIcon = typedArray.getDrawable(R.styleable.TitleBar_menu_icon);
        mNavTitleColor = typedArray.getColor(R.styleable.TitleBar_nav_title_color, getResources().getColor(R.color.text_secondary));
        mMenuTitleColor = typedArray.getColor(R.styleable.TitleBar_menu_title_color, getResources().getColor(R.color.text_secondary));
        mTitle = typedArray.getString(R.styleable.TitleBar_title);
        mTitleColor = typedArray.getColor(R.styleable.TitleBar_title_color, getResources().getColor(R.color.text_primary));
        mDividerEnable = typedArray.getBoolean(R.styleable.TitleBar_divider_enable, true);
        typedArray.recycle();

        // 如果需要返回图标但是未指定，则使用默认图标
        if (isBack && mNavIcon == null)
        {
            mNavIcon = getResources().getDrawable(R.drawable.ic_arrow_left_gray_20dp);
        }

        // The nav view appears whenever an icon exists, from XML or the default; with nav_enable
        // false and no nav_icon, a nav_title alone does not create it.
        if (mNavIcon != null)
        {
            initNavView(context);
        }

        // Either an icon or a text is enough to build the menu view.
        if (mMenuIcon != null || mMenuTitle != null)
        {
            initMenuView(context);
        }

        if (mTitle != null)
        {
            initTitleView(context);
        }

        if (mDividerEnable)
        {
            mDivider = getResources().getDrawable(R.drawable.divider);
            // A FrameLayout skips onDraw unless this flag is cleared, and the divider is painted
            // in onDraw.
            setWillNotDraw(false);
        }
    }

    /**
     * Uses mNavIcon, mNavTitleColor and mNavTitle as they are now, so callers set those fields
     * first; the view fills the bar height at the start edge with 10dp side padding.
     */
    private void initNavView(Context context)
    {
        mNavView = new TextView(context);
        mNavView.setGravity(Gravity.CENTER);
        mNavView.setTextColor(mNavTitleColor);
        mNavView.setCompoundDrawablesWithIntrinsicBounds(mNavIcon, null, null, null);
        // With no listener, only a context that is an Activity gets onBackPressed; any other
        // context makes the click do nothing.
        mNavView.setOnClickListener(view -> {
            if (mOnNavViewClickListener != null)
            {
                mOnNavViewClickListener.onClick(view);
            } else
            {
                // 只有兼容Activity
                if (view.getContext() instanceof Activity)
                {
                    ((Activity) view.getContext()).onBackPressed();
                }
            }
        });
        if (mNavTitle != null)
            mNavView.setText(mNavTitle);
        Drawable selector = createSelectableBackground();
        if (selector != null) mNavView.setBackground(selector);
        // Full height makes the touch area and ripple cover the whole bar, not just the icon.
        LayoutParams paramsBack = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        int padding = ScreenUtils.dp2px(10);
        mNavView.setPadding(padding, 0, padding, 0);
        addView(mNavView, paramsBack);
    }

    private void initTitleView(Context context)
    {
        mTitleView = new TextView(context);
        mTitleView.setTextColor(mTitleColor);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setText(mTitle);
        mTitleView.setMaxLines(1);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Margins of one bar height on each side keep the centered title out of a bar-height-wide
        // strip at each end.
        int leftRightMargin = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        params.leftMargin = params.rightMargin = leftRightMargin;
        params.gravity = Gravity.CENTER;
        addView(mTitleView, params);
    }

    private void initMenuView(Context context)
    {
        mMenuView = new TextView(context);
        mMenuView.setGravity(Gravity.CENTER);
        mMenuView.setTextColor(mMenuTitleColor);
        // The icon goes on the end side of any menu text, the reverse of the nav view.
        mMenuView.setCompoundDrawablesWithIntrinsicBounds(null, null, mMenuIcon, null);
        mMenuView.setOnClickListener(view -> {
            if (mOnRightViewClickListener != null) mOnRightViewClickListener.onClick(view);
        });
        if (mMenuView != null)
        {
            mMenuView.setText(mMenuTitle);
        }
        Drawable selector = createSelectableBackground();
        if (selector != null) mMenuView.setBackground(selector);
        // Gravity.END pins the menu to the right edge, or the left in right-to-left layouts.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END);
        int padding = ScreenUtils.dp2px(10);
        mMenuView.setPadding(padding, 0, padding, 0);
        addView(mMenuView, params);
    }

    /**
     * Subclasses may override this; both callers skip setBackground when it returns null, leaving
     * the default background.
     */
    protected Drawable createSelectableBackground()
    {
        return getResources().getDrawable(R.drawable.ripple_bg);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Any height that is not EXACTLY (wrap_content or unspecified) becomes title_bar_height,
        // and the final spec is EXACTLY so MATCH_PARENT children get that height.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mode != MeasureSpec.EXACTLY)
        {
            height = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (mDividerEnable)
        {
            // The divider spans the full width, flush with the bottom; with a 144px bar and a 2px
            // intrinsic height it covers y 142 to 144.
            mDivider.setBounds(0, getHeight() - mDivider.getIntrinsicHeight(), getWidth(), getHeight());
            mDivider.draw(canvas);
        }
    }

    /**
     * The field is assigned before initNavView because that helper reads mNavIcon when it builds
     * the view.
     */
    public void setNavIcon(int icon)
    {
        mNavIcon = getResources().getDrawable(icon);
        if (mNavView == null)
        {
            initNavView(getContext());
        } else
        {
            mNavView.setCompoundDrawablesWithIntrinsicBounds(mNavIcon, null, null, null);
        }
    }

    public void setTitle(int titleRes)
    {
        setTitle(getResources().getString(titleRes));
    }

    /**
     * The first call builds the title view, which reads mTitle; later calls only change the text.
     */
    public void setTitle(String title)
    {
        mTitle = title;
        if (mTitleView == null)
        {
            initTitleView(getContext());
        } else
        {
            mTitleView.setText(title);
        }
    }

    /**
     * The first call builds the menu view; later calls only swap its icon.
     */
    public void setMenuIcon(int icon)
    {
        mMenuIcon = getResources().getDrawable(icon);
        if (mMenuView == null)
        {
            initMenuView(getContext());
        } else
        {
            mMenuView.setCompoundDrawablesWithIntrinsicBounds(null, null, mMenuIcon, null);
        }
    }

    /**
     * Stored first because initMenuView reads mMenuTitle on first creation.
     */
    public void setMenuTitle(String menuTitle)
    {
        mMenuTitle = menuTitle;
        if (mMenuView == null)
        {
            initMenuView(getContext());
        } else
        {
            mMenuView.setText(mMenuTitle);
        }
    }

    /**
     * If no nav view exists yet it is built from the current mNavIcon, which may be null, giving a
     * nav view with text only.
     */
    public void setNavTitle(String navTitle)
    {
        mNavTitle = navTitle;
        if (mNavView == null)
        {
            initNavView(getContext());
        } else
        {
            mNavView.setText(mNavTitle);
        }
    }

    /**
     * Does nothing when the nav view was never built; GONE stops both drawing and clicks.
     */
    public void showNavView(boolean show)
    {
        if (mNavView == null) return;
        if (show)
        {
            mNavView.setVisibility(VISIBLE);
        } else
        {
            mNavView.setVisibility(GONE);
        }
    }

    /**
     * Does nothing when the menu view was never built.
     */
    public void showMenuView(boolean show)
    {
        if (mMenuView == null) return;
        if (show)
        {
            mMenuView.setVisibility(VISIBLE);
        } else
        {
            mMenuView.setVisibility(GONE);
        }
    }

    /**
     * A non-null listener replaces the Activity back fallback; passing null brings the fallback
     * back.
     */
    public void setOnNavViewClickListener(OnClickListener listener)
    {
        mOnNavViewClickListener = listener;
    }

    /**
     * Handles clicks on the right-hand menu view.
     */
    public void setOnRightViewClickListener(OnClickListener listener)
    {
        mOnRightViewClickListener = listener;
    }
}
