package coloring;

/** One picture of the glitter list: its path under the assets. */
public final class ImageItem {
    public final String assetPath;

    public ImageItem(String assetPath) {
        this.assetPath = assetPath;
    }
}
