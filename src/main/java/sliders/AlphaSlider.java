/*
 * Opacity slider built on the shared slider. Its bar paints the current colour fading from clear
 * to opaque over a checkerboard. The handle shows the colour at the chosen alpha, and drags reach
 * the colour picker as an alpha value. The slider value is the colour's alpha scaled to 0..1.
 */
package sliders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.util.Analytics;

/**
 * Slider of the colour's opacity, over a checkerboard that shows through where it is clear.
 */
public final class AlphaSlider extends Slider {
    public Paint barPaint;
    public Paint solidPaint;
    public Paint alphaPatternPaint;
    public Paint clearingStroke;

    public AlphaSlider(Context context) {
        super(context);
    }

    @Override
    protected final void createBitmaps(int width, int height) {
        super.createBitmaps(width, height);
        // The superclass must run first so the new bar exists; the checkerboard shader is then
        // rebuilt from twice that bar's height, each time the bitmaps are remade.
        this.alphaPatternPaint.setShader(Analytics.createCheckerboardShader(this.bar.getHeight() * 2));
    }

    @Override
    protected final void drawBar(Canvas barCanvas) {
        int width = barCanvas.getWidth();
        int height = barCanvas.getHeight();
        barCanvas.drawRect(0, 0, width, height, this.alphaPatternPaint);
        // Strips are 2 pixels wide, or width/256 on wider bars; a 1024-pixel bar uses 4-pixel
        // strips, 257 of them.
        int step = Math.max(2, width / 256);
        for (int x = 0; x <= width; x += step) {
            this.barPaint.setColor(this.color);
            // Alpha grows with x: on a 257-pixel bar, x 128 gives 128/256 × 255 = 127.5, rounded
            // to 128.
            this.barPaint.setAlpha(Math.round((float) x / (width - 1) * 255.0f));
            barCanvas.drawRect(x, 0, x + step, height, this.barPaint);
        }
    }

    @Override
    protected final void drawHandle(Canvas canvas, float x, float y) {
        this.solidPaint.setColor(this.color);
        this.solidPaint.setAlpha(Math.round(this.value * 255.0f));
        canvas.drawCircle(x, y, this.handleRadius, this.clearingStroke);
        // The checkerboard goes under the handle only while the colour is not fully opaque,
        // because at value 1 the solid fill covers it.
        if (this.value < 1.0f) {
            canvas.drawCircle(x, y, this.handleRadius * 0.75f, this.alphaPatternPaint);
        }
        canvas.drawCircle(x, y, this.handleRadius * 0.75f, this.solidPaint);
    }

    @Override
    protected final void onValueChanged(float value) {
        if (this.colorPicker != null) {
            this.colorPicker.setAlphaValue(value);
        }
    }

    @Override
    protected final float valueOf(int color) {
        return Color.alpha(color) / 255.0f;
    }
}
