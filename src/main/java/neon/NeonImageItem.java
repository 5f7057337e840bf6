package neon;

/**
 * One picture of the neon grid, read from assets/database.json.
 */
public final class NeonImageItem {
    public final String assetPath;

    /**
     * Stores the path as given; neither null nor empty is rejected.
     */
    public NeonImageItem(String assetPath) {
        this.assetPath = assetPath;
    }
}
