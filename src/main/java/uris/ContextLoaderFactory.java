package uris;

import android.content.Context;

/** Model loader factory for uris read through the context; kind 3 files, 4 and 5 streams. */
public final class ContextLoaderFactory {
    public final Context context;
    public final int kind;

    /**
     * The context is held for the factory's life, and the kind fixes which loader it makes.
     */
    public ContextLoaderFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
