package bitmaps;

import androidx.work.o_2;
import decoding.Decoder;
import pool.BitmapStore;

/** Decodes a video frame to a bitmap; the opener tells how the source is opened. */
public final class VideoFrameReader implements Decoder {
    public final BitmapStore bitmapPool;
    public final o_2 opener;

    public VideoFrameReader(BitmapStore bitmapPool, o_2 opener) {
        this.bitmapPool = bitmapPool;
        this.opener = opener;
    }
}
