package app.draw;

import android.graphics.Paint;

import app.util.Analytics;

import dialogs.Renderer;

/**
 * Shared state of the glitter screens (list mode, tap-fill colour, chosen picture) and the
 * colour-wheel renderers.
 */
public final class ColoringState {
    /** "coloring" or "palette": which screen a picture in the list opens. */
    public static String listMode = "coloring";
    /** The tap-fill colour. */
    public static int fillColor = 0xFFFF0000;
    /** Asset path of the picture being coloured. */
    public static String picturePath;

    /** Wheel type 1 is rings of dots that grow outwards, 2 rings of equal dots. */
    public static Renderer wheelRenderer(int type) {
        // Any type other than 2 gets the growing-dot renderer, not just type 1.
        if (type == 2) {
            SimpleDotPatternLayer renderer = new SimpleDotPatternLayer();
            renderer.paint = (Paint) Analytics.createPaintHolder().value;
            // Each call makes its own paint and HSV array, so two wheels never share them.
            renderer.hsv = new float[3];
            return renderer;
        }
        DotPatternLayer renderer = new DotPatternLayer();
        renderer.paint = (Paint) Analytics.createPaintHolder().value;
        renderer.hsv = new float[3];
        // ratio is set only on the growing-dot renderer.
        renderer.ratio = 1.2f;
        return renderer;
    }
}
