package bitmaps;

import decoding.Decoder;

/** Bitmap decoder through the downscaler; kind 0 byte buffers, 1 file descriptors. */
public final class DownsamplerDecoder implements Decoder {
    /**
     * All decoding goes through this downscaler; kind only picks the input type.
     */
    public final ImageDownscaler downscaler;
    public final int kind;

    public DownsamplerDecoder(ImageDownscaler downscaler, int kind) {
        this.downscaler = downscaler;
        this.kind = kind;
    }
}
