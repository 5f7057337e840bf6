/*
 * Reacts to a pager's page changes in two modes. Mode 0 shows or hides the palette's two
 * navigation buttons, with pages 0 and 12 as the ends. Any other mode stores the page index on the
 * selection activity.
 */
package coloring.picker;

import androidx.fragment.app.FragmentActivity;

import com.renlevik.kids.coloringlib.SelectionPalette;
import com.renlevik.kids.selection.SelectionActivity;

import pager.SelectionListener;

public final class PageChangeListener implements SelectionListener {

    public final int mode;

    public final FragmentActivity fragmentActivity;

    public PageChangeListener(FragmentActivity fragmentActivity2, int mode) {
        this.mode = mode;
        this.fragmentActivity = fragmentActivity2;
    }

    @Override
    public final void onSelectionChanged(int i) {
        FragmentActivity activity = this.fragmentActivity;
        switch (this.mode) {
            case 0:
                // The activity must be a SelectionPalette in mode 0 and a SelectionActivity
                // otherwise, or the cast throws.
                SelectionPalette palette = (SelectionPalette) activity;
                // Every int is above 0 or below 12, so both buttons are made visible first and the
                // end pages then hide one.
                if (i > 0) {
                    palette.backArrow.setVisibility(0);
                    palette.previousButton.setVisibility(0);
                } else if (i < 12) {
                    palette.backArrow.setVisibility(0);
                    palette.previousButton.setVisibility(0);
                }
                // 4 is View.INVISIBLE, so the hidden button keeps its space: page 0 hides
                // backArrow and page 12 hides previousButton.
                if (i == 0) {
                    palette.backArrow.setVisibility(4);
                }
                if (i == 12) {
                    palette.previousButton.setVisibility(4);
                    return;
                }
                return;
            default:
                ((SelectionActivity) activity).pageIndex = i;
                return;
        }
    }
}
