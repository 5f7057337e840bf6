package app.listeners2;

import android.view.View;
import android.widget.Toast;

import app.actions.ActivityAction;
import app.listeners.CancelClickListener;

import com.renlevik.neondrawcoloring.R;
import com.renlevik.neondrawcoloring.activity.EditorActivity;

import g.z_2;

/**
 * Click Listener for the buttons in the Editor Activity
 */
public final class EditorClickListener implements View.OnClickListener {
    public final int action;
    public final EditorActivity activity;

    public EditorClickListener(EditorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The action code comes from the constructor: 0 back, 1 undo, 2 redo, 3 glow colour, 4
        // brush colour, 5 proceed, 6 brush tool. Any other value selects the move tool.
        switch (action) {
            case 0:
                activity.onBackPressed();
                // This is called after onBackPressed so the slide animation applies to the closing
                // transition.
                activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_out);
                break;
            case 1:
                // undo: move the last stroke from the drawing to the redo stack
                if (!activity.isMoveMode && !activity.undoStack.isEmpty()) {
                    StrokeRecord w = activity.undoStack.pop();
                    // Each removal is by value and drops the first matching entry, which need not
                    // be at the same index as the path.
                    activity.paths.remove(w.path);
                    activity.strokeWidths.remove(w.strokeWidth);
                    activity.shadowRadii.remove(w.shadowRadius);
                    activity.colors.remove(w.color);
                    activity.shadowColors.remove(w.shadowColor);
                    // The stroke is kept whole on the redo stack so redo can restore all five
                    // values together.
                    activity.redoStack.push(w);
                    activity.redrawCanvas();
                }
                break;
            case 2:
                // redo: put the last undone stroke back into the drawing
                if (!activity.isMoveMode && !activity.redoStack.isEmpty()) {
                    StrokeRecord w = activity.redoStack.pop();
                    // All five values are appended at the end of their lists, so a redone stroke
                    // is drawn last.
                    activity.paths.add(w.path);
                    activity.strokeWidths.add(w.strokeWidth);
                    activity.shadowRadii.add(w.shadowRadius);
                    activity.colors.add(w.color);
                    activity.shadowColors.add(w.shadowColor);
                    activity.undoStack.push(w);
                    activity.redrawCanvas();
                }
                break;
            case 3:
                // color picker for the glow (shadow) color
                n1.b_2 hSB = n1.b_2.b(activity);
                hSB.a.setTitle("Select Color");
                // This seeds the picker's initial colour with -1.
                hSB.h[0] = -1;
                z_2 hCR = com.bumptech.glide.e_2.j(1);
                hSB.c.setRenderer(hCR);
                hSB.c.setDensity(12);
                g.d_2 hSBParams = hSB.a.a;
                hSBParams.g = "OK";
                // "OK" hands the picked colour to EditorColorListener in mode 0, which sets the
                // glow colour.
                hSBParams.h = new F2.c_2(hSB, new EditorColorListener(activity, 0));
                hSB.a.a(new CancelClickListener(3));
                hSB.a().show();
                break;
            case 4:
                // color picker for the brush color
                n1.b_2 hST = n1.b_2.b(activity);
                hST.a.setTitle("Select Color");
                hST.h[0] = -1;
                z_2 hCR1 = com.bumptech.glide.e_2.j(1);
                hST.c.setRenderer(hCR1);
                hST.c.setDensity(12);
                g.d_2 hSTParams = hST.a.a;
                hSTParams.g = "OK";
                // Mode 1 routes the picked colour to the brush colour.
                hSTParams.h = new F2.c_2(hST, new EditorColorListener(activity, 1));
                hST.a.a(new CancelClickListener(4));
                hST.a().show();
                break;
            case 5:
                // Proceeding is allowed only after at least one stroke; otherwise a toast is shown
                // and nothing else happens.
                if (activity.hasPainted) {
                    activity.proceedWith(activity, new ActivityAction(activity, 24));
                } else {
                    Toast.makeText(activity, "Haven't painted yet", Toast.LENGTH_SHORT).show();
                }
                break;
            case 6:
                // The brush and move tools are exclusive. Each clears the other flag and erase
                // mode, and highlights only its own button.
                activity.isMoveMode = false;
                activity.isToolSelected = true;
                activity.isEraseMode = false;
                activity.binding.brushSizePanel.setVisibility(View.VISIBLE);
                activity.binding.glowSizePanel.setVisibility(View.VISIBLE);
                activity.binding.brushButton.setBackground(G.c_2.b(activity, R.drawable.editor_paintbrush));
                activity.binding.moveButton.setBackground(null);
                break;
            default:
                activity.isMoveMode = true;
                activity.isToolSelected = true;
                activity.isEraseMode = false;
                // The size panels are hidden in move mode because stroke and glow size only matter
                // while painting.
                activity.binding.brushSizePanel.setVisibility(View.GONE);
                activity.binding.glowSizePanel.setVisibility(View.GONE);
                activity.binding.moveButton.setBackground(G.c_2.b(activity, R.drawable.editor_paintbrush));
                activity.binding.brushButton.setBackground(null);
                break;
        }
    }
}
