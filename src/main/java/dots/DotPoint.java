package dots;

import android.graphics.Color;

/**
 * One dot of the colour wheel: its centre and the HSV colour it was drawn with.
 */
public final class DotPoint {
    public float x;
    public float y;
    public final float[] hsv = new float[3];
    public int color;

    public DotPoint(float x, float y, float[] hsv) {
        update(x, y, hsv);
    }

    public final void update(float x, float y, float[] hsv) {
        this.x = x;
        this.y = y;
        // Copies the first three values, so later changes to the caller's array do not move the
        // dot.
        System.arraycopy(hsv, 0, this.hsv, 0, 3);
        // Fully opaque: HSVToColor gives alpha 255.
        this.color = Color.HSVToColor(hsv);
    }

    /** The dot's hue and saturation at the given lightness (HSV value). */
    public final float[] withLightness(float lightness) {
        // Returns a new array; the dot's own hsv stays unchanged.
        return new float[]{hsv[0], hsv[1], lightness};
    }
}
