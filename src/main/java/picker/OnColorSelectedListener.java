package picker;

/**
 * Receives the colour picked (or changed) in the colour picker.
 */
public interface OnColorSelectedListener {
    /**
     * The colour is an ARGB int with alpha in the top byte.
     */
    void onColorSelected(int color);
}
