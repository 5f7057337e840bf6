/*
 * Receives the loaded picture for the freehand coloring screen and builds that screen's drawing
 * state from it. It shows a mutable copy in the image view, creates a blank canvas bitmap of the
 * same size, and sets up a stroke paint and an empty path. It also sets the stroke-width controls
 * to match the paint. A load failure leaves the screen unchanged.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import observers.CanvasLayoutListener;

import com.bumptech.glide.request.transition.Transition;

import com.renlevik.glittercoloring.activity.ColoringActivity;

import targets.ImageTarget;

public final class ColoringBitmapTarget extends ImageTarget {
    public final CanvasLayoutListener owner;

    public ColoringBitmapTarget(CanvasLayoutListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onLoadFailed(final Drawable drawable) {
    }

    @Override
    public void onResourceReady(Bitmap o, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) o;
        // The owner's host must be a ColoringActivity, or this cast fails.
        final ColoringActivity coloringActivity = (ColoringActivity) owner.host;
        coloringActivity.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        coloringActivity.binding.imageView.setImageBitmap(coloringActivity.bitmap);
        coloringActivity.canvasBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        coloringActivity.canvas = new Canvas(coloringActivity.canvasBitmap);
        coloringActivity.paint = new Paint();
        coloringActivity.paint.setStyle(Paint.Style.STROKE);
        coloringActivity.paint.setStrokeWidth(10.0f);
        coloringActivity.paint.setColor(coloringActivity.selectedColor);
        coloringActivity.paint.setAntiAlias(true);
        coloringActivity.currentPath = new Path();
        // The seek bar is set to the width minus one, so the starting width of 10.0 shows as
        // progress 9. The label shows the width itself, through the activity's decimal format.
        coloringActivity.binding.strokeSeekBar.setProgress((int) (coloringActivity.paint.getStrokeWidth() - 1.0f));
        coloringActivity.binding.strokeWidthText.setText(coloringActivity.decimalFormat.format(coloringActivity.paint.getStrokeWidth()));
    }


}
