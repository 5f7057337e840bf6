package bitmaps;

import decoding.Decoder;
import pool.BitmapStore;

import converters.ImagePart;

/** Decodes a video frame to a bitmap; the opener tells how the source is opened. */
public final class VideoFrameReader implements Decoder {
    public final BitmapStore bitmapPool;
    /**
     * Decides how the source is opened. This class only turns the opened source into a bitmap.
     */
    public final ImagePart opener;

    public VideoFrameReader(BitmapStore bitmapPool, ImagePart opener) {
        this.bitmapPool = bitmapPool;
        this.opener = opener;
    }
}
