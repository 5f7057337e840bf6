/*
 * Draws the same angle-coloured ring pattern as DotPatternLayer, but every dot uses minRadius and
 * the per-ring dot count has no upper cap. Ring radii still run evenly from the centre to spacing.
 * Each drawn dot updates or appends the DotPoint at its position in items.
 */
package app.draw;

import android.graphics.Color;
import android.graphics.Paint;

import dots.DotPoint;
import pattern.PatternLayer;

import java.util.List;

public final class SimpleDotPatternLayer extends PatternLayer {
    public Paint paint;
    public float[] hsv;

    @Override
    public final void draw() {
        List list = (List) this.items;
        int size = list.size();
        float center = ((DrawParams) this.params).canvas.getWidth() / 2.0f;
        int count = ((DrawParams) this.params).count;
        float spacing = ((DrawParams) this.params).spacing;
        int index = 0;
        for (int ring = 0; ring < count; ring++) {
            // For count 3 and spacing 60, the rings get radii 0, 30 and 60.
            float ringRadius = ((float) ring) / ((float) (count - 1)) * spacing;
            float dotRadius = ((DrawParams) this.params).minRadius;
            // how many dots of this size fit on the ring
            int dots = Math.max(1, (int) (3.063052912151454d / Math.asin(dotRadius / ringRadius) + 0.5d));
            for (int dot = 0; dot < dots; dot++) {
                double dotCount = (double) dots;
                // every other ring is turned by half a step
                double angle = 3.141592653589793d / dotCount * ((double) ((ring + 1) % 2)) + dot * 6.283185307179586d / dotCount;
                double radius = (double) ringRadius;
                float x = ((float) (Math.cos(angle) * radius)) + center;
                float y = ((float) (radius * Math.sin(angle))) + center;
                float[] color = this.hsv;
                color[0] = (float) (angle * 180.0d / 3.141592653589793d);
                // Saturation grows from 0 at the centre to 1 at the outer ring.
                color[1] = ringRadius / spacing;
                color[2] = ((DrawParams) this.params).saturation;
                int rgb = Color.HSVToColor(color);
                this.paint.setColor(rgb);
                this.paint.setAlpha(Math.round(((DrawParams) this.params).alpha * 255.0f));
                DrawParams params = (DrawParams) this.params;
                // padding only shrinks the drawn circle and does not affect how many dots fit on a
                // ring.
                params.canvas.drawCircle(x, y, dotRadius - params.padding, this.paint);
                // The list grows to the largest dot total drawn so far and is never trimmed here.
                if (index >= size) {
                    list.add(new DotPoint(x, y, color));
                } else {
                    ((DotPoint) list.get(index)).update(x, y, color);
                }
                index++;
            }
        }
    }
}
