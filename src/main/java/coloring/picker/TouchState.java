package coloring.picker;

/**
 * What a TouchImageView's touch is doing.
 */
public enum TouchState {
    NONE,
    DRAG,
    ZOOM,
    /**
     * While in this state, handleTouch does no panning until it is back to NONE.
     */
    ANIMATE_ZOOM
}
