package drawables;

import decoding.Decoder;

import converters.CombinedImagePart;

/** Decodes animated images through the platform; kind 0 byte buffers, 1 streams. */
public final class AnimatedImageReader implements Decoder {
    public final CombinedImagePart delegate;
    /**
     * 0 decodes byte buffers and 1 decodes streams; both use the same delegate type.
     */
    public final int kind;

    public AnimatedImageReader(CombinedImagePart delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
