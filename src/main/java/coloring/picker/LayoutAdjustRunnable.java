/*
 * Fits the activity's picture view to the image's aspect ratio, or to two stored activity values
 * when mirrored is set, then requests a new layout. It reads the view's current width and height,
 * so it needs a view that has already been measured.
 */
package coloring.picker;

import android.widget.RelativeLayout;

import com.renlevik.kids.coloringlib.ColoringActivityLib;

public final class LayoutAdjustRunnable implements Runnable {

    public final int imageWidth;

    public final ColoringActivityLib activity;

    public final int imageHeight;

    public LayoutAdjustRunnable(ColoringActivityLib coloringActivity, int imageWidth, int imageHeight) {
        this.activity = coloringActivity;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public final void run() {
        ColoringActivityLib coloringActivity = this.activity;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coloringActivity.pictureView.getLayoutParams();
        if (coloringActivity.mirrored) {
            layoutParams.width = coloringActivity.brightness;
            layoutParams.height = coloringActivity.sampleMode;
        } else {
            float width = ((float) coloringActivity.pictureView.getWidth()) / ((float) coloringActivity.pictureView.getHeight());
            int imageWidth = this.imageWidth;
            int imageHeight = this.imageHeight;
            // When the view is wider than the image ratio, its width shrinks; otherwise its height
            // does. For a 1000x500 view and an 800x600 image, 2.0 > 1.33, so the width becomes
            // 500*800/600 = 666 in integer math.
            if (width > ((float) imageWidth) / ((float) imageHeight)) {
                layoutParams.width = (coloringActivity.pictureView.getHeight() * imageWidth) / imageHeight;
            } else {
                layoutParams.height = (coloringActivity.pictureView.getWidth() * imageHeight) / imageWidth;
            }
        }
        coloringActivity.pictureView.requestLayout();
    }
}
