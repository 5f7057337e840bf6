package bitmaps;

import decoding.Decoder;

/** Bitmap decoder through the platform ImageDecoder; kind 0 byte buffers, 1 streams. */
public final class PlatformBitmapDecoder implements Decoder {
    /**
     * Only 0 and 1 are listed; kind picks the input type.
     */
    public final int kind;

    public PlatformBitmapDecoder(int kind) {
        this.kind = kind;
    }
}
