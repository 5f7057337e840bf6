package drawables;

import android.support.v4.media.k_2;
import decoding.Decoder;

/** Decodes animated images through the platform; kind 0 byte buffers, 1 streams. */
public final class AnimatedImageReader implements Decoder {
    public final k_2 delegate;
    public final int kind;

    public AnimatedImageReader(k_2 delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
