/*
 * Shows a list of strings as a vertical wheel, mShownItem rows tall, with two divider lines
 * marking the middle row. A LinearSnapHelper snaps scrolling to a row. When scrolling stops, the
 * selection moves to the last visible position. Tapping a row selects it and scrolls to it. Each
 * change of selection makes the adapter rebind the old and new rows, so their selected state and
 * text color update, and then notifies OnItemSelectedListener.
 */
package com.calvora.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calvora.video.R;
import com.calvora.video.utils.ScreenUtils;

import java.util.List;

public class WheelView extends RecyclerView {
    private List<String> mOptionList;
    private OptionListAdapter mAdapter;
    /**
     * Number of rows the view's height is fixed to; with 5 rows, two show above the middle row and
     * two below.
     */
    private int mShownItem = 5;
    private int mItemHeight = ScreenUtils.dp2px(40);
    private int mSelectedPosition;
    private OnItemSelectedListener mOnItemSelectedListener;
    private Paint mPaint;
    private LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setLayoutManager(mLayoutManager);


        // Snaps each fling or drag so that a row ends up centered.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(this);
        setClipToPadding(false);
        // Padding of itemHeight * (5 / 2) = 2 rows top and bottom lets the first and last rows
        // scroll to the middle; setClipToPadding(false) keeps rows drawn inside that padding.
        int padding = mItemHeight * (mShownItem / 2);
        setPadding(0, padding, 0, padding);

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The selection comes from the last visible position.
                    int lastItem = mLayoutManager.findLastVisibleItemPosition();
                    changeSelectedPosition(false, lastItem);
                }
            }
        });

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.divider));

    }

    /**
     * Builds a new adapter each time; mSelectedPosition is kept, not reset.
     */
    public void setOptionList(List<String> optionList) {
        mOptionList = optionList;
        mAdapter = new OptionListAdapter();
        setAdapter(mAdapter);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Height is forced to mItemHeight * mShownItem whatever the parent asks; the width spec is
        // passed through.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(mItemHeight * mShownItem, MeasureSpec.EXACTLY));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mAdapter == null) {
            return;
        }
        // Lines sit half a row above and below the center; e.g. 120 px rows give a 600 px height
        // and lines at y=240 and y=360.
        int width = getWidth();
        int itemHeight = mItemHeight;
        int halfItemHeight = itemHeight / 2;
        int halfHeight = getHeight() / 2;
        canvas.drawLine(0, halfHeight - halfItemHeight, width, halfHeight - halfItemHeight, mPaint);
        canvas.drawLine(0, halfHeight + halfItemHeight, width, halfHeight + halfItemHeight, mPaint);
    }

    public class OptionListAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView itemView = new TextView(parent.getContext());
            itemView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));

            itemView.setGravity(Gravity.CENTER);
            itemView.setTextColor(getResources().getColorStateList(R.color.sl_text_option));

            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The tag carries the position to ViewHolder.onClick.
            holder.itemView.setTag(position);
            if (!TextUtils.isEmpty(mOptionList.get(position))) {
                holder.tvOption.setText(mOptionList.get(position));
            }
            // Selected state drives the sl_text_option color list, so the chosen row is drawn
            // differently.
            holder.itemView.setSelected(position == mSelectedPosition);
        }

        @Override
        public int getItemCount() {
            return mOptionList == null ? 0 : mOptionList.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOption;

        ViewHolder(View itemView) {
            super(itemView);
            tvOption = (TextView) itemView;
            itemView.setOnClickListener(this::onClick);
        }

        public void onClick(View view) {
            // Tapping a row selects it and scrolls to it.
            changeSelectedPosition(true, (Integer) view.getTag());
        }
    }

    /**
     * A position equal to the current one returns at once, with no rebind and no callback; since
     * the selection starts at 0, selecting 0 first fires nothing.
     */
    private void changeSelectedPosition(boolean smoothScroll, int position) {
        int oldSelected = mSelectedPosition;
        if (oldSelected == position) {
            return;
        }
        mSelectedPosition = position;
        if (smoothScroll) {
            scrollToPosition(position);
        }
        // Both rows are rebound so that the old row clears its selected state and the new row sets
        // it.
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(oldSelected);
            mAdapter.notifyItemChanged(position);
        }
        if (mOnItemSelectedListener != null && mOptionList != null) {
            // Assumes mOptionList holds this position.
            mOnItemSelectedListener.onItemSelected(position, mOptionList.get(position));
        }
    }

    /**
     * Sets the selection and scrolls to it, firing the listener if the position changes.
     */
    public void setSelectedPosition(int position) {
        changeSelectedPosition(true, position);
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position, String option);
    }
}
