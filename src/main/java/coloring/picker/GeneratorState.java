/*
 * Working data shared by one DoodleRenderer: mask pixels with their size, the threshold, random
 * source and tuning values, plus per-fill visited and output arrays.
 */
package coloring.picker;

import java.util.Random;

public final class GeneratorState {

    public int density;

    public int height;

    public int maxRadius;

    public int minRadius;

    public int[] outputPixels;

    public int[] pixels;

    public Random random;

    public int skipPercent;

    public int threshold;

    public boolean[] visited;

    public int width;

    public GeneratorState() {
    }

    public final int pixelAt(int x, int y) {
        int index = (y * this.width) + x;
        int[] values = this.pixels;
        // An index past the end returns the last pixel instead of throwing.
        return index >= values.length ? values[values.length - 1] : values[index];
    }

    public final boolean isFillable(int x, int y) {
        // visited must be allocated first, as paintAt does.
        return !this.visited[(((this.width * y) + x) + 0) - 0] && pixelAt(x, y) > this.threshold;
    }
}
