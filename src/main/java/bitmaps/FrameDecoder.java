package bitmaps;

import decoding.Decoder;
import pool.BitmapStore;

/** Decodes the current frame of an animation source to a bitmap. */
public final class FrameDecoder implements Decoder {
    /**
     * The bitmap pool handed in by the caller; it is held, not built here.
     */
    public final BitmapStore bitmapPool;

    public FrameDecoder(BitmapStore bitmapPool) {
        this.bitmapPool = bitmapPool;
    }
}
