/*
 * Drawing inputs read by both dot pattern layers: canvas, ring count, sizes, spacing and colour
 * levels.
 */
package app.draw;

import android.graphics.Canvas;

public final class DrawParams {
    public float alpha;
    public Canvas canvas;
    public int count;
    public float minRadius;
    public float padding;
    public float saturation;
    public float spacing;
}
