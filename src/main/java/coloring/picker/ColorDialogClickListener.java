/*
 * Handles the colour picker dialog's two buttons. Each button plays a click sound and dismisses
 * the dialog. The confirming button first hands the dialog's colour to its host palette, clears
 * the palette's selected button and adds the colour to the last palette page's recent colours.
 */
package coloring.picker;

import android.view.View;

import com.renlevik.kids.coloringlib.SelectionPalette;

import app.util.Analytics;

public final class ColorDialogClickListener implements View.OnClickListener {

    public final int action;

    public final ColorPickerDialog dialog;

    public ColorDialogClickListener(ColorPickerDialog colorPickerDialog, int action) {
        this.action = action;
        this.dialog = colorPickerDialog;
    }

    public final void onClick(View view) {
        ColorPickerDialog dialog = this.dialog;
        // Action 0 only closes the dialog, as the cancel button uses it; any other value confirms,
        // as the ok button's 1 does.
        switch (this.action) {
            case 0:
                Analytics.playSound(ShareAction.CLICK);
                dialog.dismiss();
                return;
            default:
                Analytics.playSound(ShareAction.CLICK);
                PaletteHost host = dialog.listener;
                if (host != null) {
                    int color = dialog.color;
                    // The host is cast to SelectionPalette, so a host of another type throws
                    // ClassCastException here.
                    SelectionPalette palette = (SelectionPalette) host;
                    palette.selectedButton = null;
                    palette.applyColor(color);
                    palette.lastFragment.addRecentColor(color);
                }
                dialog.dismiss();
                return;
        }
    }
}
