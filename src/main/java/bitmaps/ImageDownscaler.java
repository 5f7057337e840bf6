package bitmaps;

import android.util.DisplayMetrics;
import java.util.ArrayList;
import pool.ArrayStore;
import pool.BitmapStore;

/** Downsamples decoded images to the display, using the header parsers and both pools. */
public final class ImageDownscaler {
    /**
     * Held as given, not copied. As a raw ArrayList, nothing stops an element that is not a parser
     * from being added.
     */
    public final ArrayList parsers;
    /**
     * The display the decoded images are downsampled to.
     */
    public final DisplayMetrics displayMetrics;
    public final BitmapStore bitmapPool;
    public final ArrayStore arrayPool;

    public ImageDownscaler(ArrayList parsers, DisplayMetrics displayMetrics, BitmapStore bitmapPool, ArrayStore arrayPool) {
        this.parsers = parsers;
        this.displayMetrics = displayMetrics;
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }
}
