/*
 * Supplies the tabs for USSTabLayout as centered TextViews that use the parent's title size, color
 * list and current selection, and sends their clicks to the parent's shared tab listener.
 */
package com.calvora.video.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 【文字标签ViewPager指示器】
 */

public class USSPagerTabLayout extends USSTabLayout<TextView>
{

    public USSPagerTabLayout(Context context)
    {
        super(context);
    }

    public USSPagerTabLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected TextView createTab(int position, CharSequence title)
    {
        TextView tabView = new TextView(getContext());
        tabView.setText(title);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.mTitleSize);
        tabView.setTextColor(mTitleColor);
        tabView.setGravity(Gravity.CENTER);
        // Only the tab at mSelectedPosition, which is 0 after setup, starts selected and bold;
        // changeSelectTab moves both marks later.
        if (position == mSelectedPosition)
        {
            tabView.setSelected(true);
            tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else
        {
            tabView.setSelected(false);
            tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        tabView.setOnClickListener(mOnTabSelectListener);
        // The tag holds the tab index; mOnTabSelectListener casts it back to int to learn which
        // tab was clicked.
        tabView.setTag(position);
        return tabView;
    }

}
