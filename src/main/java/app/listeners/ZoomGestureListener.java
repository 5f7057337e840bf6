/*
 * Serves pinch zoom for five kinds of target through one listener. The mode that each typed
 * constructor sets picks the target kind: 0 coloring activity, 1 glitter activity, 2 paint view, 3
 * touch image view, 4 editor activity. The target is stored under a shared interface and cast back
 * in every callback, so mode and target must match or the cast throws. The activity modes
 * accumulate a scale clamped to 1–2, rebuild a centred matrix and scale the view. The paint view
 * only stores its factor and redraws, while the touch image view scales itself and snaps back into
 * its zoom limits when the gesture ends.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.ScaleGestureDetector;

import com.renlevik.glittercoloring.activity.ColoringActivity;
import com.renlevik.glittercoloring.activity.GlitterActivity;
import com.renlevik.glittercoloring.widget.PaintView;
import com.renlevik.kids.coloringlib.ColoringActivityLib;
import com.renlevik.kids.coloringlib.TouchImageView;
import com.renlevik.neondrawcoloring.activity.EditorActivity;

import coloring.picker.TouchState;
import coloring.picker.ZoomAnimation;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    // Selects which kind of target the gesture drives
    public int mode;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement it, so one field can
     * hold any of the five targets.
     */
    public final KeyEvent.Callback target;

    public ZoomGestureListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        switch (this.mode) {
            case 0:
                ColoringActivity coloringActivity = (ColoringActivity) target;
                // Returning true from onScale makes the detector report each factor relative to
                // the previous event, so multiplying accumulates the total. For example, 1.8 times
                // 1.25 gives 2.25, which the next line clamps to 2.0.
                coloringActivity.scale *= scaleGestureDetector.getScaleFactor();
                coloringActivity.scale = Math.max(1.0f, Math.min(coloringActivity.scale, 2.0f));
                coloringActivity.zoomMatrix.setScale(coloringActivity.scale, coloringActivity.scale);
                // setScale alone would grow the image from its top-left corner, so this
                // translation keeps the centre fixed. For a 400-wide view at scale 1.5, x moves by
                // 200 minus 300, that is by minus 100.
                coloringActivity.zoomMatrix.postTranslate((((float) coloringActivity.binding.imageView.getWidth()) / 2.0f) - ((((float) coloringActivity.binding.imageView.getWidth()) * coloringActivity.scale) / 2.0f), (((float) coloringActivity.binding.imageView.getHeight()) / 2.0f) - ((((float) coloringActivity.binding.imageView.getHeight()) * coloringActivity.scale) / 2.0f));
                coloringActivity.binding.imageView.setImageMatrix(coloringActivity.zoomMatrix);
                coloringActivity.binding.imageView.setScaleX(coloringActivity.scale);
                coloringActivity.binding.imageView.setScaleY(coloringActivity.scale);
                return true;
            case 1:
                GlitterActivity glitterActivity = (GlitterActivity) target;
                glitterActivity.zoom *= scaleGestureDetector.getScaleFactor();
                glitterActivity.zoom = Math.max(1.0f, Math.min(glitterActivity.zoom, 2.0f));
                glitterActivity.matrix.setScale(glitterActivity.zoom, glitterActivity.zoom);
                glitterActivity.matrix.postTranslate((((float) glitterActivity.binding.imageView.getWidth()) / 2.0f) - ((((float) glitterActivity.binding.imageView.getWidth()) * glitterActivity.zoom) / 2.0f), (((float) glitterActivity.binding.imageView.getHeight()) / 2.0f) - ((((float) glitterActivity.binding.imageView.getHeight()) * glitterActivity.zoom) / 2.0f));
                glitterActivity.binding.imageView.setImageMatrix(glitterActivity.matrix);
                glitterActivity.binding.imageView.setScaleX(glitterActivity.zoom);
                glitterActivity.binding.imageView.setScaleY(glitterActivity.zoom);
                return true;
            case 2:
                PaintView paintView = (PaintView) target;
                paintView.scaleFactor *= scaleGestureDetector.getScaleFactor();
                paintView.scaleFactor = Math.max(1.0f, Math.min(paintView.scaleFactor, 2.0f));
                // Only the stored factor changes here; invalidate schedules a redraw of the view.
                paintView.invalidate();
                return true;
            case 3:
                TouchImageView touchImageView = (TouchImageView) target;
                // The view scales itself around the gesture's focus point. When it has a host,
                // that host is cast to ColoringActivityLib and reloads its artwork.
                touchImageView.scaleImage(scaleGestureDetector.getScaleFactor(), scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY(), true);
                if (touchImageView.host != null) {
                    ColoringActivityLib coloringActivityLib = (ColoringActivityLib) touchImageView.host;
                    coloringActivityLib.loadArtwork();
                }
                return true;
            // The typed constructors give 4 for the editor activity, which lands here. Its zoom is
            // applied to binding.redoButton with the same clamp and centring as modes 0 and 1.
            default:
                EditorActivity editorActivity = (EditorActivity) target;
                editorActivity.scale *= scaleGestureDetector.getScaleFactor();
                editorActivity.scale = Math.max(1.0f, Math.min(editorActivity.scale, 2.0f));
                editorActivity.zoomMatrix.setScale(editorActivity.scale, editorActivity.scale);
                editorActivity.zoomMatrix.postTranslate((((float) editorActivity.binding.redoButton.getWidth()) / 2.0f) - ((((float) editorActivity.binding.redoButton.getWidth()) * editorActivity.scale) / 2.0f), (((float) editorActivity.binding.redoButton.getHeight()) / 2.0f) - ((((float) editorActivity.binding.redoButton.getHeight()) * editorActivity.scale) / 2.0f));
                editorActivity.binding.redoButton.setImageMatrix(editorActivity.zoomMatrix);
                editorActivity.binding.redoButton.setScaleX(editorActivity.scale);
                editorActivity.binding.redoButton.setScaleY(editorActivity.scale);
                return true;
        }
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Returning true accepts the gesture, so onScale and onScaleEnd follow;
        // SimpleOnScaleGestureListener's own onScaleBegin also returns true.
        switch (this.mode) {
            case 0:
            case 1:
            case 4:
                return true;
            case 2:
                return super.onScaleBegin(scaleGestureDetector);
            case 3:
                ((TouchImageView) target).setState(TouchState.ZOOM);
                return true;
            default:
                return super.onScaleBegin(scaleGestureDetector);
        }
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        switch (this.mode) {
            case 0:
                ((ColoringActivity) target).isPanning = false;
                return;
            case 1:
                ((GlitterActivity) target).isPanning = false;
                return;
            case 2:
                super.onScaleEnd(scaleGestureDetector);
                return;
            case 3:
                super.onScaleEnd(scaleGestureDetector);
                TouchImageView touchImageView = (TouchImageView) target;
                // The state goes back to NONE before any snap-back animation is posted.
                touchImageView.setState(TouchState.NONE);
                // Animate back into the allowed zoom range when the gesture ended outside it
                float f = touchImageView.maxZoom;
                // f holds maxZoom and is replaced by minZoom only when the zoom is not above the
                // maximum, so it ends as the limit that was crossed. With limits 1 and 3, a zoom
                // of 3.4 animates to 3 and a zoom of 0.7 animates to 1.
                boolean outOfRange = false;
                if (touchImageView.currentZoom > f) {
                    outOfRange = true;
                } else {
                    f = touchImageView.minZoom;
                    if (touchImageView.currentZoom < f) {
                        outOfRange = true;
                    }
                }
                if (outOfRange) {
                    // postOnAnimation runs the ZoomAnimation on the next animation frame, centred
                    // on the middle of the view.
                    touchImageView.postOnAnimation(new ZoomAnimation(touchImageView, f, touchImageView.viewWidth / 2, touchImageView.viewHeight / 2, true));
                    return;
                }
                return;
            case 4:
                ((EditorActivity) target).isPanning = false;
                return;
            default:
                super.onScaleEnd(scaleGestureDetector);
                return;
        }
    }

    public ZoomGestureListener(ColoringActivity coloringActivity) {
        this(coloringActivity, 0);
    }

    public ZoomGestureListener(GlitterActivity glitterActivity) {
        this(glitterActivity, 1);
    }

    public ZoomGestureListener(PaintView paintView) {
        this(paintView, 2);
    }

    public ZoomGestureListener(TouchImageView touchImageView) {
        this(touchImageView, 3);
    }

    public ZoomGestureListener(EditorActivity editorActivity) {
        this(editorActivity, 4);
    }
}
