package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.renlevik.glittercoloring.activity.GlitterActivity;

import actions.ActivityAction;

/**
 * Glitter screen buttons: back, undo, redo, finish, glitter brush, plain brush, and the default is
 * the eraser.
 */
public final class GlitterButtonListener implements View.OnClickListener {
    public final int action;
    public final GlitterActivity activity;

    public GlitterButtonListener(GlitterActivity glitterActivity, int action) {
        this.action = action;
        this.activity = glitterActivity;
    }

    public final void onClick(View view) {
        GlitterActivity glitterActivity;
        switch (this.action) {
            case 0:
                glitterActivity = this.activity;
                int i = GlitterActivity.DEFAULT_INDEX;
                glitterActivity.onBackPressed();
                glitterActivity.overridePendingTransition(2130771996, 2130771997);
                return;
            case 1:
                glitterActivity = this.activity;
                // Undo and redo are ignored while erasing, so erase actions never mix with the
                // step stacks.
                if (!glitterActivity.isErasing && !glitterActivity.undoStack.isEmpty()) {
                    PaintStep paintStep = (PaintStep) glitterActivity.undoStack.pop();
                    glitterActivity.paths.remove(paintStep.path);
                    // Removes by value, so the first stroke with an equal width goes, which need
                    // not be the undone step's own entry.
                    glitterActivity.strokeWidths.remove(Float.valueOf(paintStep.strokeWidth));
                    glitterActivity.shaders.remove(paintStep.shader);
                    // Moving the step to the redo stack keeps the two stacks together holding
                    // every step exactly once.
                    glitterActivity.redoStack.push(paintStep);
                    glitterActivity.renderPaths();
                    return;
                }
                return;
            case 2:
                glitterActivity = this.activity;
                if (!glitterActivity.isErasing && !glitterActivity.redoStack.isEmpty()) {
                    PaintStep paintStep2 = (PaintStep) glitterActivity.redoStack.pop();
                    glitterActivity.paths.add(paintStep2.path);
                    glitterActivity.strokeWidths.add(Float.valueOf(paintStep2.strokeWidth));
                    glitterActivity.shaders.add(paintStep2.shader);
                    glitterActivity.undoStack.push(paintStep2);
                    glitterActivity.renderPaths();
                    return;
                }
                return;
            case 3:
                glitterActivity = this.activity;
                // Finishing is only allowed after at least one render; otherwise a toast explains
                // why nothing happened.
                if (glitterActivity.hasRendered) {
                    glitterActivity.showLoadingAd(glitterActivity, new ActivityAction(glitterActivity, 19));
                    return;
                }
                Toast.makeText(this.activity, "Haven't painted yet", 0).show();
                return;
            case 4:
                glitterActivity = this.activity;
                // Each tool button clears the other two highlights so exactly one tool shows as
                // selected.
                glitterActivity.isErasing = false;
                glitterActivity.isEnabled = true;
                glitterActivity.isPanning = false;
                // Brush options are visible only for the glitter brush; 0 and 4 are View.VISIBLE
                // and View.INVISIBLE.
                glitterActivity.binding.brushOptions.setVisibility(0);
                glitterActivity.binding.brushButton.setBackground(G.c_2.b(glitterActivity, 2131231154));
                glitterActivity.binding.eraserButton.setBackground(null);
                glitterActivity.binding.plainBrushButton.setBackground(null);
                return;
            case 5:
                glitterActivity = this.activity;
                glitterActivity.isErasing = false;
                glitterActivity.isEnabled = true;
                glitterActivity.isPanning = false;
                glitterActivity.binding.brushOptions.setVisibility(4);
                glitterActivity.binding.plainBrushButton.setBackground(G.c_2.b(glitterActivity, 2131231154));
                glitterActivity.binding.eraserButton.setBackground(null);
                glitterActivity.binding.brushButton.setBackground(null);
                return;
            default:
                glitterActivity = this.activity;
                glitterActivity.isErasing = true;
                glitterActivity.isEnabled = true;
                glitterActivity.isPanning = false;
                glitterActivity.binding.brushOptions.setVisibility(4);
                glitterActivity.binding.eraserButton.setBackground(G.c_2.b(glitterActivity, 2131231154));
                glitterActivity.binding.plainBrushButton.setBackground(null);
                glitterActivity.binding.brushButton.setBackground(null);
                return;
        }
    }
}
