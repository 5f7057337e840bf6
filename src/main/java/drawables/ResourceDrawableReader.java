package drawables;

import android.content.Context;
import decoding.Decoder;

/** Decodes drawables named by resource uris. */
public final class ResourceDrawableReader implements Decoder {
    /**
     * Resource uris are resolved through this context.
     */
    public final Context context;

    public ResourceDrawableReader(Context context) {
        this.context = context;
    }
}
