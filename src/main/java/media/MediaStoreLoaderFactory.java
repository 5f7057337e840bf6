package media;

import android.content.Context;

/** Model loader factory for media store uris (API 29 and up); kind 0 file descriptors, 1 streams. */
public final class MediaStoreLoaderFactory {
    public final Context context;
    /**
     * 0 produces file descriptors and 1 produces streams.
     */
    public final int kind;

    public MediaStoreLoaderFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
