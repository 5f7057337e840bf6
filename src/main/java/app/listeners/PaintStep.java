/*
 * One stroke's path, width and shader, kept for undo and redo.
 */
package app.listeners;

import android.graphics.Path;
import android.graphics.Shader;

public final class PaintStep {
    public Path path;
    public float strokeWidth;
    public Shader shader;
}
