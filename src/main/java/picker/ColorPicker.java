/*
 * Draws a colour wheel through a Renderer into an offscreen square bitmap and lets the user pick
 * from it. updateWheel hands the renderer the size, density, lightness and alpha, and the
 * renderer's items are the dots that both nearest-dot searches scan. The selected dot, lightness
 * and alpha together make the current colour, which touches, setColor and the sliders change.
 * Change listeners hear each real change; select listeners hear only when a touch lifts. The
 * paints, listener lists and initialColors must be set before the picker draws, takes a touch or
 * receives setColor.
 */
package picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

import app.draw.DrawParams;
import app.util.Analytics;

import dialogs.Renderer;

import dots.DotPoint;

import handlers.ValueChangeListener;

import java.util.ArrayList;

import sliders.AlphaSlider;
import sliders.LightnessSlider;

/**
 * The colour wheel: the renderer draws its dots, a touch selects the nearest one, and the
 * lightness and alpha sliders adjust the selected colour. ColorPickerBuilder sets the fields.
 */
public final class ColorPicker extends View {
    // the selector ring is this many times the selected dot's radius
    private static final float STROKE_RATIO = 2.0f;

    /**
     * Divides the wheel radius in updateWheel and onDraw; setDensity keeps it at least 2, so
     * density − 1 in updateWheel never becomes zero.
     */
    public int density;
    /**
     * HSV value of the current colour, 0 to 1.
     */
    public float lightness;
    /**
     * Alpha of the current colour as a fraction from 0 to 1.
     */
    public float alpha;
    public Integer[] initialColors;
    public int colorSelection;
    /**
     * The colour last set or picked; getSelectedColor falls back to it while no dot is selected.
     */
    public int initialColor;
    public int textColor;
    public int alphaSliderId;
    public int lightnessSliderId;
    public Paint transparentPaint;
    public Paint whitePaint;
    public Paint blackPaint;
    public Paint selectorPaint;
    public ArrayList<OnColorSelectedListener> changeListeners;
    public ArrayList<OnColorSelectedListener> selectListeners;
    public ValueChangeListener valueListener;
    public Renderer renderer;
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
    public DotPoint selected;
    /**
     * Kept between redraws and recreated only when the square's size changes; wheelCanvas draws
     * into it.
     */
    public Bitmap wheel;
    public Canvas wheelCanvas;

    public ColorPicker(Context context) {
        super(context);
    }

    public final void setRenderer(Renderer renderer) {
        this.renderer = renderer;
        updateWheel();
    }

    public final void setDensity(int density) {
        this.density = Math.max(2, density);
        updateWheel();
    }

    public final void setLightnessSlider(LightnessSlider slider) {
        this.lightnessSlider = slider;
        // The slider gets a back reference to this picker and starts at the picker's current
        // colour.
        slider.colorPicker = this;
        slider.setColor(getSelectedColor());
    }

    public final void setAlphaSlider(AlphaSlider slider) {
        this.alphaSlider = slider;
        slider.colorPicker = this;
        slider.setColor(getSelectedColor());
    }

    /** Moves the picker to a colour: its lightness and alpha, and the dot nearest its hue. */
    public final void setColor(int color, boolean updateText) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Alpha 128 becomes 128 / 255 ≈ 0.502, and the value channel becomes the lightness.
        this.alpha = Color.alpha(color) / 255.0f;
        this.lightness = hsv[2];
        // initialColors must be non-null and colorSelection a valid index, or this throws.
        this.initialColors[this.colorSelection] = color;
        this.initialColor = color;
        setColorToSliders(color);
        // Only hue and saturation pick the dot, since value and alpha are kept in lightness and
        // alpha.
        this.selected = findNearestByColor(color);
        updateWheel();
    }

    /** The selected dot's colour at the current lightness and alpha. */
    public final int getSelectedColor() {
        if (this.selected == null) {
            return this.initialColor;
        }
        int color = Color.HSVToColor(this.selected.withLightness(this.lightness));
        // Puts the picker's alpha in the top byte. A dot whose RGB is 0xFF0000, at alpha 0.5,
        // gives round(127.5) = 128 and so 0x80FF0000.
        return (Math.round(this.alpha * 255.0f) << 24) | (color & 0xFFFFFF);
    }

    public final void setLightness(float lightness) {
        // The colours before and after are compared so listeners hear only a real change. Only the
        // alpha slider is refreshed here.
        int last = getSelectedColor();
        this.lightness = lightness;
        this.initialColor = getSelectedColor();
        if (this.alphaSlider != null) {
            this.alphaSlider.setColor(this.initialColor);
        }
        notifyChanged(last, this.initialColor);
        updateWheel();
    }

    public final void setAlphaValue(float alpha) {
        // The mirror of setLightness: here only the lightness slider is refreshed.
        int last = getSelectedColor();
        this.alpha = alpha;
        this.initialColor = getSelectedColor();
        if (this.lightnessSlider != null) {
            this.lightnessSlider.setColor(this.initialColor);
        }
        notifyChanged(last, this.initialColor);
        updateWheel();
    }

    private void setColorToSliders(int color) {
        if (this.lightnessSlider != null) {
            this.lightnessSlider.setColor(color);
        }
        if (this.alphaSlider != null) {
            this.alphaSlider.setColor(color);
        }
    }

    private void notifyChanged(int last, int color) {
        if (last != color) {
            for (OnColorSelectedListener listener : this.changeListeners) {
                listener.onColorSelected(color);
            }
        }
    }

    /** Redraws the wheel bitmap at the view's size with the current settings. */
    private void updateWheel() {
        int width = Math.min(getWidth(), getHeight());
        // Before layout the view has no size, and without a renderer there is nothing to draw;
        // onSizeChanged calls here again once a size exists.
        if (width <= 0 || this.renderer == null) {
            return;
        }
        if (this.wheel == null || this.wheel.getWidth() != width) {
            this.wheel = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
            this.wheelCanvas = new Canvas(this.wheel);
            this.selectorPaint.setShader(Analytics.createCheckerboardShader(26));
        }
        // Clearing first keeps the previous pass's dots from showing under the new ones.
        this.wheelCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        float half = width / 2.0f;
        float strokeWidth = STROKE_RATIO * 1.025f;
        // For a 400-pixel view with density 10: half is 200, the stroke is 2.05, maxRadius = 200 −
        // 2.05 − 20 = 177.95, and minRadius = 177.95 / 9 / 2 ≈ 9.89.
        float maxRadius = half - strokeWidth - half / this.density;
        DrawParams params = this.renderer.getParams();
        params.count = this.density;
        params.spacing = maxRadius;
        params.minRadius = maxRadius / (this.density - 1) / 2.0f;
        params.padding = strokeWidth;
        params.alpha = this.alpha;
        params.saturation = this.lightness;
        params.canvas = this.wheelCanvas;
        this.renderer.init(params);
        this.renderer.draw();
        // Only the bitmap changed; invalidate makes onDraw show it.
        invalidate();
    }

    private DotPoint findNearestByColor(int color) {
        if (this.renderer == null) {
            return null;
        }
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Hue and saturation become a point in the unit disc, with hue as the angle and saturation
        // as the distance. Red (0°, 1) maps to (1, 0), and every grey sits at the centre, so greys
        // match the least saturated dot.
        double x = hsv[1] * Math.cos(Math.toRadians(hsv[0]));
        double y = hsv[1] * Math.sin(Math.toRadians(hsv[0]));
        DotPoint nearest = null;
        double best = Double.MAX_VALUE;
        for (DotPoint point : this.renderer.getItems()) {
            double dx = x - point.hsv[1] * Math.cos(Math.toRadians(point.hsv[0]));
            double dy = y - point.hsv[1] * Math.sin(Math.toRadians(point.hsv[0]));
            // Squared distance is enough to compare. With strict less-than the first of equally
            // near dots wins, and no items gives null.
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = point;
            }
        }
        return nearest;
    }

    private DotPoint findNearestByPosition(float x, float y) {
        DotPoint nearest = null;
        double best = Double.MAX_VALUE;
        for (DotPoint point : this.renderer.getItems()) {
            // Squared pixel distance from the touch to each dot centre; onTouchEvent has already
            // checked that the renderer is set.
            double d = (point.x - x) * (point.x - x) + (point.y - y) * (point.y - y);
            if (d < best) {
                best = d;
                nearest = point;
            }
        }
        return nearest;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A square as large as the space allows; an unbounded side does not limit it.
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || width < height ? width : height;
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateWheel();
        // The wheel is redrawn first, so this lookup scans the renderer's items after the new
        // pass.
        this.selected = findNearestByColor(this.initialColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.wheel == null) {
            return;
        }
        canvas.drawBitmap(this.wheel, 0, 0, null);
        if (this.selected != null) {
            // Uses the same geometry as the wheel. For width 400 and density 10 the radius is (200
            // − 2.05) / 10 / 2 ≈ 9.9; the white ring is twice that and the black one 1.5 times.
            float size = (this.wheel.getWidth() / 2.0f - STROKE_RATIO * 1.025f) / this.density / 2.0f;
            this.transparentPaint.setColor(Color.HSVToColor(this.selected.withLightness(this.lightness)));
            this.transparentPaint.setAlpha(Math.round(this.alpha * 255.0f));
            float x = this.selected.x;
            float y = this.selected.y;
            canvas.drawCircle(x, y, size * STROKE_RATIO, this.whitePaint);
            canvas.drawCircle(x, y, size * (1.0f + (STROKE_RATIO - 1.0f) / 2.0f), this.blackPaint);
            // The selectorPaint circle lies under the colour, so a translucent selected colour
            // lets its shader show through.
            canvas.drawCircle(x, y, size, this.selectorPaint);
            canvas.drawCircle(x, y, size, this.transparentPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Other actions, such as cancel, get the default handling. Returning true below claims the
        // down, so the move and up events follow.
        if (this.renderer == null || (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP)) {
            return super.onTouchEvent(event);
        }
        int last = getSelectedColor();
        DotPoint point = findNearestByPosition(event.getX(), event.getY());
        // With no dots the selection stays as it was, but the steps below still run.
        if (point != null) {
            this.selected = point;
        }
        int color = getSelectedColor();
        this.initialColor = color;
        setColorToSliders(color);
        notifyChanged(last, color);
        // Change listeners follow the drag, while select listeners hear once, when the finger
        // lifts.
        if (action == MotionEvent.ACTION_UP) {
            for (OnColorSelectedListener listener : this.selectListeners) {
                listener.onColorSelected(color);
            }
        }
        invalidate();
        return true;
    }
}
