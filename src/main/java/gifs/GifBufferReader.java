/*
 * Holds what decoding GIFs from byte buffers needs: a context, the header parser list, and the
 * bitmap and array pools, all final and set once.
 */
package gifs;

import android.content.Context;
import decoding.Decoder;
import java.util.ArrayList;
import pool.ArrayStore;
import pool.BitmapStore;

/** Decodes GIFs from byte buffers. */
public final class GifBufferReader implements Decoder {
    public final Context context;
    /**
     * A raw list, so the type of its elements is not checked here.
     */
    public final ArrayList parsers;
    public final BitmapStore bitmapPool;
    public final ArrayStore arrayPool;

    public GifBufferReader(Context context, ArrayList parsers, BitmapStore bitmapPool, ArrayStore arrayPool) {
        this.context = context;
        this.parsers = parsers;
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }
}
