/*
 * Animates a TouchImageView's zoom as a self-reposting frame callback. Each run moves linearly
 * from the starting zoom toward the target by elapsed time, and it reposts itself until DURATION
 * has passed.
 */
package coloring.picker;

import com.renlevik.kids.coloringlib.TouchImageView;

/**
 * Animates a TouchImageView's zoom to a target around a focus point over DURATION ms.
 */
public final class ZoomAnimation implements Runnable {
    public static final long DURATION = 300;
    public final TouchImageView view;
    public final float startZoom;
    public final float targetZoom;
    public final float focusX;
    public final float focusY;
    public final boolean stretch;
    public final long startTime;

    public ZoomAnimation(TouchImageView view, float targetZoom, float focusX, float focusY, boolean stretch) {
        // The state is set at construction, so the view stops one-finger panning from then on; run
        // sets it back to NONE on the last frame.
        view.setState(TouchState.ANIMATE_ZOOM);
        this.view = view;
        this.startZoom = view.currentZoom;
        this.targetZoom = targetZoom;
        this.focusX = focusX;
        this.focusY = focusY;
        this.stretch = stretch;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public final void run() {
        // t is the elapsed fraction capped at 1; for example, 150 ms in gives 0.5.
        float t = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) DURATION);
        float zoom = startZoom + t * (targetZoom - startZoom);
        // scaleImage multiplies the zoom, so it is passed the ratio of wanted to current zoom.
        // Half way from 1 to 3 the wanted zoom is 2; at a current zoom of 1.6 the factor is 1.25.
        view.scaleImage(zoom / view.currentZoom, focusX, focusY, stretch);
        if (t < 1f) {
            view.postOnAnimation(this);
        } else {
            view.setState(TouchState.NONE);
        }
    }
}
