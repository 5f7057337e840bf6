package loaders;

import android.content.res.Resources;

/**
 * Factories that work with the app's resources, told apart by kind: 0 asset file descriptors,
 * 1 file descriptors, 2 streams, 3 uris for resource ids; made with resources only, the bitmap to
 * BitmapDrawable transcoder.
 */
public final class ResourceFactory {
    public final int kind;
    public final Resources resources;

    public ResourceFactory(int kind, Resources resources) {
        this.kind = kind;
        this.resources = resources;
    }

    /**
     * Kind -1 marks the transcoder, set apart from the numbered factories 0 to 3.
     */
    public ResourceFactory(Resources resources) {
        this(-1, resources);
    }
}
