package bitmaps;

import decoding.Decoder;

/** Decoder that returns its input unchanged; kind 0 bitmaps, 1 drawables, 2 files. */
public final class PassThroughDecoder implements Decoder {
    /**
     * kind only names the input type; the input is always returned unchanged.
     */
    public final int kind;

    public PassThroughDecoder(int kind) {
        this.kind = kind;
    }
}
