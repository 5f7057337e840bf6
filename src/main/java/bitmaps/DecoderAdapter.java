package bitmaps;

import android.content.res.Resources;

import decoding.Decoder;

/**
 * Decoders that hand the work to another one, told apart by kind: 2 stream bitmaps through the
 * downscaler, 1 bitmaps from a drawable decoder; made with resources, it wraps a bitmap decoder's
 * result as a BitmapDrawable.
 */
public final class DecoderAdapter implements Decoder {
    public final int kind;
    public final Object decoder;
    public final Object pool;
    public final Resources resources;

    public DecoderAdapter(int kind, Object decoder, Object pool) {
        this.kind = kind;
        this.decoder = decoder;
        this.pool = pool;
        this.resources = null;
    }

    public DecoderAdapter(Resources resources, Decoder decoder) {
        // -1 marks this resources form, which no other kind uses. pool is null here, and resources
        // is null in the other constructor.
        this.kind = -1;
        this.decoder = decoder;
        this.pool = null;
        this.resources = resources;
    }
}
