package common;

import android.content.Context;

/** What AssetLoader reads: a file under path, from the assets when type is "ASSET". */
public final class AssetLoadRequest {
    public final int kind;
    public Context context;
    public String path;
    /**
     * Only the exact string "ASSET" reads from the assets; any other type, null included, opens
     * path as a file.
     */
    public String type;

    public AssetLoadRequest(int kind) {
        this.kind = kind;
    }
}
