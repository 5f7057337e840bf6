/*
 * Shows a picture scaled to fit the view times a zoom factor, with its top-left corner at transX,
 * transY. Every change goes through refreshMatrix, which clamps the offsets and writes scale and
 * translation into the image matrix. Touches reach handleTouch through the listener set in the
 * constructor. The scale detector sees each event first. One-finger drags move the offsets while
 * the state is NONE or DRAG. Then the screen's listener from setOnTouchListener gets the same
 * event. ZoomAnimation drives scaleImage while it holds the ANIMATE_ZOOM state.
 */
package com.renlevik.kids.coloringlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.listeners.ZoomGestureListener;

import coloring.picker.ColoringHost;
import coloring.picker.TouchState;

/**
 * An image view that fits its picture and lets one finger pan and two fingers zoom it, between
 * minZoom and maxZoom. The screen's own touch listener gets every event after that.
 */
public class TouchImageView extends AppCompatImageView {
    /**
     * A multiple of the fit scale: 1 shows the whole picture fitted, 3 shows it three times as
     * large.
     */
    public float currentZoom = 1f;
    public float minZoom = 1f;
    public float maxZoom = 3f;
    public int viewWidth;
    public int viewHeight;
    public ColoringHost host;
    public TouchState state = TouchState.NONE;
    public final Matrix matrix = new Matrix();
    // Top-left corner of the picture in view coordinates.
    public float transX;
    public float transY;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Gets every event after the view's own handling; its return value is ignored.
     */
    public View.OnTouchListener userTouchListener;
    private final PointF last = new PointF();

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ZoomGestureListener(this));
        // Registered on the superclass because this class overrides setOnTouchListener to keep the
        // screen's listener rather than replace this one.
        super.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return handleTouch(view, event);
            }
        });
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        userTouchListener = listener;
    }

    public void setOnTouchImageViewListener(ColoringHost host) {
        this.host = host;
    }

    public void setState(TouchState state) {
        this.state = state;
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public float getMinZoom() {
        return minZoom;
    }

    public void setMinZoom(float zoom) {
        minZoom = zoom;
    }

    public void setMaxZoom(float zoom) {
        maxZoom = zoom;
    }

    public void setZoom(float zoom) {
        // The zoom is clamped to the limits; setZoom(5) with the defaults gives 3.
        currentZoom = Math.max(minZoom, Math.min(zoom, maxZoom));
        refreshMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        refreshMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        refreshMatrix();
    }

    private float fitScale() {
        Drawable d = getDrawable();
        // The smaller ratio fits the whole picture: a 1000×500 picture in a 500×500 view gives
        // min(0.5, 1) = 0.5. A drawable with a nonzero size must be set.
        return Math.min(viewWidth / (float) d.getIntrinsicWidth(), viewHeight / (float) d.getIntrinsicHeight());
    }

    /** Applies the zoom and pan: a picture smaller than the view is centred, a larger one keeps no gap. */
    public void refreshMatrix() {
        Drawable d = getDrawable();
        // Does nothing before layout or without a picture; onSizeChanged and setImageBitmap call
        // it again once both are known.
        if (d == null || viewWidth == 0 || viewHeight == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        float scale = fitScale() * currentZoom;
        float w = d.getIntrinsicWidth() * scale;
        float h = d.getIntrinsicHeight() * scale;
        // A picture narrower than the view is centred and any pan is dropped. A wider one keeps
        // transX between viewWidth minus its width and 0; for a 1000 px picture in a 500 px view
        // that is -500 to 0, so no edge gap shows.
        transX = w <= viewWidth ? (viewWidth - w) / 2 : Math.max(viewWidth - w, Math.min(transX, 0));
        transY = h <= viewHeight ? (viewHeight - h) / 2 : Math.max(viewHeight - h, Math.min(transY, 0));
        matrix.setScale(scale, scale);
        matrix.postTranslate(transX, transY);
        setImageMatrix(matrix);
    }

    /** Multiplies the zoom by delta around the focus, within the limits (a quarter past them while stretching). */
    public void scaleImage(float delta, float focusX, float focusY, boolean stretch) {
        // While stretching, the zoom may overshoot to 0.75×minZoom and 1.25×maxZoom, that is 0.75
        // to 3.75 with the defaults.
        float lower = stretch ? minZoom * 0.75f : minZoom;
        float upper = stretch ? maxZoom * 1.25f : maxZoom;
        float before = currentZoom;
        currentZoom = Math.max(lower, Math.min(currentZoom * delta, upper));
        // The factor that actually took effect after clamping, so the offsets move in step with
        // the real zoom change.
        float applied = currentZoom / before;
        // Keeps the picture point under the focus fixed by scaling its distance from the corner;
        // focus 300, transX 100 and factor 2 give transX -100.
        transX = focusX - (focusX - transX) * applied;
        transY = focusY - (focusY - transY) * applied;
        refreshMatrix();
    }

    /** Where a touch lies on the picture, as fractions of its width and height (outside 0..1 when off it). */
    public PointF toImageFraction(float x, float y) {
        Drawable d = getDrawable();
        float scale = fitScale() * currentZoom;
        // The inverse of the matrix: subtract the corner and divide by the drawn size. x 350,
        // transX 100 and a drawn width of 500 give 0.5.
        return new PointF((x - transX) / (d.getIntrinsicWidth() * scale), (y - transY) / (d.getIntrinsicHeight() * scale));
    }

    final boolean handleTouch(View view, MotionEvent event) {
        // The detector sees every event first, so a pinch can change the state before the drag
        // handling checks it.
        scaleDetector.onTouchEvent(event);
        // Panning is skipped during ZOOM and ANIMATE_ZOOM so a finger does not fight a pinch or an
        // animation.
        if (state == TouchState.NONE || state == TouchState.DRAG) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    last.set(event.getX(), event.getY());
                    state = TouchState.DRAG;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (state == TouchState.DRAG) {
                        transX += event.getX() - last.x;
                        transY += event.getY() - last.y;
                        refreshMatrix();
                        last.set(event.getX(), event.getY());
                    }
                    break;
                case MotionEvent.ACTION_UP:
                // Lifting any finger ends the drag; a finger still down does not pan again until a
                // new first touch.
                case MotionEvent.ACTION_POINTER_UP:
                    state = TouchState.NONE;
                    break;
            }
        }
        if (userTouchListener != null) {
            userTouchListener.onTouch(view, event);
        }
        // Always consumes the event, whatever the screen's listener returned.
        return true;
    }
}
