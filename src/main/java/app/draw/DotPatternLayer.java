/*
 * Draws concentric rings of coloured dots on the canvas held in params and keeps items in step
 * with them, one DotPoint per dot in drawing order. Ring radii run evenly from the centre out to
 * spacing. Dot size shifts from ring to ring by ratio, and each ring's dot count comes from how
 * many dots of that size fit around it. Each dot's hue follows its angle and its saturation
 * follows its ring, so the result reads as a colour wheel.
 */
package app.draw;

import android.graphics.Color;
import android.graphics.Paint;

import dots.DotPoint;
import pattern.PatternLayer;

import java.util.List;

public final class DotPatternLayer extends PatternLayer {
    public Paint paint;
    public float ratio;
    public float[] hsv;

    @Override
    public final void draw() {
        List list = (List) this.items;
        int size = list.size();
        float center = ((DrawParams) this.params).canvas.getWidth() / 2.0f;
        int count = ((DrawParams) this.params).count;
        float padding = ((DrawParams) this.params).padding;
        float spacing = ((DrawParams) this.params).spacing;
        float minRadius = ((DrawParams) this.params).minRadius;
        int index = 0;
        for (int ring = 0; ring < count; ring++) {
            float ringPosition = (float) ring;
            // Ring 0 sits at the centre and ring count-1 sits at spacing; for count 5 and spacing
            // 100, ring 2 gets radius 50.
            float ringRadius = ringPosition / ((float) (count - 1)) * spacing;
            float offset;
            if (ring != 0) {
                // Ring 0 keeps offset 0, and the other rings move linearly from negative to
                // positive; count 4, ring 1 gives -0.25 × ratio × minRadius.
                offset = (ringPosition - ((float) count) / 2.0f) / ((float) count) * (this.ratio * minRadius);
            } else {
                offset = 0.0f;
            }
            // The floor keeps the drawn radius, dotRadius - padding, at 1.5 or more.
            float dotRadius = Math.max(1.5f + padding, offset + minRadius);
            // how many dots of this size fit on the ring, capped at twice the ring count
            int dots = Math.min(Math.max(1, (int) (3.063052912151454d / Math.asin(dotRadius / ringRadius) + 0.5d)), count * 2);
            for (int dot = 0; dot < dots; dot++) {
                double dotCount = (double) dots;
                // every other ring is turned by half a step
                double angle = 3.141592653589793d / dotCount * ((double) ((ring + 1) % 2)) + dot * 6.283185307179586d / dotCount;
                double radius = (double) ringRadius;
                float x = ((float) (Math.cos(angle) * radius)) + center;
                float y = ((float) (radius * Math.sin(angle))) + center;
                float[] color = this.hsv;
                // Hue in degrees stays below 360 because angle stays under 2π; saturation is
                // ring/(count-1), and the value slot takes params.saturation.
                color[0] = (float) (angle * 180.0d / 3.141592653589793d);
                color[1] = ringRadius / spacing;
                color[2] = ((DrawParams) this.params).saturation;
                int rgb = Color.HSVToColor(color);
                this.paint.setColor(rgb);
                // setAlpha must follow setColor, because setColor takes the opaque alpha from
                // HSVToColor; alpha 0.5 becomes 128.
                this.paint.setAlpha(Math.round(((DrawParams) this.params).alpha * 255.0f));
                ((DrawParams) this.params).canvas.drawCircle(x, y, dotRadius - padding, this.paint);
                // Entries are reused by position and appended only past the current end, so draw
                // never removes any.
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
