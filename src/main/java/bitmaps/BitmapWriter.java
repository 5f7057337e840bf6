package bitmaps;

import converters.Converter;
import pool.ArrayStore;

/** Encodes bitmaps, borrowing buffers from the array pool. */
public final class BitmapWriter implements Converter {
    /**
     * The shared array pool. Buffers for encoding are borrowed from it.
     */
    public final ArrayStore arrayPool;

    public BitmapWriter(ArrayStore arrayPool) {
        this.arrayPool = arrayPool;
    }
}
