/*
 * Routes each touch on a drawing screen to the host chosen by kind. On the stroke, glitter and
 * glow screens, a down starts a path and appends it to the host's parallel lists together with its
 * width and its colour, shader or shadow. Moves extend the path and repaint. An up also pushes the
 * stroke for undo and clears redo. The parallel lists must stay the same length, since a dropped
 * stroke is removed from each one. Kind 3 paints at a quick tap on the kids picture, and any other
 * kind declines the touch.
 */
package touch;

import android.graphics.BitmapShader;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.renlevik.glittercoloring.activity.ColoringActivity;
import com.renlevik.glittercoloring.activity.GlitterActivity;
import com.renlevik.kids.coloringlib.ColoringActivityLib;
import com.renlevik.neondrawcoloring.activity.EditorActivity;

import app.listeners.GestureHelper;
import app.listeners.PaintStep;
import app.listeners2.StrokeRecord;

/**
 * Touches on a screen's canvas: one finger draws a stroke (kind 1 the stroke screen, 2 the glitter
 * screen, 4 the glow editor), two fingers pinch-zoom instead and drop the stroke begun; the glow
 * editor's move tool pans and pinch-zooms instead of drawing.
 */
public final class CanvasTouchListener implements View.OnTouchListener {
    /**
     * The screen the touches act on; its type must match the kind, or the cast in onTouch throws.
     */
    public final Object host;
    /**
     * Selects the screen: 1 stroke, 2 glitter, 3 kids picture, 4 glow editor.
     */
    public final int kind;

    public CanvasTouchListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (kind) {
            case 1: {
                ColoringActivity activity = (ColoringActivity) host;
                // The scale detector sees every event first, even while drawing is off, so it can
                // follow a pinch from its first pointer.
                activity.scaleGestureDetector.onTouchEvent(event);
                // Without a paint, or while disabled, touches are consumed and nothing is drawn.
                if (activity.paint == null || !activity.isEnabled) {
                    return true;
                }
                if (event.getPointerCount() > 1 || activity.scaleGestureDetector.isInProgress()) {
                    activity.isPanning = true;
                    // A stroke in progress was already appended on down, so its last path, width
                    // and colour are removed together and the picture repainted without it; later
                    // moves find no stroke and are ignored until the next down.
                    if (activity.gestureHelper != null) {
                        activity.paths.remove(activity.paths.size() - 1);
                        activity.strokeWidths.remove(activity.strokeWidths.size() - 1);
                        activity.colors.remove(activity.colors.size() - 1);
                        activity.gestureHelper = null;
                        activity.renderBitmap();
                    }
                    return true;
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        activity.startX = x;
                        activity.startY = y;
                        activity.currentPath = new Path();
                        activity.currentPath.moveTo(x, y);
                        GestureHelper step = new GestureHelper();
                        step.path = activity.currentPath;
                        step.width = activity.paint.getStrokeWidth();
                        // The eraser paints white, the paper of the pictures.
                        step.color = activity.isEraser ? -1 : activity.selectedColor;
                        // The step becomes the stroke in progress while its path, width and colour
                        // enter the three lists at the same index.
                        activity.gestureHelper = step;
                        activity.paths.add(step.path);
                        activity.strokeWidths.add(step.width);
                        activity.colors.add(step.color);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_UP:
                        // Moves with no stroke in progress, such as after a pinch dropped it, do
                        // nothing.
                        if (activity.gestureHelper == null) {
                            return true;
                        }
                        // The up also adds its point before the commit, so a tap leaves a
                        // zero-length path from down to up.
                        activity.currentPath.lineTo(x, y);
                        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                            // A new stroke ends the redo history, so redo is emptied as the
                            // finished step goes on the undo stack; clearing the field ends the
                            // stroke.
                            activity.undoStack.push(activity.gestureHelper);
                            activity.redoStack.clear();
                            activity.gestureHelper = null;
                        }
                        activity.renderBitmap();
                        return true;
                    default:
                        return true;
                }
            }
            case 2: {
                GlitterActivity activity = (GlitterActivity) host;
                // Same flow as the stroke screen, with a list of shaders in place of colours.
                activity.scaleDetector.onTouchEvent(event);
                if (activity.paint == null || !activity.isEnabled) {
                    return true;
                }
                if (event.getPointerCount() > 1 || activity.scaleDetector.isInProgress()) {
                    activity.isPanning = true;
                    if (activity.currentTool != null) {
                        activity.paths.remove(activity.paths.size() - 1);
                        activity.strokeWidths.remove(activity.strokeWidths.size() - 1);
                        // Path, width and shader come off together so that the three lists keep
                        // matching indices.
                        activity.shaders.remove(activity.shaders.size() - 1);
                        activity.currentTool = null;
                        activity.renderPaths();
                    }
                    return true;
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        activity.startX = x;
                        activity.startY = y;
                        activity.path = new Path();
                        activity.path.moveTo(x, y);
                        PaintStep step = new PaintStep();
                        step.path = activity.path;
                        step.strokeWidth = activity.paint.getStrokeWidth();
                        // The eraser paints the picture itself back; the plain brush has no texture.
                        if (activity.isErasing) {
                            // Clamping repeats the picture's edge pixels beyond its bounds instead
                            // of tiling copies of it.
                            step.shader = new BitmapShader(activity.sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        } else if (activity.binding.brushOptions.getVisibility() == View.VISIBLE) {
                            // The texture is taken from the paint only while the brush options
                            // panel is visible; otherwise the step keeps the shader it was created
                            // with.
                            step.shader = activity.paint.getShader();
                        }
                        activity.currentTool = step;
                        activity.paths.add(step.path);
                        activity.strokeWidths.add(step.strokeWidth);
                        activity.shaders.add(step.shader);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_UP:
                        if (activity.currentTool == null) {
                            return true;
                        }
                        activity.lastX = x;
                        activity.lastY = y;
                        activity.path.lineTo(x, y);
                        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                            // Committing here follows the same steps as on the stroke screen: push
                            // for undo, clear redo, end the stroke.
                            activity.undoStack.push(activity.currentTool);
                            activity.redoStack.clear();
                            activity.currentTool = null;
                        }
                        activity.renderPaths();
                        return true;
                    default:
                        return true;
                }
            }
            case 4: {
                EditorActivity activity = (EditorActivity) host;
                // The glow editor gates only on having a paint; its move tool then decides between
                // panning and drawing.
                if (activity.paint == null) {
                    return true;
                }
                // In move mode the view itself is shifted and nothing is drawn.
                if (activity.isMoveMode) {
                    activity.scaleDetector.onTouchEvent(event);
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            activity.isPanning = true;
                            // Raw screen coordinates are used because translating the view shifts
                            // its local coordinates under the finger.
                            activity.lastTouchX = event.getRawX();
                            activity.lastTouchY = event.getRawY();
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            // Panning follows one finger only, so a pinch never moves the view as
                            // well; a drag of 30 raw pixels to the right adds 30 to translationX.
                            if (activity.isPanning && event.getPointerCount() == 1 && !activity.scaleDetector.isInProgress()) {
                                view.setTranslationX(view.getTranslationX() + event.getRawX() - activity.lastTouchX);
                                view.setTranslationY(view.getTranslationY() + event.getRawY() - activity.lastTouchY);
                                activity.lastTouchX = event.getRawX();
                                activity.lastTouchY = event.getRawY();
                            }
                            return true;
                        case MotionEvent.ACTION_UP:
                            // Only the final up ends the pan; a second finger lifting is a
                            // pointer-up, which falls to the default and leaves panning on.
                            activity.isPanning = false;
                            return true;
                        default:
                            return true;
                    }
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        activity.touchX = x;
                        activity.touchY = y;
                        activity.currentPath = new Path();
                        activity.currentPath.moveTo(x, y);
                        // Width, shadow radius, colour and shadow colour are captured at
                        // touch-down, so later paint changes leave the stroke as drawn; each of
                        // the five parallel lists gets one entry.
                        StrokeRecord stroke = new StrokeRecord();
                        stroke.path = activity.currentPath;
                        stroke.strokeWidth = activity.paint.getStrokeWidth();
                        stroke.shadowRadius = activity.paint.getShadowLayerRadius();
                        stroke.color = activity.brushColor;
                        stroke.shadowColor = activity.shadowColor;
                        activity.currentStroke = stroke;
                        activity.paths.add(stroke.path);
                        activity.strokeWidths.add(stroke.strokeWidth);
                        activity.shadowRadii.add(stroke.shadowRadius);
                        activity.colors.add(stroke.color);
                        activity.shadowColors.add(stroke.shadowColor);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_UP:
                        if (activity.currentStroke == null) {
                            return true;
                        }
                        activity.currentPath.lineTo(x, y);
                        activity.touchX = x;
                        activity.touchY = y;
                        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                            // The commit works as on the other screens, followed by a full redraw
                            // of the canvas.
                            activity.undoStack.push(activity.currentStroke);
                            activity.redoStack.clear();
                            activity.currentStroke = null;
                        }
                        activity.redrawCanvas();
                        return true;
                    default:
                        return true;
                }
            }
            case 3: {
                // Kids colouring: a quick tap with no pinch between down and up paints there.
                ColoringActivityLib activity = (ColoringActivityLib) host;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // The tap's start time and zoom are stored at the down so that the up can
                        // compare against them.
                        activity.timestamp = event.getEventTime();
                        activity.scale = activity.pictureView.getCurrentZoom();
                        return true;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // A second finger zeroes the start time, which disqualifies the tap.
                        activity.timestamp = 0;
                        return true;
                    case MotionEvent.ACTION_UP:
                        // The touch becomes a fraction of the picture, 0 to 1 on each axis; points
                        // outside the picture fall outside that range.
                        PointF point = activity.pictureView.toImageFraction(x, y);
                        // The tap counts only if it lasted under 400 ms with the zoom unchanged:
                        // lifted 250 ms after a down at zoom 2.0 that is still 2.0, it paints;
                        // lifted at 500 ms, it does not.
                        if (activity.timestamp > 0 && event.getEventTime() - activity.timestamp < 400
                                && activity.scale == activity.pictureView.getCurrentZoom()
                                && point.x >= 0 && point.x < 1 && point.y >= 0 && point.y < 1) {
                            activity.paintAt(point.x, point.y);
                        }
                        return true;
                    default:
                        return true;
                }
            }
            default:
                // Returning false leaves the event unconsumed for the view's own handling.
                return false;
        }
    }
}
