package transcoders;

/**
 * Kind 17: the drawable to bytes transcoder, from the bitmap pool, the bitmap transcoder and the
 * GIF transcoder.
 */
public final class DrawableBytesTranscoder {
    public final Object bitmapPool;
    public final Object bitmapTranscoder;
    public final Object gifTranscoder;
    public final int kind;

    /**
     * The bitmap pool and the two transcoders are kept as given. The kind tells which transcoder
     * this instance is.
     */
    public DrawableBytesTranscoder(Object bitmapPool, Object bitmapTranscoder, Object gifTranscoder, int kind) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
        this.kind = kind;
    }
}
