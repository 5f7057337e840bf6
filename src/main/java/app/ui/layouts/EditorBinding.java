/*
 * Groups the views of an editor layout so code can reach them through final fields. These are a
 * root frame with a preview image, undo, redo, eraser, clear, close and zoom buttons, a tool bar
 * and slider panel, a color preview, width and opacity seek bars, and width labels. The
 * constructor only copies arguments into fields and does no lookup or checking.
 */
package app.ui.layouts;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class EditorBinding {

    public final ImageView closeButton;
    public final ImageView clearButton;
    public final ImageView eraserButton;
    public final FrameLayout frameRoot;
    public final ImageView previewImage;
    public final ImageView redoButton;
    public final LinearLayout sliderPanel;
    public final ImageView undoButton;
    public final LinearLayout toolsBar;
    public final ImageView colorPreview;
    public final AppCompatSeekBar widthSlider;
    public final AppCompatSeekBar opacitySlider;
    public final TextView widthLabel;
    public final TextView widthValue;
    public final ImageView zoomInButton;
    public final ImageView zoomOutButton;



    /**
     * The arguments come in layout order, which differs from field order, so callers must pass
     * each view in its own parameter position. Many of them share the ImageView type, so a swap
     * would still compile.
     */
    public EditorBinding(
            RelativeLayout layout,
            FrameLayout frameRoot,
            ImageView previewImage,
            ImageView undoButton,
            ImageView redoButton,
            LinearLayout toolsBar,
            ImageView eraserButton,
            ImageView clearButton,
            LinearLayout sliderPanel,
            ImageView colorPreview,
            ImageView zoomInButton,
            ImageView zoomOutButton,
            AppCompatSeekBar widthSlider,
            AppCompatSeekBar opacitySlider,
            TextView widthLabel,
            TextView widthValue,
            ImageView closeButton) {
        this.frameRoot = frameRoot;
        this.previewImage = previewImage;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.toolsBar = toolsBar;
        this.eraserButton = eraserButton;
        this.clearButton = clearButton;
        this.sliderPanel = sliderPanel;
        this.colorPreview = colorPreview;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.widthSlider = widthSlider;
        this.opacitySlider = opacitySlider;
        this.widthLabel = widthLabel;
        this.widthValue = widthValue;
        this.closeButton = closeButton;
    }


}
