package registry;

import pool.ArrayStore;
import pool.BitmapStore;

/** The image loader's shared parts the registry is built from. */
public final class ImageLoaderParts {
    public final BitmapStore bitmapPool;
    public final ImageLoaderContext context;
    public final ArrayStore arrayPool;

    /**
     * Stores the three parts as given; none is checked for null.
     */
    public ImageLoaderParts(BitmapStore bitmapPool, ImageLoaderContext context, ArrayStore arrayPool) {
        this.bitmapPool = bitmapPool;
        this.context = context;
        this.arrayPool = arrayPool;
    }
}
