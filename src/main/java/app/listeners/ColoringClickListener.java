/*
 * Handles the tool buttons of the freehand coloring screen. The action code given at construction
 * chooses between back, undo, redo, color picking, a rendered-only step run through showLoadingAd,
 * and switching among brush, fill and eraser modes. Strokes live in three parallel lists on the
 * activity (paths, widths, colors), while GestureHelper records move between an undo stack and a
 * redo stack. Undo and redo keep the lists and stacks in step and redraw through renderBitmap.
 * Each mode switch sets the eraser, enabled and panning flags together and highlights exactly one
 * tool button.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.ui.colorpicker.ColorPickerBuilder;
import app.draw.ColoringState;

import actions.ActivityAction;

import callbacks.AdLoadListener;

import com.renlevik.glittercoloring.activity.ColoringActivity;
import com.renlevik.glittercoloring.R;

import androidx.core.content.ContextCompat;

import rating.RateDialogClickListener;

public final class ColoringClickListener implements View.OnClickListener {
    public final ColoringActivity activity;
    public final int action;

    public ColoringClickListener(ColoringActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                final ColoringActivity coloringActivity = activity;
                coloringActivity.onBackPressed();
                coloringActivity.overridePendingTransition(R.anim.enter, R.anim.exit);
                return;


            case 1:
                final ColoringActivity coloringActivity2 = activity;
                // Undo is ignored in eraser mode and when nothing is left to undo.
                if (!coloringActivity2.isEraser && !coloringActivity2.undoStack.isEmpty()) {
                    GestureHelper pop = (GestureHelper) coloringActivity2.undoStack.pop();
                    // The stroke's entries share one index in the three lists.
                    int index = coloringActivity2.paths.indexOf(pop.path);
                    // This relies on the popped path still being in paths. The same index is then
                    // removed from widths and colors. For example, with paths [p0, p1, p2] and p2
                    // popped, the index is 2 and that entry leaves all three lists.
                    coloringActivity2.paths.remove(index);
                    coloringActivity2.strokeWidths.remove(index);
                    coloringActivity2.colors.remove(index);
                    // The record goes onto the redo stack so that code 2 can restore the same
                    // path, width and color.
                    coloringActivity2.redoStack.push(pop);
                    coloringActivity2.renderBitmap();
                    return;
                }
                return;


            case 2:
                final ColoringActivity coloringActivity3 = activity;
                if (!coloringActivity3.isEraser && !coloringActivity3.redoStack.isEmpty()) {
                    GestureHelper pop2 = (GestureHelper) coloringActivity3.redoStack.pop();
                    // Redo appends to the ends of the three lists, so a restored stroke is drawn
                    // after every stroke already kept. Its record then returns to the undo stack.
                    coloringActivity3.paths.add(pop2.path);
                    coloringActivity3.strokeWidths.add(Float.valueOf(pop2.width));
                    coloringActivity3.colors.add(pop2.color);
                    coloringActivity3.undoStack.push(pop2);
                    coloringActivity3.renderBitmap();
                    return;
                }
                return;


            case 3:
                final ColoringActivity coloringActivity4 = activity;
                ColorPickerBuilder build = ColorPickerBuilder.create(coloringActivity4);
                build.dialogBuilder.setTitle("Select Color");
                // -1 as an ARGB int is opaque white (0xFFFFFFFF). With only slot 0 filled, build
                // starts the picker there.
                build.initialColors[0] = -1;
                build.colorPicker.setRenderer(ColoringState.wheelRenderer(1));
                build.colorPicker.setDensity(12);
                build.dialogBuilder.params.positiveText = "OK";
                build.dialogBuilder.params.positiveListener = new RateDialogClickListener(build, new AdLoadListener(coloringActivity4, 3));
                // Code 0 of CancelClickListener does nothing on click.
                build.dialogBuilder.setNegativeListener(new CancelClickListener(0));
                build.build().show();
                return;

            case 4:
                final ColoringActivity coloringActivity5 = activity;
                // The follow-up action runs only once isRendered is set. Before that, a short
                // toast is shown instead.
                if (coloringActivity5.isRendered) {
                    coloringActivity5.showLoadingAd(coloringActivity5, new ActivityAction(coloringActivity5, 17));
                    return;
                } else {
                    Toast.makeText(coloringActivity5, "Haven't painted yet", 0).show();
                    return;
                }

            case 5:
                final ColoringActivity coloringActivity6 = activity;
                // Brush mode is the only mode that shows the stroke options.
                coloringActivity6.isEraser = false;
                coloringActivity6.isEnabled = true;
                coloringActivity6.isPanning = false;
                coloringActivity6.binding.strokeOptions.setVisibility(View.VISIBLE);
                coloringActivity6.binding.brushButton.setBackground(ContextCompat.getDrawable(coloringActivity6, 2131231154));
                coloringActivity6.binding.eraserButton.setBackground(null);
                coloringActivity6.binding.fillButton.setBackground(null);
                return;



            // Fill mode sets the same flags as brush mode, but hides the stroke options.
            case 6:
                final ColoringActivity coloringActivity7 = activity;
                coloringActivity7.isEraser = false;
                coloringActivity7.isEnabled = true;
                coloringActivity7.isPanning = false;
                coloringActivity7.binding.strokeOptions.setVisibility(View.INVISIBLE);
                coloringActivity7.binding.fillButton.setBackground(ContextCompat.getDrawable(coloringActivity7, 2131231154));
                coloringActivity7.binding.eraserButton.setBackground(null);
                coloringActivity7.binding.brushButton.setBackground(null);
                return;


            // Any other code enters eraser mode, which also makes codes 1 and 2 ignore clicks.
            default:
                final ColoringActivity coloringActivity8 = activity;
                coloringActivity8.isEraser = true;
                coloringActivity8.isEnabled = true;
                coloringActivity8.isPanning = false;
                coloringActivity8.binding.strokeOptions.setVisibility(View.INVISIBLE);
                coloringActivity8.binding.eraserButton.setBackground(ContextCompat.getDrawable(coloringActivity8, 2131231154));
                coloringActivity8.binding.fillButton.setBackground(null);
                coloringActivity8.binding.brushButton.setBackground(null);
        }
    }


}
