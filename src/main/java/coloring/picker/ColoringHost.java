package coloring.picker;

/**
 * A colouring screen: it holds the renderer its picture is painted with.
 */
public interface ColoringHost {
    /**
     * Returns the screen's DoodleRenderer; TouchImageView gets the host through
     * setOnTouchImageViewListener.
     */
    DoodleRenderer getPaintState();
}
