/*
 * Holds the glitter colouring screen's views as final references, each assigned once by the
 * constructor in parameter order. The binding only stores them, so any code that wires listeners
 * or reads the seek bar must go through these fields.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The glitter screen's views; the first to fourth buttons are back, undo, redo and finish, and
 * brushOptions holds the texture strip.
 */
public final class ColoringBinding {
    public final RelativeLayout root;
    public final FrameLayout container;
    public final ImageView imageView;
    public final ImageView firstButton;
    public final ImageView secondButton;
    public final LinearLayout brushOptions;
    public final ImageView thirdButton;
    public final RecyclerView paletteList;
    public final ImageView fourthButton;
    public final ImageView brushButton;
    public final ImageView plainBrushButton;
    /**
     * Its width label is widthText, a separate field that the binding does not keep in step with
     * the bar.
     */
    public final AppCompatSeekBar seekBar;
    public final TextView widthText;
    public final ImageView eraserButton;

    /**
     * Takes fourteen views, ten of them ImageViews, so passing two of those in swapped positions
     * still compiles; callers must keep exactly this order.
     */
    public ColoringBinding(RelativeLayout root, FrameLayout container, ImageView imageView,
            ImageView firstButton, ImageView secondButton, LinearLayout brushOptions, ImageView thirdButton,
            RecyclerView paletteList, ImageView fourthButton, ImageView brushButton,
            ImageView plainBrushButton, AppCompatSeekBar seekBar, TextView widthText, ImageView eraserButton) {
        this.root = root;
        this.container = container;
        this.imageView = imageView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.brushOptions = brushOptions;
        this.thirdButton = thirdButton;
        this.paletteList = paletteList;
        this.fourthButton = fourthButton;
        this.brushButton = brushButton;
        this.plainBrushButton = plainBrushButton;
        this.seekBar = seekBar;
        this.widthText = widthText;
        this.eraserButton = eraserButton;
    }
}
