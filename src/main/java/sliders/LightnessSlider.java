/*
 * Lightness slider built on the shared slider. Its bar keeps the current colour's hue and
 * saturation and runs the HSV value from black at the left to full at the right. The handle shows
 * the colour at the chosen value, and drags reach the colour picker as lightness.
 */
package sliders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Slider of the colour's lightness (HSV value), black at the left to full colour at the right.
 */
public final class LightnessSlider extends Slider {
    public Paint barPaint;
    public Paint solidPaint;
    public Paint clearingStroke;

    public LightnessSlider(Context context) {
        super(context);
    }

    @Override
    protected final void drawBar(Canvas barCanvas) {
        int width = barCanvas.getWidth();
        int height = barCanvas.getHeight();
        float[] hsv = new float[3];
        Color.colorToHSV(this.color, hsv);
        // The strip width works as on the opacity bar: 2 pixels, or width/256 on wide bars.
        int step = Math.max(2, width / 256);
        for (int x = 0; x <= width; x += step) {
            // Only the value channel changes from strip to strip; on a 201-pixel bar, x 100 gives
            // 100/200 = 0.5.
            hsv[2] = (float) x / (width - 1);
            this.barPaint.setColor(Color.HSVToColor(hsv));
            barCanvas.drawRect(x, 0, x + step, height, this.barPaint);
        }
    }

    @Override
    protected final void drawHandle(Canvas canvas, float x, float y) {
        float[] hsv = new float[3];
        Color.colorToHSV(this.color, hsv);
        // The handle takes hue and saturation from the colour but the value from the slider
        // itself.
        hsv[2] = this.value;
        this.solidPaint.setColor(Color.HSVToColor(hsv));
        canvas.drawCircle(x, y, this.handleRadius, this.clearingStroke);
        canvas.drawCircle(x, y, this.handleRadius * 0.75f, this.solidPaint);
    }

    @Override
    protected final void onValueChanged(float value) {
        if (this.colorPicker != null) {
            this.colorPicker.setLightness(value);
        }
    }

    @Override
    protected final float valueOf(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // HSV value already lies in 0..1, so it is the slider value unchanged.
        return hsv[2];
    }
}
