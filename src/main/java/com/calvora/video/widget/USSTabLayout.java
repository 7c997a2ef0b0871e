/*
 * Lays out tabs as equal-weight children of a horizontal LinearLayout, keeps them in step with a
 * ViewPager, and draws an indicator line under the current tab plus optional dividers between
 * tabs. setupWithViewPager must be called first: it registers the page listener and builds one tab
 * per adapter page through the subclass's createTab. Page scrolls move mIndicatorOffsetX and
 * redraw; page selection and tab clicks both go through changeSelectTab, which moves the selected
 * state and bold typeface. mTabWidth comes from the current width divided by the tab count and is
 * recomputed when the size changes.
 */
package com.calvora.video.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvora.video.R;
import com.calvora.video.utils.ScreenUtils;

import java.util.ArrayList;

/**
 * 【带底部指示条的TabLayout】
 */

public abstract class USSTabLayout<T extends TextView> extends LinearLayout
{
    // 高度
    protected int mTabHeight;
    // 标签宽度
    protected int mTabWidth;
    // 是否绘制分隔线
    private boolean mDividerEnable;
    // 分隔线画笔
    protected Paint mDividerPaint;
    // 数据项总数
    protected int mTabCount;
    // 指示器画笔
    protected Paint mIndicatorPaint;
    // 指示器宽度和高度
    protected int mIndicatorWidth, mIndicatorHeight;
    // 指示器相对于底部的偏移
    protected int mIndicatorOffsetY = ScreenUtils.dp2px(4);
    // 指示器当前x位置
    protected float mIndicatorOffsetX;
    // 即将联动的ViewPager
    private ViewPager mViewPager;
    // 当前选择项
    protected int mSelectedPosition;
    // 标签集合
    private ArrayList<T> mTabViews;

    /**
     * The tab that was last made bold; changeSelectTab sets it back to normal, then makes it equal
     * to the new selection.
     */
    private int lastPosition;

    protected float mTitleSize;

    protected ColorStateList mTitleColor;
    /**
     * Shared by all tabs: zero width with weight 1, so with weightSum equal to the tab count each
     * tab gets width divided by count.
     */
    private LayoutParams mParams;

    public USSTabLayout(Context context)
    {
        this(context, null);
    }

    public USSTabLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabLayout);
        // The dimension is read in pixels and converted back to dip, since createTab applies
        // mTitleSize as dip; the default is 16dip.
        float density = context.getResources().getDisplayMetrics().density;
        mTitleSize = typedArray.getDimension(R.styleable.TabLayout_tab_title_size, 16 * density) / density;
        mTitleColor = typedArray.getColorStateList(R.styleable.TabLayout_tab_title_color);
        mDividerEnable = typedArray.getBoolean(R.styleable.TabLayout_draw_divider_enable, false);
        if (mTitleColor == null)
        {
            mTitleColor = AppCompatResources.getColorStateList(context, R.color.tab_layout_title);
        }
        // The indicator takes the title color of the selected state, or black when the list has no
        // selected entry.
        int indicatorColor = mTitleColor.getColorForState(SELECTED_STATE_SET, Color.BLACK);

        mIndicatorWidth = typedArray.getDimensionPixelSize(R.styleable.TabLayout_indicator_width, ScreenUtils.dp2px(64));
        mIndicatorHeight = typedArray.getDimensionPixelOffset(R.styleable.TabLayout_indicator_height, ScreenUtils.dp2px(2));
        typedArray.recycle();
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mTabHeight = getResources().getDimensionPixelOffset(R.dimen.pager_tab_height);
        mParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        mParams.weight = 1;
        mIndicatorPaint = new Paint();
        mIndicatorPaint.setAntiAlias(true);
        mIndicatorPaint.setStrokeWidth(mIndicatorHeight);
        mIndicatorPaint.setColor(indicatorColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Height is always mTabHeight, whatever the layout params ask for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mTabHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // With zero or one tab neither the dividers nor the indicator are drawn.
        if (mTabCount <= 1) return;
        int itemWidth = getWidth() / mTabCount;
        int height = getHeight();
        int dividerVerticalMargin = ScreenUtils.dp2px(15);
        // Dividers are 15dp tall and centered vertically; a 120px layout with a 45px margin gives
        // top 37 and bottom 82.
        int top = (height - dividerVerticalMargin) / 2;
        int bottom = top + dividerVerticalMargin;
        if (mDividerEnable)
        {
            for (int i = 1; i < mTabCount; i++)
            {
                // Each divider sits at a tab boundary shifted left by mTabCount/2 in integer
                // pixels; at 900px wide with 3 tabs, the first is at 300 - 1 = 299.
                float x = itemWidth * i - mTabCount / 2;
                canvas.drawLine(x, top, x, bottom, mDividerPaint);
            }
        }
        // The line is stroked mIndicatorHeight thick around y, so it sits mIndicatorOffsetY plus
        // one indicator height above the bottom.
        int y = height - mIndicatorHeight - mIndicatorOffsetY;
        canvas.drawLine(mIndicatorOffsetX, y, mIndicatorOffsetX + mIndicatorWidth, y, mIndicatorPaint);
    }

    /**
     * 设置要联动的ViewPager
     */
    public void setupWithViewPager(ViewPager viewPager)
    {
        // setup runs only from here, so the tabs reflect the adapter and its page count at the
        // time of this call.
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        setup();
    }

    private void setup()
    {
        // Clears old tabs so a repeated setup does not stack a second set.
        removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null)
        {
            // Without an adapter, selection is -1 and the count is 0, so onDraw draws nothing.
            mSelectedPosition = -1;
            mTabCount = 0;
            return;
        }
        mTabCount = adapter.getCount();
        if (mTabCount == 0)
        {
            mSelectedPosition = -1;
            return;
        }
        // 设置分数
        setWeightSum(mTabCount);
        // The divider paint is created once here, even when dividers are off.
        initDividerPaint();
        mSelectedPosition = 0;
        lastPosition = mSelectedPosition;
        // Before layout getWidth is 0, giving a tab width of 0; onSizeChanged recomputes it once
        // the real width is known.
        mTabWidth = getWidth() / mTabCount;
        // On a fresh layout, where mIndicatorOffsetX is still 0, this centers the indicator on tab
        // 0; with 300px tabs and a 192px indicator it gives 150 - 96 = 54.
        mIndicatorOffsetX = mTabWidth * (mSelectedPosition + 0.5f + mIndicatorOffsetX) - mIndicatorWidth / 2;
        mTabViews = new ArrayList<>(mTabCount);
        for (int i = 0; i < mTabCount; i++)
        {
            CharSequence title = adapter.getPageTitle(i);
            T tabTextView = createTab(i, title);
            addView(tabTextView, mParams);
            mTabViews.add(tabTextView);
        }
    }

    /**
     * mOnTabSelectListener reads the position from the view's tag, so tabs that use that listener
     * need an Integer tag equal to their index.
     */
    protected abstract T createTab(int position, CharSequence title);

    private void initDividerPaint()
    {
        if (mDividerPaint != null) return;
        mDividerPaint = new Paint();
        mDividerPaint.setAntiAlias(true);
        mDividerPaint.setColor(0xFF999999);
        mDividerPaint.setStrokeWidth(ScreenUtils.dp2px(1));
    }

    /**
     * Needs setupWithViewPager first, since it uses mViewPager; setCurrentItem then fires
     * onPageSelected, which repeats changeSelectTab with the same position.
     */
    public void setSelectedPosition(int position)
    {
        changeSelectTab(position);
        invalidate();
        mViewPager.setCurrentItem(position);
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
            // The indicator follows the swipe; with 300px tabs, a 192px indicator, position 0 and
            // offset 0.5 it sits at 300 * 1.0 - 96 = 204.
            mIndicatorOffsetX = mTabWidth * (position + 0.5f + positionOffset) - mIndicatorWidth / 2;
            invalidate();
        }

        @Override
        public void onPageSelected(int position)
        {
            changeSelectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {

        }
    };

    /**
     * Clicking the tab that is already selected does nothing; any other tab goes through
     * setSelectedPosition so the tabs and pager move together.
     */
    protected View.OnClickListener mOnTabSelectListener = view -> {
        int position = (int) view.getTag();
        if (position != mSelectedPosition)
        {
            setSelectedPosition(position);
        }
    };

    /**
     * Returns null before setup; a position outside the list throws from ArrayList.get.
     */
    public T getTabView(int position)
    {
        if (mTabViews == null) return null;
        return mTabViews.get(position);
    }

    /**
     * Relies on child index matching tab index, as setup adds them in order, and needs a valid
     * position with at least one tab built; a selection of -1 or an out-of-range index yields no
     * child here.
     */
    protected void changeSelectTab(int position)
    {
        // 取消选择旧项，再选择新项
        getChildAt(mSelectedPosition).setSelected(false);
        getChildAt(position).setSelected(true);
        getTabView(lastPosition).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        getTabView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mSelectedPosition = position;
        lastPosition = mSelectedPosition;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero tab count gives 0 instead of dividing by zero.
        mTabWidth = mTabCount < 1 ? 0 : w / mTabCount;
    }

}
