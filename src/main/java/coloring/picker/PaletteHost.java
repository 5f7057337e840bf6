package coloring.picker;

/**
 * A screen that takes the colour picked in the colour picker dialog.
 */
public interface PaletteHost {
    /**
     * Takes the colour picked in the dialog as a single int.
     */
    void applyColor(int color);
}
