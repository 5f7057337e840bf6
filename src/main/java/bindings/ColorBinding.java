/*
 * Holds the already inflated views of the tap-fill screen so its activity can reach them by field.
 * The constructor only stores each reference: root is the top layout, container frames the
 * PaintView, and the six ImageViews are the screen's buttons.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renlevik.glittercoloring.widget.PaintView;

/** The tap-fill screen's views, the buttons in the order of ColorClickListener's actions. */
public final class ColorBinding {
    public final RelativeLayout root;
    public final FrameLayout container;
    public final ImageView backButton;
    public final ImageView saveButton;
    public final ImageView undoButton;
    public final PaintView paintView;
    public final ImageView redoButton;
    public final ImageView colorButton;
    public final ImageView paintButton;

    /**
     * All arguments are positional and most share a type, so swapping two ImageViews compiles but
     * wires the wrong button.
     */
    public ColorBinding(RelativeLayout root, FrameLayout container, ImageView backButton, ImageView saveButton,
            ImageView undoButton, PaintView paintView, ImageView redoButton, ImageView colorButton,
            ImageView paintButton) {
        this.root = root;
        this.container = container;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.undoButton = undoButton;
        this.paintView = paintView;
        this.redoButton = redoButton;
        this.colorButton = colorButton;
        this.paintButton = paintButton;
    }
}
