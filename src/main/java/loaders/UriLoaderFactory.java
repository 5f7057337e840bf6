package loaders;

import android.content.ContentResolver;

/** Model loader factory for content uris; kind 0 asset file descriptors, 1 file descriptors, 2 streams. */
public final class UriLoaderFactory {
    public final ContentResolver contentResolver;
    /**
     * Selects the data type produced for each content uri.
     */
    public final int kind;

    public UriLoaderFactory(ContentResolver contentResolver, int kind) {
        this.contentResolver = contentResolver;
        this.kind = kind;
    }
}
