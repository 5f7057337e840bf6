/*
 * Handles a regenerate dialog's buttons. Action 0 replaces the activity's renderer with one built
 * from new coloring bitmaps and shows its composite. It also keeps the previous paint colour,
 * reloads star images, closes the dialog and shows a toast. Any other action only closes the
 * dialog.
 */
package coloring.picker;

import android.content.DialogInterface;
import android.widget.Toast;

import com.renlevik.kids.R;
import com.renlevik.kids.coloringlib.ColoringActivityLib;

public final class RegenerateClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public final ColoringActivityLib mColor;

    public RegenerateClickListener(ColoringActivityLib coloringActivity, int action) {
        this.action = action;
        this.mColor = coloringActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                ColoringActivityLib coloringActivity = this.mColor;
                // The colour is read before the renderer is replaced, since a new renderer starts
                // with white paint.
                int color = coloringActivity.doodleRenderer.paint.getColor();
                // buildColoringBitmap runs twice to give the base and the mask, and
                // getDefaultColor becomes the fill threshold.
                coloringActivity.doodleRenderer = new DoodleRenderer(coloringActivity.buildColoringBitmap(), coloringActivity.buildColoringBitmap(), coloringActivity.getDefaultColor());
                coloringActivity.pictureView.setImageBitmap(coloringActivity.doodleRenderer.composite());
                coloringActivity.doodleRenderer.paint.setColor(color);
                // The new renderer's images list starts null; star images are loaded after it is
                // created.
                coloringActivity.loadStarBitmaps();
                dialogInterface.dismiss();
                Toast.makeText(coloringActivity.getApplicationContext(), coloringActivity.getString(R.string.d3_message_regenerate_toast), Toast.LENGTH_LONG).show();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
