/*
 * Lays out adapter-created windows as one full-screen page, a 2x2 grid or a 3x3 grid, and lets the
 * user rearrange, select and page through them. The order of mChildren is the cell order:
 * getChildAt, indexOfChild and getChildCount are overridden to read it, so measuring, layout, drag
 * hit-testing and swaps all follow that list. In four and nine window modes a ViewDragHelper moves
 * a window, and on release the window snaps into the nearest cell, swapping with its occupant, or
 * animates back. A tap with no movement selects the window and reports a click. In single window
 * mode the pages sit one width apart around firstSelectedIndex, and a Scroller settles each swipe
 * on a page, which becomes the selection. setAdapter has to run before measuring or touch
 * handling, because it creates the children and the first selection.
 */
package com.calvora.video.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import com.calvora.video.ui.video.adapter.WindowGridAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 池化思想，使用ViewHolder + 扩展 OnMeasure
 * OnLayout 方法实现
 */
public class WindowGridLayout extends ViewGroup {
    /**
     * Supplies the item views and is also asked for a window's view holder when the selection
     * changes.
     */
    private Adapter mAdapter;
    private int mColumnCount;//列数
    private int mRowCount;//行数
    /**
     * Filled by onViewAdded and emptied by onViewRemoved. Swaps reorder only this list, so a list
     * index is a cell number, not the framework's own child order.
     */
    private List<View> mChildren = new ArrayList<>(9);
    /**
     * Only 1, 4 and 9 are handled. Any other value is measured like nine cells, but onLayout
     * places no children for it.
     */
    private int mWindowCount = 9; //窗口格数：1，4，9 默认9宫格
    private OnVerticalDragListener mOnVerticalDragListener;//竖向拖动
    private OnItemClickListener mOnItemClickListener;//Item点击
    private OnHorizontalScrollListener mOnHorizontalScrollListener;//水平滑动
    private OnSelectedChangedListener mOnSelectedChangedListener; //选中变化
    /**
     * Stays null until setAdapter selects child 0.
     */
    private View mSelectedChild;
    private boolean noClick;
    private boolean noDrag;
    /**
     * Holds the state of a single drag, from capture to release. The release logic reads the start
     * position and index saved at capture.
     */
    private ViewDragHelper.Callback mCallback = new ViewDragHelper.Callback() {
        private View mCapturedChild;
        private int mCapturedIndex;
        // Start position of the window at capture. A snap-back animates to it, and a swapped
        // window moves into it.
        private int mCaptureStartLeft, mCaptureStartTop;
        // Set from the vertical drag listener's last answer; when true, the release snaps back
        // instead of swapping.
        private boolean mConsumedDragEvent;
        // True from capture until the first position change, so only a press and release with no
        // movement counts as a click.
        private boolean mIsClickEvent;
        // False while a snap or swap animation runs, which blocks any new capture until it ends or
        // is cancelled.
        private boolean mCaptureEnable = true;
        // Grows by one on each capture, so the most recently dragged window is drawn above the
        // others.
        private int mTopZ = 1;

        @Override
        public boolean tryCaptureView(View child, int pointerId) { //视图是否可以接受拖动
            return mCaptureEnable;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // The helper reports IDLE after onViewReleased, so by this point the release handling
            // has already run.
            if (state == ViewDragHelper.STATE_IDLE && mIsClickEvent) {
                setSelectedChild(mCapturedChild);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mCapturedChild, mCapturedIndex);
                }
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            mIsClickEvent = false;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) { //拖动View
            mCapturedChild = capturedChild;
            mCapturedIndex = indexOfChild(mCapturedChild);
            mCaptureStartLeft = capturedChild.getLeft();
            mCaptureStartTop = capturedChild.getTop();
            mConsumedDragEvent = false;
            mIsClickEvent = true;
            mCapturedChild.setZ(mTopZ++);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) { //拖动结束
            int left = releasedChild.getLeft();
            int top = releasedChild.getTop();
            // In single window mode, or when the vertical listener claimed the gesture, the window
            // always returns to its start.
            if (mWindowCount == 1 || mConsumedDragEvent) { //如果拖动事件移动的view，就回弹到原来的位置
                resetItem(releasedChild, left, top);
            } else {
                if (mWindowCount == 4) {
                    int itemW = getWidth() / 2;
                    int itemH = getHeight() / 2;
                    // Rounds to a cell with a half-cell threshold. With width 1000, itemW is 500;
                    // a release at left 300 gives 300/500 = 0, and 300 % 500 = 300 > 250 moves it
                    // to column 1. At left 200 it stays in column 0.
                    int column = left / itemW;
                    int row = top / itemH;
                    if (left % itemW > itemW / 2) column++;
                    if (top % itemH > itemH / 2) row++;
                    // A horizontal clamp keeps left between 0 and width minus cell width, so
                    // column ends up 0 or 1. top has no lower clamp, so a far upward drag can give
                    // a negative row, which is raised to 0 here.
                    if (column < 0) column = 0;
                    if (row < 0) row = 0;
                    int targetIndex = row * 2 + column;
                    // Looked up in mChildren, so this is whichever window currently sits in that
                    // cell.
                    View target = getChildAt(targetIndex); //拿到view
                    if (mCapturedIndex == targetIndex) {
                        resetItem(releasedChild, left, top);
                    } else {
                        swipeItem(releasedChild, left, top, target, targetIndex);
                    }
                } else if (mWindowCount == 9) {
                    int itemW = getWidth() / 3;
                    int itemH = getHeight() / 3;
                    int column = left / itemW;
                    int row = top / itemH;
                    // The nine-cell threshold is a third of a cell. With width 900, itemW is 300;
                    // left 120 gives column 0, then 120 > 100 moves it to column 1.
                    if (left % itemW > itemW / 3) column++;
                    if (top % itemH > itemH / 3) row++;
                    if (column < 0) column = 0;
                    if (row < 0) row = 0;
                    int targetIndex = row * 3 + column;
                    View target = getChildAt(targetIndex); //拿到view
                    if (mCapturedIndex == targetIndex) {
                        resetItem(releasedChild, left, top);
                    } else {
                        swipeItem(releasedChild, left, top, target, targetIndex);
                    }
                }
            }
            //关闭窗口：拖动结束后
            if (mWindowCount != 1 && !mIsClickEvent && mOnVerticalDragListener != null && mWindowCount != 1) {
                mOnVerticalDragListener.onDragEnd();
            }
        }

        /* 重置Item位置 */
        private void resetItem(final View child, int curLeft, final int curTop) {
            // Runs from 0 to 1 over 200 ms and interpolates from the release point to the capture
            // start. From left 300 back to 0, v = 0.5 lays the child at 150. Children are laid out
            // directly, so a later layout pass repositions them from mChildren.
            ValueAnimator animator = ValueAnimator.ofFloat(1);
            animator.setDuration(200);
            animator.addUpdateListener(animation -> {
                float v = (float) animation.getAnimatedValue();
                int left = (int) (curLeft + (mCaptureStartLeft - curLeft) * v);
                int top = (int) (curTop + (mCaptureStartTop - curTop) * v);
                child.layout(left, top, left + child.getWidth(), top + child.getHeight());
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mCaptureEnable = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mCaptureEnable = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    mCaptureEnable = true;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.start();
        }

        /* 交换两个Item的位置 */
        private void swipeItem(View capturedChild, int curLeft, int curTop, View target, int targetIndex) {
            // Read before animating, because the target's current position is where the dragged
            // window must end up.
            int targetLeft = target.getLeft();
            int targetTop = target.getTop();
            ValueAnimator animator = ValueAnimator.ofFloat(1);
            animator.setDuration(300);
            animator.addUpdateListener(animation -> {
                float v = (float) animation.getAnimatedValue();
                int left = (int) (curLeft + (targetLeft - curLeft) * v);
                int top = (int) (curTop + (targetTop - curTop) * v);
                capturedChild.layout(left, top, left + capturedChild.getWidth(), top + capturedChild.getHeight());
                // The target moves the opposite way, into the dragged window's start position, so
                // the two trade places over 300 ms.
                int left1 = (int) (targetLeft + (mCaptureStartLeft - targetLeft) * v);
                int top1 = (int) (targetTop + (mCaptureStartTop - targetTop) * v);
                target.layout(left1, top1, left1 + target.getWidth(), top1 + target.getHeight());
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mCaptureEnable = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // mChildren is swapped only when the animation completes. A cancelled
                    // animation re-enables capture but leaves the list order unchanged.
                    Collections.swap(mChildren, targetIndex, mCapturedIndex);
                    mCaptureEnable = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    mCaptureEnable = true;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.start();
        }


        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeps the dragged window horizontally inside this view.
            if (left < 0) {
                return 0;
            }
            if (left > getWidth() - child.getWidth()) {
                return getWidth() - child.getWidth();
            }
            return left; //每次满足条件移动，改变的是child的位置
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Only the bottom is limited, so a window can be pulled up past the top; the listener
            // sees that top value on every step.
            if (top > getHeight() - child.getHeight()) {
                top = getHeight() - child.getHeight();
            }
            if (mOnVerticalDragListener != null && mWindowCount != 1) {
                // Called on each vertical step, so the listener's answer at the last step decides
                // whether the release snaps back.
                mConsumedDragEvent = mOnVerticalDragListener.onVerticalDrag(mCapturedChild, mCapturedIndex, top);
            }
            // Pins windows vertically in single window mode, though horizontal movement is still
            // clamped and passed through.
            if (mWindowCount == 1) {
                return 0;
            } else {
                return top;
            }
        }
    };
    /**
     * Created on this view, so its hit test goes through the overridden getChildAt and walks
     * mChildren.
     */
    private ViewDragHelper mDragHelper = ViewDragHelper.create(this, mCallback);
    /**
     * Animates single window paging; computeScroll applies its offsets frame by frame.
     */
    private Scroller scroller = new Scroller(getContext());
    /**
     * Holds the delayed four-window relayout; onLayout clears it before doing anything else.
     */
    private Handler mLayoutHandler = new Handler();
    /**
     * Previous touch position, used by onTouchEvent to get move deltas; onInterceptTouchEvent
     * writes it too, so the first intercepted move has a valid base.
     */
    private int mLastX = 0;
    private int mLastY = 0;
    /**
     * Written and read only by onInterceptTouchEvent to compare horizontal and vertical movement.
     */
    private int mLastXIntercept = 0;
    private int mLastYIntercept = 0;

    /**
     * The child shown at scroll 0 in single window mode; page offsets and the paging limits are
     * measured from it.
     */
    private int firstSelectedIndex;  //首次选中
    int mSelectedId = 0; //id
    /**
     * Every event passed to onTouchEvent is added, and the velocity on ACTION_UP is read from it.
     */
    private VelocityTracker velocityTracker = VelocityTracker.obtain();//跟踪手指滑动速度，用于刷新页面
    /**
     * Page offset from firstSelectedIndex; once settled, scrollX equals childIndex times the
     * width.
     */
    private int childIndex = 0;
    /**
     * Refreshed from getMeasuredWidth on every touch event before paging math uses it.
     */
    private int measuredWidth1 = getMeasuredWidth();
    /**
     * Fixed at 9 and used only as the upper bound for paging; onMeasure and onLayout declare
     * locals of the same name.
     */
    private int childCount = 9;

    public WindowGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoClick(boolean noClick) {
        this.noClick = noClick;
    }

    public void setNoDrag(boolean noDrag) {
        this.noDrag = noDrag;
    }

    /**
     * Rebuilds every window from the adapter; a null adapter throws on the next line.
     */
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        mColumnCount = mAdapter.getColumnCount();
        mRowCount = mAdapter.getRowCount();
        // removeAllViews triggers onViewRemoved for each child, and clear then empties any
        // remainder before addView refills the list in adapter order.
        removeAllViews();
        mChildren.clear();
        int count = mAdapter.getWindowCount();
        for (int i = 0; i < count; i++) {
            //对每个view做处理
            ViewHolder holder = mAdapter.createItem(this, i);
            // The first created window becomes the selection without calling the listener.
            if (i == 0) {
                mSelectedChild = holder.itemView;
                holder.itemView.setSelected(true);
            }
            addView(holder.itemView); //添加子view，onViewAdded(，view)此方法中调用
        }
    }

    /**
     * Needs setAdapter first, because mSelectedChild is dereferenced immediately. Reselecting the
     * current child does nothing.
     */
    public void setSelectedChild(View selectedChild) {
        if (mSelectedChild.equals(selectedChild)) {
            return;
        }
        mSelectedChild.setSelected(false);
        // The cast requires the adapter to return WindowGridAdapter.ViewHolder. The channel-name
        // view set here belongs to the previously selected window.
        WindowGridAdapter.ViewHolder holder = (WindowGridAdapter.ViewHolder) mAdapter.getViewHolder(mSelectedChild);
        holder.tvChannelName.setSelected(true);
        selectedChild.setSelected(true);
        if (mOnSelectedChangedListener != null) {
            // The listener gets the old and new views before the field is updated.
            mOnSelectedChangedListener.onSelectedChanged(mSelectedChild, selectedChild);
        }
        mSelectedChild = selectedChild;
    }

    public View getSelectedChild() {
        return mSelectedChild;
    }

    //选择滑动的默认index
    public void setFirstSelectedIndex(int index) {
        firstSelectedIndex = index;
    }

    //切换到单分屏时,当前屏显示的通道
    public void setScrollerReset() {
        scrollTo(0, 0);
        childIndex = 0;
       }

    public void setOnVerticalDragListener(OnVerticalDragListener onVerticalDragListener) {
        mOnVerticalDragListener = onVerticalDragListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnHorizontalScrollListener(OnHorizontalScrollListener onHorizontalScrollListener) {
        mOnHorizontalScrollListener = onHorizontalScrollListener;
    }

    public void setOnSelectedChangedListener(OnSelectedChangedListener onSelectedChangedListener) {
        mOnSelectedChangedListener = onSelectedChangedListener;
    }

    /**
     * Keeps mChildren in step with framework add and remove calls; these overrides are what make
     * the list the cell order.
     */
    @Override
    public void onViewAdded(View child) {
        mChildren.add(child);
    }

    @Override
    public void onViewRemoved(View child) {
        mChildren.remove(child);
    }

    @Override
    public View getChildAt(int index) {
        return mChildren.get(index);
    }

    @Override
    public int getChildCount() {
        return mChildren.size();
    }

    @Override
    public int indexOfChild(View child) {
        return mChildren.indexOf(child);
    }

    /**
     * super.onMeasure sizes this view first, and cell sizes are derived from that measured size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { //测量
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //计算child宽高
        int childCount = getChildCount();
        if (mWindowCount == 1) {
            for (int i = 0; i < childCount; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY)
                        , MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        } else if (mWindowCount == 4) {
            //选中的在第四个位置之后，才会把它换到第四个位置上
            mSelectedId = indexOfChild(mSelectedChild);
            if (mSelectedId > 3) {
                //交换位置
                //拿出第四个位置的左上角坐标
                int left = mChildren.get(3).getLeft();
                int top = mChildren.get(3).getTop();
                //拿出选中的左上角坐标
                int left1 = mSelectedChild.getLeft();
                int top1 = mSelectedChild.getTop();
                //换位置
                int currentLeft = left - left1 + left1;
                int currentTop = top - top1 + top1;
                mSelectedChild.layout(currentLeft, currentTop, currentLeft + mSelectedChild.getWidth(), currentTop + mSelectedChild.getHeight());
                // Reduces to left1 and top1, so the former cell-3 window moves to the selection's
                // old spot, (0,600) in that example.
                int targetLeft = left + (left1 - left);
                int targetTop = top + (top1 - top);
                mChildren.get(3).layout(targetLeft, targetTop, targetLeft + mChildren.get(3).getWidth(), targetTop + mChildren.get(3).getHeight());

                // Matches the list to the swapped positions, so the selection is now cell 3 and
                // the loops below size it as visible.
                Collections.swap(mChildren, 3, mSelectedId);

                SequenceOrderOnMeasure();

            } else {
                SequenceOrderOnMeasure();
            }
        } else {
            // Needs at least nine children in mChildren, since the loop always reads indexes 0
            // through 8.
            for (int i = 0; i < 9; i++) { //9宫格设置
                View child = getChildAt(i);
                int itemW = getMeasuredWidth() / 3;
                int itemH = getMeasuredHeight() / 3;
                child.measure(MeasureSpec.makeMeasureSpec(itemW, MeasureSpec.EXACTLY)
                        , MeasureSpec.makeMeasureSpec(itemH, MeasureSpec.EXACTLY));
            }
        }
    }

    /**
     * Cells 0 to 3 get half width and half height; cells 4 to 8 get zero size, so they take no
     * space in the 2x2 grid. Needs nine children.
     */
    private void SequenceOrderOnMeasure() {
        //前4个子view按四分屏尺寸测量
        for (int i = 0; i < 4; i++) {
            View child = getChildAt(i);
            int itemW = getMeasuredWidth() / 2;
            int itemH = getMeasuredHeight() / 2;
            child.measure(MeasureSpec.makeMeasureSpec(itemW, MeasureSpec.EXACTLY)
                    , MeasureSpec.makeMeasureSpec(itemH, MeasureSpec.EXACTLY));
        }

        //剩余的分屏，尺寸设为0
        for (int i = 4; i < 9; i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
                    , MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) { //确定子View的大小和位置
        // Happens before any branch, so switching to one or nine windows also drops a pending
        // four-window relayout.
        mLayoutHandler.removeCallbacksAndMessages(null);
        int childCount = getChildCount();
        if (mWindowCount == 1) { //点击单分屏
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                int childLeft;
                // Places pages one width apart around the first selection. With firstSelectedIndex
                // 2 and width 1080, children 0 to 3 start at -2160, -1080, 0 and 1080.
                if (i < firstSelectedIndex) { //点击选中的前面的视图
                    childLeft = -(firstSelectedIndex - i) * getMeasuredWidth();
                } else if (i == firstSelectedIndex) { //点击选中的中间的视图
                    childLeft = 0;
                } else if (i > firstSelectedIndex) { //点击选中的后面的视图
                    childLeft = (i - firstSelectedIndex) * getMeasuredWidth();
                } else {
                    childLeft = 0;
                }
                child.layout(childLeft, 0, childLeft + child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        } else if (mWindowCount == 4) {
            scrollTo(0, 0);//上次在4分屏可能是滑动到第二屏了，需要切换到第一屏
            //判断是不是选中在第四个位置之后
            mSelectedId = firstSelectedIndex;
            if (mSelectedId > 3) {
                //选中的在第四个位置之后，延迟后再布局
                final int leftF = left;
                final int topF = top;
                final int rightF = right;
                final int bottomF = bottom;
                Handler handler = mLayoutHandler;
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {

                        SequenceOrderAfterSelectOnLayout(leftF, topF, rightF, bottomF);
                        // 重置选中位置
                        mSelectedId = 3;
                    }
                };
                // Each layout pass drops any delayed relayout still pending, so only the latest
                // one runs.
                handler.postDelayed(runnable, 800);
            } else {
                //如果不是在第四个位置之后，不做任何处理，正常布局
                SequenceOrderAfterSelectOnLayout(left, top, right, bottom);

            }
        } else if (mWindowCount == 9) {
            scrollTo(0, 0);//上次在4分屏可能是滑动到第二屏了，需要切换到第一屏
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                // With a 900 by 600 view, cells are 300 by 200; child 5 is row 1, column 2, so its
                // top-left is (600,200).
                int itemW = (right - left) / 3;
                int itemH = (bottom - top) / 3;

                int row = i / 3;
                int column = i % 3;
                int childLeft = column * itemW;
                int childTop = row * itemH;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            }
        }


    }

    /**
     * Lays out the same way as the immediate four-window path; it exists so the delayed runnable
     * has a call to make.
     */
    private void SequenceOrderAfterSelectOnLayout(int left, int top, int right, int bottom) {
        SequenceOrderOnLayout(left, top, right, bottom);
    }

    /**
     * With a 1000 by 800 view, cells are 500 by 400 and child 3 lands at (500,400). Children 4 to
     * 8 sit at the origin with the zero size given in measuring.
     */
    private void SequenceOrderOnLayout(int left, int top, int right, int bottom) {
        int childCount;
        childCount = 4;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int itemW = (right - left) / 2;
            int itemH = (bottom - top) / 2;

            int row = i / 2;
            int column = i % 2;
            final int childLeft = column * itemW;
            final int childTop = row * itemH;

            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }

        for (int i = 4; i < 9; i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) { //分发事件

        // Asked on every event so no parent takes over a horizontal swipe.
        getParent().requestDisallowInterceptTouchEvent(true);//不让父事件处理
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {//监听手势滑动距离，自己处理
        velocityTracker.addMovement(event); //用于处理加速度

        int currentX = (int) event.getX();
        int currentY = (int) event.getY();

        //得到自身宽度，进行滑动判断
        measuredWidth1 = getMeasuredWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //判断是不是滑动未完成
                if (!scroller.isFinished()) {
                    //终止滑动动画
                    scroller.abortAnimation();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (mWindowCount == 1) {
                    // mLastX is the previous event's position, so this is the movement since the
                    // last event.
                    int deltaX = currentX - mLastX;
                    //移动scroll位置
                    int scrollX = deltaX;//每次移动的距离
                    // Both branches scroll against the finger: a 30 px drag to the right gives
                    // scrollBy(-30), so the content follows the finger.
                    if (scrollX > 0) {//向右滑动
                        scrollBy(-scrollX, 0);
                    } else if (scrollX < 0) {//向左移动
                        scrollBy(-scrollX, 0);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (mWindowCount == 1) {
                    int scrollX = getScrollX();  //滑动的x轴
                    //响应加速度
                    velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = velocityTracker.getXVelocity();
                    // Velocity is in pixels per second after computeCurrentVelocity(1000). A fling
                    // to the right is positive and goes back one page, a fling to the left goes
                    // forward one.
                    if (Math.abs(xVelocity) > 200) {
                        //需要左右移动
                        childIndex = xVelocity > 0 ? childIndex - 1 : childIndex + 1;
                    } else {
                        // Without a fling, it rounds to the nearest page for non-negative scroll.
                        // With a width of 1080 and scrollX 600, (540+600)/1080 gives 1. Negative
                        // scroll rounds to the nearest page as well.
                        childIndex = scrollX >= 0 ? (measuredWidth1 / 2 + scrollX) / measuredWidth1 : (scrollX - measuredWidth1 / 2) / measuredWidth1;
                    }
                    // Keeps childId inside 0..8. With firstSelectedIndex 2, childIndex is clamped
                    // to -2..6.
                    childIndex = Math.max(-(firstSelectedIndex), Math.min(childIndex, childCount - (firstSelectedIndex) - 1));

                    //计算这次滑动的距离dx
                    int dx = childIndex * measuredWidth1 - scrollX;
                    //执行滑动操作
                    scroller.startScroll(getScrollX(), 0, dx, 0, 500);
                    invalidate(); //对用户进行滑动
                    //在滑动结束后，对正中间就是选择的
                    int childId = childIndex + firstSelectedIndex;
                    // Selection changes at release, before the settle animation finishes.
                    setSelectedChild(mChildren.get(childId));

                    if (mOnHorizontalScrollListener != null) {
                        mOnHorizontalScrollListener.onScroll(childId);
                    }
                }

                break;

            default:
                break;
        }
        mLastX = currentX;
        mLastY = currentY;
        // With noClick set, the drag helper gets nothing. With only noDrag set, it misses moves
        // but still sees down and up, so taps still select through capture and release.
        if (noDrag && !noClick) {
            if (event.getAction() != MotionEvent.ACTION_MOVE) {
                mDragHelper.processTouchEvent(event);
            }
        } else if (!noDrag && !noClick) {
            mDragHelper.processTouchEvent(event);
        }
        // Claims every event so that MOVE and UP keep arriving after DOWN.
        return true;
    }

    @Override
    public void computeScroll() {
        // Keeps scrolling each frame until the Scroller finishes its startScroll run.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {//是否拦截，判断事件分发，父类来处理
        int currentX = (int) event.getX();
        int currentY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //判断用户是否在滑动过程中进行了新的操作
                if (!scroller.isFinished()) {
                    //终止滑动动画
                    scroller.abortAnimation();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                int deltaX = currentX - mLastXIntercept;
                int deltaY = currentY - mLastYIntercept;
                // Takes the gesture away from children once a move is more horizontal than
                // vertical; later events then go to onTouchEvent.
                if (Math.abs(deltaX) > Math.abs(deltaY)) { //左右移动，进行拦截
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        mLastX = currentX;  //用于下一次计算
        mLastY = currentY;
        mLastXIntercept = currentX;
        mLastYIntercept = currentY;
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Cancels any drag in progress, since the layout may change after a configuration change.
        if (!noDrag) {
            mDragHelper.abort();
        }
    }

    //窗口个数
    public int getWindowCount() {
        return mWindowCount;
    }

    /**
     * Only stores the value; it takes effect at the next measure and layout pass.
     */
    public void setWindowCount(int windowCount) {
        mWindowCount = windowCount;
    }

    /**
     * Returns the live list, so changing it changes cell order directly.
     */
    public List<View> getChildrenList() {
        return mChildren;
    }

    /**
     * Wraps an item view; the adapter creates one per window.
     */
    public static class ViewHolder {
        protected View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getItemView() {
            return itemView;
        }
    }

    /**
     * createItem is called once per window in setAdapter, and getViewHolder maps a child view back
     * to its holder.
     */
    public interface Adapter<T extends ViewHolder> {
        T createItem(ViewGroup parent, int position);

        int getColumnCount();

        int getRowCount();

        int getWindowCount();

        T getViewHolder(View child);
    }

    /**
     * Returning true from onVerticalDrag makes the release snap back; offset is the clamped top of
     * the window.
     */
    public interface OnVerticalDragListener {
        boolean onVerticalDrag(View child, int position, int offset);

        void onDragEnd();
    }

    /**
     * position is the window's index in mChildren at capture.
     */
    public interface OnItemClickListener {
        void onItemClick(View child, int position);
    }

    /**
     * position is the list index of the page the swipe settles on.
     */
    public interface OnHorizontalScrollListener {
        void onScroll(int position);
    }

    /**
     * Called before the selection field changes, with the old view first.
     */
    public interface OnSelectedChangedListener {
        void onSelectedChanged(View lastSelected, View currentSelected);
    }
}
