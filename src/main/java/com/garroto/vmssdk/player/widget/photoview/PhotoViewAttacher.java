/*
 * Wraps a TextureView with one Matrix that every gesture post-multiplies, then pushes to the view
 * through apply(). apply() shifts the matrix so the picture never leaves a gap at an edge. Scaling
 * is clamped so the total scale stays between 1 and mMaxScale. Taps are mapped through the same
 * display rect to fractions of the picture.
 */
package com.garroto.vmssdk.player.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;
import android.view.View;

/**
 * 画面缩放: pinch zooms the video picture of a TextureView between 1x and the maximum scale, a
 * drag moves the zoomed picture (it always covers the view), and a tap reports where on the
 * picture it hit, as fractions of its width and height.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnMatrixChangedListener {
        void onMatrixChanged(RectF rect);
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private final TextureView mView;
    /**
     * The only transform state: identity shows the picture at the view's own bounds, and update()
     * returns it there.
     */
    private final Matrix mMatrix = new Matrix();
    /**
     * Scratch buffer reused by every scale event to read the current scale without allocating.
     */
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private float mMaxScale = 3.0f;
    private OnMatrixChangedListener mMatrixChangeListener;
    private OnPhotoTapListener mPhotoTapListener;

    public PhotoViewAttacher(TextureView view) {
        mView = view;
        mScaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mMatrix.getValues(mValues);
                float scale = mValues[Matrix.MSCALE_X];
                // Example: scale 2.5, max 3, pinch factor 1.5 gives min(1.5, 1.2) = 1.2 and then
                // max(0.4, 1.2) = 1.2, so the new scale is exactly 3. Zooming out from 1.2 by 0.5
                // is raised to 1/1.2, landing on 1. Only MSCALE_X is read because x and y are
                // always scaled by the same factor.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), mMaxScale / scale));
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are previous minus current position, so they are negated to
                // move the picture with the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (mPhotoTapListener != null && rect.contains(e.getX(), e.getY())) {
                    // Example: view 1000 wide at scale 2, shifted so left is -500 and width 2000;
                    // a tap at x 500 gives (500 + 500) / 2000 = 0.5, the picture's middle.
                    mPhotoTapListener.onPhotoTap(mView, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                }
                return true;
            }
        });
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Both detectors see every event, and returning true keeps the rest of the gesture's MOVE
        // and UP events coming to this listener.
        return true;
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        mMatrixChangeListener = listener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setMaximumScale(float maximumScale) {
        mMaxScale = maximumScale;
    }

    /**
     * The picture changed size: show it whole again.
     */
    public void update() {
        mMatrix.reset();
        apply();
    }

    public void cleanup() {
        mView.setOnTouchListener(null);
        mMatrixChangeListener = null;
        mPhotoTapListener = null;
    }

    private RectF getDisplayRect() {
        // The view bounds mapped through the matrix equal the picture's on-screen rect, because at
        // identity the picture fills the view.
        RectF rect = new RectF(0, 0, mView.getWidth(), mView.getHeight());
        mMatrix.mapRect(rect);
        return rect;
    }

    private void apply() {
        RectF rect = getDisplayRect();
        // Example: view width 1000, scale 2, left 100 gives dx -100. Left -1100 gives right 900,
        // so dx is 1000 - 900 = 100. Since scale is at least 1, the rect is never narrower than
        // the view.
        float dx = rect.left > 0 ? -rect.left : Math.max(0, mView.getWidth() - rect.right);
        float dy = rect.top > 0 ? -rect.top : Math.max(0, mView.getHeight() - rect.bottom);
        mMatrix.postTranslate(dx, dy);
        mView.setTransform(mMatrix);
        if (mMatrixChangeListener != null) {
            // The rect is recomputed so the listener sees the position after the edge correction.
            mMatrixChangeListener.onMatrixChanged(getDisplayRect());
        }
    }
}
