/*
 * Turns touches on a round controller into direction codes for an OnVideoControllerListener. A tap
 * in one of four edge zones of the background image reports that zone's direction and then
 * VIDEO_CHANGE_STOP at once. A drag must start inside the center view; that view then follows the
 * finger, and the background drawable changes to match the zone under the finger. The listener
 * hears a direction when the drag first enters a zone and again each time the zone changes.
 * ACTION_UP or ACTION_CANCEL puts the center view back at its ACTION_DOWN bounds and sends STOP if
 * the drag reported anything.
 */
package com.calvora.video.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calvora.video.R;
import com.calvora.video.utils.ScreenUtils;

public class VideoControllerView extends FrameLayout {
    /**
     * Direction codes passed to OnVideoControllerListener.videoController; VIDEO_CHANGE_STOP ends
     * a gesture that reported a direction, and VIDEO_CHANGE_NO means the point is in no zone and
     * is never sent.
     */
    public static int VIDEO_CHANGE_UP = 1;
    public static int VIDEO_CHANGE_BOTTOM = 2;
    public static int VIDEO_CHANGE_LEFT = 3;
    public static int VIDEO_CHANGE_RIGHT = 4;
    public static int VIDEO_CHANGE_STOP = 5;
    public static int VIDEO_CHANGE_NO = -1;
    private static final int MAX_DISTANCE_FOR_CLICK = 50;
    private View mCenterView;
    private float mStartX;
    private float mStartY;
    /**
     * Finger position at the last moveMidCircle call, so each move shifts the center view only by
     * the change since the previous event.
     */
    private float sx;
    private float sy;
    private boolean mStartMove;
    /**
     * Center view bounds saved on ACTION_DOWN; startReturnAnimation restores them.
     */
    private int mPreT;
    private int mPreB;
    private int mPreL;
    private int mPreR;
    private ImageView mBgImageView;
    /**
     * Zone centers in this view's coordinates; they stay null until the task posted from
     * onSizeChanged runs.
     */
    private Point mPointUp;
    private Point mPointBottom;
    private Point mPointLeft;
    private Point mPointRight;
    /**
     * Radius of each zone: a point whose truncated distance to a zone center is below this value
     * counts as inside the zone.
     */
    private float mDistance = ScreenUtils.dp2px(40);
    /**
     * Last direction reported during the current drag; it is reset only by checkVideoChange, so
     * leaving a zone and coming back to the same one fires nothing.
     */
    private int mCurrentDirection = VIDEO_CHANGE_NO;
    private OnVideoControllerListener mOnVideoControllerListener;
    private boolean mIsChangeVideo = false;
    /**
     * True until the first onLayout call, the only call that lets the superclass position the
     * children.
     */
    private boolean mIsFirst = true;

    public VideoControllerView(Context context) {
        super(context);
        init();
    }

    public VideoControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VideoControllerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated views become children of this view and
        // findViewById can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.video_controller_view_layout,this,true);
        mCenterView = findViewById(R.id.video_control_center_view);
        mBgImageView = findViewById(R.id.video_control_bg);
        Rect rect = new Rect();
        mCenterView.getDrawingRect(rect);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Posted so the background's bounds are read after the layout pass that follows the size
        // change.
        post(new Runnable() {
            @Override
            public void run() {
                int top = mBgImageView.getTop();
                int left = mBgImageView.getLeft();
                int bottom = mBgImageView.getBottom();
                int middle = mBgImageView.getWidth() / 2;
                int right = mBgImageView.getRight();
                // Each zone center sits 30 px inside one edge, e.g. a background at (0,0) sized
                // 300x300 gives up (150,30), bottom (150,270), left (30,150), right (270,150).
                mPointUp = new Point(left + middle, top + 30);
                mPointBottom = new Point(left + middle, bottom - 30);
                // Left and right sit at the vertical center of the background.
                mPointLeft = new Point(left + 30, (top + bottom) / 2);
                mPointRight = new Point(right - 30, (top + bottom) / 2);
            }
        });

    }

    public void setOnVideoControlListener(OnVideoControllerListener controller){
        mOnVideoControllerListener = controller;
    }

    /**
     * Edges are inclusive; the event coordinates are local to this view, the same space as the
     * child's getLeft/getTop.
     */
    private boolean inCenterView(float x,float y){
         int top = mCenterView.getTop();
         int bottom = mCenterView.getBottom();
         int left = mCenterView.getLeft();
         int right = mCenterView.getRight();
        if(x>=left&&x<=right&&y>=top&&y<=bottom)
            return true;
        return false;
    }

    /**
     * Zones are tested in the order up, bottom, left, right, so if zones overlap the first match
     * wins.
     */
    private int getDirection(float x,float y){
        int direction = VIDEO_CHANGE_NO;
        Point point = new Point((int) x, (int) y);
        if (distance(mPointUp, point) < mDistance) {
            direction = VIDEO_CHANGE_UP;
        } else if (distance(mPointBottom, point) < mDistance) {
            direction = VIDEO_CHANGE_BOTTOM;
        } else if (distance(mPointLeft, point) < mDistance) {
            direction = VIDEO_CHANGE_LEFT;
        } else if (distance(mPointRight, point) < mDistance) {
            direction = VIDEO_CHANGE_RIGHT;
        }
        return direction;
    }

    /**
     * Uses the same zone order and radius as getDirection, so the drawable shown always matches
     * the reported direction; outside every zone it falls back to the plain background.
     */
    private int getDrawableId(float x,float y){
        Point point = new Point((int) x, (int) y);
        if (distance(mPointUp, point) < mDistance) {
            return R.drawable.video_control_up;
        } else if (distance(mPointBottom, point) < mDistance) {
            return R.drawable.video_control_bottom;

        } else if (distance(mPointLeft, point) < mDistance) {
            return R.drawable.video_control_left;
        } else if (distance(mPointRight, point) < mDistance) {
            return R.drawable.video_control_right;
        }else{
            return R.drawable.video_control_bg;
        }
    }

    /**
     * Handles a tap: a press inside a zone sends its direction and then VIDEO_CHANGE_STOP straight
     * away, without touching mIsChangeVideo.
     */
    private void changeVideo(float x,float y){
        int direction = getDirection(x,y);
        if(mOnVideoControllerListener!=null) {
            if (direction != VIDEO_CHANGE_NO) {
                Log.e("changeVideo","change");
                mOnVideoControllerListener.videoController(direction);
                mOnVideoControllerListener.videoController(VIDEO_CHANGE_STOP);
            }
        }
    }



    /**
     * The result is truncated to an int, e.g. (0,0) and (3,4) give 5, and (0,0) and (2,2) give 2
     * rather than 2.83.
     */
    private int distance(Point a, Point b) {
        return (int) Math.sqrt((a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y));
    }

    /**
     * Returns true for every event so that this view keeps receiving the MOVE, UP and CANCEL
     * events of each gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                mBgImageView.setBackgroundResource(R.drawable.video_control_bg);
                if(mStartMove){
                    startReturnAnimation();
                }
                checkVideoChange();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                if(mStartMove){
                    moveMidCircle(sx,sy,x,y);
                }else{
                    // A drag starts only if the press landed inside the center view and the finger
                    // has moved more than 20 px horizontally or more than 2 px vertically.
                    if(inCenterView(mStartX,mStartY)&&(Math.abs(x-mStartX)>20||Math.abs(y-mStartY)>2)){
                        mStartMove = true;
                        moveMidCircle(sx,sy,x,y);
                    }
                }

                if(mStartMove){
                    int drawableId = getDrawableId(x, y);
                    mBgImageView.setBackgroundDrawable(getResources().getDrawable(drawableId));
                    int direction = getDirection(x, y);
                    // Moving outside every zone sends nothing; the last direction stays in
                    // mCurrentDirection.
                    if (direction != VIDEO_CHANGE_NO) {
                        if (mOnVideoControllerListener != null) {
                            // During a drag the listener gets a direction once on entering a zone
                            // and again only when the zone changes.
                            if (mIsChangeVideo) {
                                if (direction != mCurrentDirection) {
                                    mOnVideoControllerListener.videoController(direction);
                                    mCurrentDirection = direction;
                                }
                            } else {
                                mOnVideoControllerListener.videoController(direction);
                                mCurrentDirection = direction;
                                mIsChangeVideo = true;
                            }
                        }
                    }

                }
                break;
            case MotionEvent.ACTION_DOWN:

                // sx and sy start at the press point, so the first moveMidCircle shift is measured
                // from the press.
                mStartX = event.getX();
                mStartY = event.getY();
                sx = mStartX;
                sy = mStartY;
                int drawableId = getDrawableId(mStartX, mStartY);
                mBgImageView.setBackground(getResources().getDrawable(drawableId));
                // A press that lands directly in a zone is reported here as a tap.
                changeVideo(mStartX,mStartY);
                mStartMove = false;
                // Bounds are saved before any drag moves the view, so a drag always snaps back to
                // where this gesture began.
                mPreT = mCenterView.getTop();
                mPreB = mCenterView.getBottom();
                mPreL = mCenterView.getLeft();
                mPreR = mCenterView.getRight();
                break;
            case MotionEvent.ACTION_CANCEL:
                mBgImageView.setBackgroundResource(R.drawable.video_control_bg);
                if(mStartMove){
                    startReturnAnimation();
                }
                checkVideoChange();
                break;

        }
        return true;
    }

    /**
     * Sends STOP only when a drag reported a direction, so a tap, which already sent its own STOP,
     * does not send a second one.
     */
    private void checkVideoChange(){
        mCurrentDirection = VIDEO_CHANGE_NO;
        if(mIsChangeVideo){
            mIsChangeVideo = false;
            if(mOnVideoControllerListener!=null){
                mOnVideoControllerListener.videoController(VIDEO_CHANGE_STOP);
            }
        }
    }

    /**
     * Shifts the view by the change since the last call, then stores the new point; e.g. sx=100
     * and endX=112 move the view 12 px right and set sx to 112.
     */
    private void moveMidCircle(float startX, float startY, float endX, float endY) {
        int startL = mCenterView.getLeft();
        int startR = mCenterView.getRight();
        int startT = mCenterView.getTop();
        int startB = mCenterView.getBottom();
        int dx = (int) (endX - startX);
        int dy = (int) (endY - startY);
        mCenterView.layout(startL + dx, startT + dy, startR + dx, startB + dy);
        Log.e("vidoeChange","l:"+(startL + dx)+" t:"+(startT + dy)+" r:"+(startR + dx)+" b:"+(startB + dy)+" dx:"+dx+" dy:"+dy);
        sx = endX;
        sy = endY;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if(mIsFirst)
            super.onLayout(changed, left, top, right, bottom);
        mIsFirst = false;
    }

    // Puts the center view back where it was on ACTION_DOWN.
    private void startReturnAnimation() {
        mCenterView.layout(mPreL,mPreT,mPreR,mPreB);
    }


    /**
     * Receives a direction code each time one is reported and VIDEO_CHANGE_STOP when a tap or drag
     * ends.
     */
    public interface OnVideoControllerListener{
        void videoController(int direction);
    }


}
