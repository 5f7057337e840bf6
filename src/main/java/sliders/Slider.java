/*
 * Base of the colour sliders. Subclasses paint the bar strip and the handle, turn a colour into a
 * 0..1 value and receive value changes. updateBar derives the handle radius and the bar inset from
 * the height, remakes the bitmaps when the size changes and has the subclass repaint the bar.
 * onDraw composes the bar and the handle into an offscreen bitmap before drawing it. Touches map x
 * back to a value.
 */
package sliders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

import picker.ColorPicker;

/**
 * A horizontal bar with a round handle; value runs from 0 at the left to 1 at the right and a
 * drag hands it to the colour picker.
 */
public abstract class Slider extends View {
    public ColorPicker colorPicker;
    public int color;
    /**
     * Starts at 1, the right end, until a colour sets it.
     */
    public float value = 1.0f;
    public int handleRadius;
    public int barOffsetX;
    public Bitmap bar;
    public Canvas barCanvas;
    public Bitmap bitmap;
    public Canvas bitmapCanvas;

    public Slider(Context context) {
        super(context);
    }

    protected abstract void drawBar(Canvas barCanvas);

    protected abstract void drawHandle(Canvas canvas, float x, float y);

    protected abstract void onValueChanged(float value);

    protected abstract float valueOf(int color);

    /** Sizes the bar to the view and repaints it in the current colour. */
    public final void updateBar() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        // The radius is a third of the height, and the bar is inset by it on each side so the
        // handle centre stays inside the view; a 60-pixel-tall view gets radius 20.
        this.handleRadius = height / 3;
        this.barOffsetX = this.handleRadius;
        if (this.bitmap == null || this.bitmap.getWidth() != width || this.bitmap.getHeight() != height) {
            createBitmaps(width, height);
        }
        drawBar(this.barCanvas);
        invalidate();
    }

    protected void createBitmaps(int width, int height) {
        // The bar is the view width less both insets and a quarter of the height, each at least 1
        // pixel so createBitmap never gets zero; a 300 by 60 view gives a 260 by 15 bar.
        this.bar = Bitmap.createBitmap(Math.max(width - this.barOffsetX * 2, 1), Math.max(height / 4, 1), Bitmap.Config.ARGB_8888);
        this.barCanvas = new Canvas(this.bar);
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.bitmapCanvas = new Canvas(this.bitmap);
    }

    public void setColor(int color) {
        this.color = color;
        this.value = valueOf(color);
        // Before the first sizing there is no bar, so only the value is kept until onSizeChanged
        // paints it.
        if (this.bar != null) {
            updateBar();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBar();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.bar == null) {
            return;
        }
        // The offscreen bitmap is reused every frame, so it is cleared first or the earlier handle
        // positions would remain.
        this.bitmapCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        this.bitmapCanvas.drawBitmap(this.bar, this.barOffsetX, (getHeight() - this.bar.getHeight()) / 2.0f, null);
        // Handle x runs from the radius to the width less the radius: value 0.5 in a 300-pixel
        // view with radius 20 lands at 20 + 0.5 × 260 = 150.
        float x = this.handleRadius + this.value * (getWidth() - this.handleRadius * 2);
        drawHandle(this.bitmapCanvas, x, getHeight() / 2.0f);
        canvas.drawBitmap(this.bitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (this.bar != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP)) {
            // x is measured from the bar's left edge over the bar width and clamped, so touches
            // past either end give 0 or 1; x 150 with inset 20 on a 260 bar gives 130/260 = 0.5.
            this.value = Math.max(0.0f, Math.min(1.0f, (event.getX() - this.barOffsetX) / this.bar.getWidth()));
            onValueChanged(this.value);
            invalidate();
        }
        // Returning true for every event, including the down, keeps the rest of the gesture coming
        // to this view.
        return true;
    }
}
