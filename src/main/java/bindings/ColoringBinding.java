/*
 * Holds the already inflated views of the stroke colouring screen so its activity can reach them
 * by field. The constructor only stores each reference. It keeps the picture and its frame, the
 * back, undo, redo, save, colour, brush, fill and eraser buttons, and the width seek bar with its
 * label.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The stroke colouring screen's views; strokeOptions holds the width bar and its label. */
public final class ColoringBinding {
    public final RelativeLayout root;
    public final FrameLayout container;
    public final ImageView imageView;
    public final ImageView backButton;
    public final ImageView undoButton;
    public final LinearLayout strokeOptions;
    public final ImageView redoButton;
    public final ImageView colorButton;
    public final ImageView saveButton;
    public final ImageView brushButton;
    public final ImageView fillButton;
    public final AppCompatSeekBar strokeSeekBar;
    public final TextView strokeWidthText;
    public final ImageView eraserButton;

    /**
     * The fourteen views are passed positionally and many share a type, so the argument order must
     * match the call site exactly; swapped ImageViews still compile.
     */
    public ColoringBinding(RelativeLayout root, FrameLayout container, ImageView imageView,
            ImageView backButton, ImageView undoButton, LinearLayout strokeOptions, ImageView redoButton,
            ImageView colorButton, ImageView saveButton, ImageView brushButton, ImageView fillButton,
            AppCompatSeekBar strokeSeekBar, TextView strokeWidthText, ImageView eraserButton) {
        this.root = root;
        this.container = container;
        this.imageView = imageView;
        this.backButton = backButton;
        this.undoButton = undoButton;
        this.strokeOptions = strokeOptions;
        this.redoButton = redoButton;
        this.colorButton = colorButton;
        this.saveButton = saveButton;
        this.brushButton = brushButton;
        this.fillButton = fillButton;
        this.strokeSeekBar = strokeSeekBar;
        this.strokeWidthText = strokeWidthText;
        this.eraserButton = eraserButton;
    }
}
