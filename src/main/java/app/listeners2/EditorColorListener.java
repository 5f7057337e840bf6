package app.listeners2;

import com.renlevik.neondrawcoloring.activity.EditorActivity;

import picker.OnColorSelectedListener;

/**
 * Color Selection Listener for the color picker dialogs in the Editor Activity
 * This is being used for glow (shadow) and paintbrush color change
 */
public final class EditorColorListener implements OnColorSelectedListener {
    /**
     * Mode 0 applies the picked colour to the glow; any other value applies it to the brush.
     */
    public final int mode;
    public final EditorActivity activity;

    public EditorColorListener(EditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
        switch (mode) {
            case 0:
                activity.shadowColor = color;
                // Every pass sets the same paint, so after the loop the paint holds the last
                // stroke's radius. With no paths, the paint's shadow is left unchanged.
                for (int i = 0; i < activity.paths.size(); ++i) {
                    float w = activity.shadowRadii.get(i);
                    activity.paint.setShadowLayer(w, 0, 0, activity.shadowColor);
                }
                break;
            default:
                activity.brushColor = color;
                activity.paint.setColor(color);
                break;
        }
    }
}
