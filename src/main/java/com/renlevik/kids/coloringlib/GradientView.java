/*
 * One view class plays two roles, chosen by which link is set: with selectorView set it is a
 * brightness bar, otherwise a hue and saturation selector. Each keeps its own hsv array. A touch
 * on the selector copies hue and saturation into the linked bar and makes the bar report. The bar
 * reports its own brightness changes, so a listener on the bar sees every change. setColor copies
 * all three components to the bar without reporting.
 */
package com.renlevik.kids.coloringlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The kids colour picker's two views. The selector (linked to a brightness bar) shows hue left to
 * right and saturation top to bottom; the brightness bar (linked to a selector) darkens the chosen
 * hue from right to left and reports the resulting colour to its listener.
 */
public class GradientView extends View {
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    // hue, saturation, brightness
    public final float[] hsv = {0f, 1f, 1f};
    public GradientView brightnessView;
    public GradientView selectorView;
    public OnColorChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        marker.setStyle(Paint.Style.STROKE);
        marker.setStrokeWidth(3f);
    }

    public void setBrightnessGradientView(GradientView view) {
        brightnessView = view;
    }

    /**
     * This links a selector to the bar, and that link alone makes this view draw and handle
     * touches as a bar.
     */
    public void setiBrightnessGradient(GradientView view) {
        selectorView = view;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    /** Shows this colour on the selector and its brightness on the linked bar. */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        if (brightnessView != null) {
            System.arraycopy(hsv, 0, brightnessView.hsv, 0, 3);
            brightnessView.invalidate();
        }
        invalidate();
    }

    /**
     * The role depends only on the selector link, so the selector view itself must never get one.
     */
    private boolean isBar() {
        return selectorView != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (isBar()) {
            // The bar runs from black at the left to the full-brightness colour of the current hue
            // and saturation at the right.
            paint.setShader(new LinearGradient(0, 0, w, 0, Color.BLACK,
                    Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f}), Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
            // The marker sits at the brightness fraction of the width; for example, 0.5 on a 200
            // px bar puts it at x 100.
            canvas.drawCircle(hsv[2] * w, h / 2f, h / 3f, marker);
            return;
        }
        // Seven stops, hues 0 to 360 in 60-degree steps, so the strip ends on red again at the
        // right edge.
        int[] hues = new int[7];
        for (int i = 0; i < 7; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        paint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
        // The white overlay grows toward the bottom, which is how lower rows show lower
        // saturation.
        paint.setShader(new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
        // The marker position inverts the touch mapping, so it lands where the user last touched.
        canvas.drawCircle(hsv[0] / 360f * w, (1f - hsv[1]) * h, 12f, marker);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch position as a fraction clamped to 0..1; the Math.max(1, …) avoids dividing by zero
        // before layout.
        float fx = Math.max(0f, Math.min(1f, event.getX() / Math.max(1, getWidth())));
        float fy = Math.max(0f, Math.min(1f, event.getY() / Math.max(1, getHeight())));
        if (isBar()) {
            hsv[2] = fx;
            report();
        } else {
            // Using 359 keeps the right edge off hue 360. Higher rows mean more saturation; a
            // touch a quarter of the way down gives 0.75.
            hsv[0] = fx * 359f;
            hsv[1] = 1f - fy;
            // The selector never calls its own listener; only the linked bar reports, so a
            // selector without a bar tells nobody.
            if (brightnessView != null) {
                brightnessView.hsv[0] = hsv[0];
                brightnessView.hsv[1] = hsv[1];
                brightnessView.report();
            }
        }
        invalidate();
        return true;
    }

    /**
     * Redraws and hands this view's full HSV colour to the listener; on the bar it is reached from
     * touches on either view.
     */
    final void report() {
        invalidate();
        if (listener != null) {
            listener.onColorChanged(Color.HSVToColor(hsv));
        }
    }
}
