/*
 * Handles the glitter painting screen's toolbar taps, picking behaviour from the action code:
 * back, undo, redo, a save step behind an ad, and switching among glitter brush, plain brush and
 * eraser. Undo and redo move PaintStep records between the activity's two stacks, keep its
 * parallel paths, strokeWidths and shaders lists aligned, then redraw. The tool cases set the
 * erasing, enabled and panning flags together and highlight exactly one of the three tool buttons.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.renlevik.glittercoloring.activity.GlitterActivity;
import com.renlevik.glittercoloring.R;

import actions.ActivityAction;

import androidx.core.content.ContextCompat;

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
                glitterActivity.overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            case 1:
                glitterActivity = this.activity;
                // Undo is ignored while erasing or when there is nothing to undo. The popped
                // step's path has to be present in paths for the index lookup below.
                if (!glitterActivity.isErasing && !glitterActivity.undoStack.isEmpty()) {
                    PaintStep paintStep = (PaintStep) glitterActivity.undoStack.pop();
                    // The step's entries share one index in the three lists.
                    int index = glitterActivity.paths.indexOf(paintStep.path);
                    glitterActivity.paths.remove(index);
                    // index is a primitive int, so this removes by position from the Float list,
                    // not by value.
                    glitterActivity.strokeWidths.remove(index);
                    glitterActivity.shaders.remove(index);
                    glitterActivity.redoStack.push(paintStep);
                    glitterActivity.renderPaths();
                    return;
                }
                return;
            case 2:
                glitterActivity = this.activity;
                if (!glitterActivity.isErasing && !glitterActivity.redoStack.isEmpty()) {
                    PaintStep paintStep2 = (PaintStep) glitterActivity.redoStack.pop();
                    // Redo appends to the end of all three lists, so they stay equal in length and
                    // aligned by index.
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
                // Saving is allowed only after at least one render; the loading ad is shown first,
                // with an ActivityAction carrying code 19.
                if (glitterActivity.hasRendered) {
                    glitterActivity.showLoadingAd(glitterActivity, new ActivityAction(glitterActivity, 19));
                    return;
                }
                Toast.makeText(this.activity, "Haven't painted yet", 0).show();
                return;
            case 4:
                glitterActivity = this.activity;
                glitterActivity.isErasing = false;
                glitterActivity.isEnabled = true;
                glitterActivity.isPanning = false;
                // 0 is View.VISIBLE: the glitter brush is the only tool that shows the brush
                // options.
                glitterActivity.binding.brushOptions.setVisibility(0);
                glitterActivity.binding.brushButton.setBackground(ContextCompat.getDrawable(glitterActivity, 2131231154));
                glitterActivity.binding.eraserButton.setBackground(null);
                glitterActivity.binding.plainBrushButton.setBackground(null);
                return;
            case 5:
                glitterActivity = this.activity;
                glitterActivity.isErasing = false;
                glitterActivity.isEnabled = true;
                glitterActivity.isPanning = false;
                // 4 is View.INVISIBLE, which hides the options while keeping their space in the
                // layout.
                glitterActivity.binding.brushOptions.setVisibility(4);
                glitterActivity.binding.plainBrushButton.setBackground(ContextCompat.getDrawable(glitterActivity, 2131231154));
                glitterActivity.binding.eraserButton.setBackground(null);
                glitterActivity.binding.brushButton.setBackground(null);
                return;
            default:
                glitterActivity = this.activity;
                // The erasing flag set here also blocks undo and redo until another tool is
                // chosen.
                glitterActivity.isErasing = true;
                glitterActivity.isEnabled = true;
                glitterActivity.isPanning = false;
                glitterActivity.binding.brushOptions.setVisibility(4);
                glitterActivity.binding.eraserButton.setBackground(ContextCompat.getDrawable(glitterActivity, 2131231154));
                glitterActivity.binding.plainBrushButton.setBackground(null);
                glitterActivity.binding.brushButton.setBackground(null);
                return;
        }
    }
}
