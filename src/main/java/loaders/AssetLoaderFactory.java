package loaders;

import android.content.res.AssetManager;

/** Model loader factory for asset uris; kind 0 file descriptors, 1 streams. */
public final class AssetLoaderFactory {
    public final AssetManager assets;
    /**
     * 0 produces file descriptors and 1 produces streams.
     */
    public final int kind;

    public AssetLoaderFactory(AssetManager assets, int kind) {
        this.assets = assets;
        this.kind = kind;
    }
}
