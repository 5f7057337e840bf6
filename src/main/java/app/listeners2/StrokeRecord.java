package app.listeners2;

import android.graphics.Path;

/**
 * Model class for individual strokes done while painting in the Editor Activity
 */
public final class StrokeRecord {
    /**
     * The five fields mirror one entry in each of the editor's parallel lists. Undo and redo move
     * them together.
     */
    public Path path;
    public float strokeWidth;
    public float shadowRadius;
    public Integer color;
    public Integer shadowColor;
}
