// Stand-in for the PhotoView library (com.github.chrisbanes.photoview), which no registry serves here.
// An ImageView that fits its image to the view and zooms it through the image matrix: a pinch scales
// the image around the fingers' focus (between 1x and 3x) and tells the OnScaleChangedListener;
// setScale zooms around the view's centre without telling it. While zoomed in, the parent may not take
// over the touches unless setAllowParentInterceptOnEdge(true) allows it.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private OnScaleChangedListener scaleChangeListener;
    private boolean allowParentInterceptOnEdge = true;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = getScale() * factor;
                if (target < MIN_SCALE || target > MAX_SCALE) {
                    factor = Math.max(MIN_SCALE, Math.min(MAX_SCALE, target)) / getScale();
                }
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                if (scaleChangeListener != null) {
                    scaleChangeListener.onScaleChange(factor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
        });
        updateBaseMatrix();
    }

    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void setScale(float scale) {
        suppMatrix.setScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        applyMatrix();
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        scaleChangeListener = listener;
    }

    public void setAllowParentInterceptOnEdge(boolean allow) {
        allowParentInterceptOnEdge = allow;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    /**
     * Only pinches are handled here. Unlike the library's PhotoView, a one-finger drag does not
     * pan the zoomed image, and a double tap does not zoom.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        boolean zoomed = getScale() > MIN_SCALE;
        if (getParent() != null) {
            // In the library's PhotoView, a zoomed view that allows interception lets the parent
            // take over only once a drag reaches the image edge. Here, while
            // allowParentInterceptOnEdge is true, the parent may take over at any time outside a
            // pinch.
            getParent().requestDisallowInterceptTouchEvent(
                    scaleDetector.isInProgress() || (zoomed && !allowParentInterceptOnEdge));
        }
        return scaleDetector.isInProgress() || super.onTouchEvent(event) || zoomed;
    }

    private void updateBaseMatrix() {
        // The constructor of ImageView can set a drawable before this class's fields exist.
        if (scaleDetector == null) {
            return;
        }
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(
                    new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        Matrix drawMatrix = new Matrix(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }
}
