/*
 * Reads a whole file as UTF-8 text and passes it to an ActivityAction; the request's type chooses
 * between the app's assets and a plain file path.
 */
package loader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import actions.ActivityAction;

import common.AssetLoadRequest;

/** Reads the requested JSON file as text and hands it to the action. */
public final class AssetLoader {
    public final AssetLoadRequest request;

    public AssetLoader(AssetLoadRequest request) {
        this.request = request;
    }

    public final void load(ActivityAction action) {
        // Try-with-resources closes the stream whether reading succeeds or fails; any type other
        // than "ASSET", including null, opens path as a plain file.
        try (InputStream in = "ASSET".equals(request.type)
                ? request.context.getAssets().open(request.path) : new FileInputStream(request.path)) {
            action.onLoaded(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A read error means onLoaded is never called; the caller gets a RuntimeException that
            // wraps the IOException.
            throw new RuntimeException(e);
        }
    }
}
