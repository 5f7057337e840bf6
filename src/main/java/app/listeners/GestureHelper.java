/*
 * Records one stroke, with its path, color and width, for the undo and redo stacks of the freehand
 * coloring screen.
 */
package app.listeners;

import android.graphics.Path;

public final class GestureHelper {
    public Integer color;
    public Path path;
    public float width;
}
