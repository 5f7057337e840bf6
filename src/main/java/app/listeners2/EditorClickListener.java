/*
 * Routes each Editor button tap by the action code fixed at construction: 0 goes back, 1 undoes, 2
 * redoes, 3 and 4 open color wheel dialogs for the glow and the brush, 5 continues only once
 * something is painted, 6 picks brush mode, and any other code picks move mode. Undo and redo move
 * StrokeRecord objects between the activity's two stacks, keep its five per-stroke lists (paths,
 * widths, shadow radii, colors, shadow colors) in step, then redraw. The color dialogs hand the
 * chosen color to EditorColorListener.
 */
package app.listeners2;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import actions.ActivityAction;
import app.listeners.CancelClickListener;

import com.renlevik.neondrawcoloring.R;
import com.renlevik.neondrawcoloring.activity.EditorActivity;

import app.ui.colorpicker.ColorPickerBuilder;
import app.draw.ColoringState;

import alert.AlertBuilder;

import rating.RateDialogClickListener;

/**
 * Click Listener for the buttons in the Editor Activity
 */
public final class EditorClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; codes 0 to 6 each have a case, and every other value falls to
     * the move-mode default.
     */
    public final int action;
    public final EditorActivity activity;

    public EditorClickListener(EditorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                // Called right after onBackPressed so the slide animations replace the default
                // exit transition.
                activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_out);
                break;
            case 1:
                // undo: move the last stroke from the drawing to the redo stack
                if (!activity.isMoveMode && !activity.undoStack.isEmpty()) {
                    // The pop happens only outside move mode and with a non-empty history, so an
                    // undo tap in move mode does nothing.
                    StrokeRecord w = activity.undoStack.pop();
                    // Each removal is at the path's index, so the other strokes keep their values.
                    int i = activity.paths.indexOf(w.path);
                    // For example, with strokes A, B and C drawn and C on top of undoStack, i is 2
                    // and index 2 leaves all five lists, so A and B stay at 0 and 1.
                    activity.paths.remove(i);
                    activity.strokeWidths.remove(i);
                    activity.shadowRadii.remove(i);
                    activity.colors.remove(i);
                    activity.shadowColors.remove(i);
                    // The popped record keeps its width, radius and colors, which is all that redo
                    // needs to restore the stroke.
                    activity.redoStack.push(w);
                    activity.redrawCanvas();
                }
                break;
            case 2:
                // redo: put the last undone stroke back into the drawing
                if (!activity.isMoveMode && !activity.redoStack.isEmpty()) {
                    StrokeRecord w = activity.redoStack.pop();
                    // Redo appends to the end of all five lists, so the restored stroke takes the
                    // last index in each.
                    activity.paths.add(w.path);
                    activity.strokeWidths.add(w.strokeWidth);
                    activity.shadowRadii.add(w.shadowRadius);
                    activity.colors.add(w.color);
                    activity.shadowColors.add(w.shadowColor);
                    // Pushing it back lets the same stroke be undone again.
                    activity.undoStack.push(w);
                    activity.redrawCanvas();
                }
                break;
            case 3:
                // color picker for the glow (shadow) color
                ColorPickerBuilder glowPicker = ColorPickerBuilder.create(activity);
                glowPicker.dialogBuilder.setTitle("Select Color");
                glowPicker.initialColors[0] = -1;
                glowPicker.colorPicker.setRenderer(ColoringState.wheelRenderer(1));
                glowPicker.colorPicker.setDensity(12);
                AlertBuilder glowPickerParams = glowPicker.dialogBuilder.params;
                glowPickerParams.positiveText = "OK";
                // OK passes the picker and an EditorColorListener in mode 0, which stores the pick
                // as the glow color.
                glowPickerParams.positiveListener = new RateDialogClickListener(glowPicker, new EditorColorListener(activity, 0));
                glowPicker.dialogBuilder.setNegativeListener(new CancelClickListener(3));
                glowPicker.build().show();
                break;
            case 4:
                // color picker for the brush color
                ColorPickerBuilder brushPicker = ColorPickerBuilder.create(activity);
                brushPicker.dialogBuilder.setTitle("Select Color");
                brushPicker.initialColors[0] = -1;
                brushPicker.colorPicker.setRenderer(ColoringState.wheelRenderer(1));
                brushPicker.colorPicker.setDensity(12);
                AlertBuilder brushPickerParams = brushPicker.dialogBuilder.params;
                brushPickerParams.positiveText = "OK";
                // Mode 1 reaches EditorColorListener's default branch, which sets brushColor and
                // the paint color.
                brushPickerParams.positiveListener = new RateDialogClickListener(brushPicker, new EditorColorListener(activity, 1));
                brushPicker.dialogBuilder.setNegativeListener(new CancelClickListener(4));
                brushPicker.build().show();
                break;
            case 5:
                if (activity.hasPainted) {
                    // The ad is shown first, with an ActivityAction built on code 24 passed along
                    // with it.
                    activity.showLoadingAd(activity, new ActivityAction(activity, 24));
                } else {
                    Toast.makeText(activity, "Haven't painted yet", Toast.LENGTH_SHORT).show();
                }
                break;
            case 6:
                // Brush mode clears the move and erase flags and shows the tool bar and slider
                // panel. The highlight drawable goes on eraserButton and off zoomOutButton, and
                // the default case does the reverse.
                activity.isMoveMode = false;
                activity.isToolSelected = true;
                activity.isEraseMode = false;
                activity.binding.toolsBar.setVisibility(View.VISIBLE);
                activity.binding.sliderPanel.setVisibility(View.VISIBLE);
                activity.binding.eraserButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.editor_paintbrush));
                activity.binding.zoomOutButton.setBackground(null);
                break;
            default:
                // With isMoveMode set, undo and redo ignore taps until case 6 clears it.
                activity.isMoveMode = true;
                activity.isToolSelected = true;
                activity.isEraseMode = false;
                activity.binding.toolsBar.setVisibility(View.GONE);
                activity.binding.sliderPanel.setVisibility(View.GONE);
                activity.binding.zoomOutButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.editor_paintbrush));
                activity.binding.eraserButton.setBackground(null);
                break;
        }
    }
}
