package loaders;

/** Model loader factory whose loaders return the model itself as the data. */
public enum IdentityLoaderFactory {
    /**
     * A single shared instance that holds no state.
     */
    INSTANCE
}
