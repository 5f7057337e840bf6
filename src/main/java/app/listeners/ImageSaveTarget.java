/*
 * Glide target that receives the bitmap decoded for DetailButtonListener's save request. It passes
 * the bitmap to Analytics.saveBitmapToGallery under the file name given at construction.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.renlevik.glittercoloring.activity.DetailActivity;

import app.util.Analytics;

import com.bumptech.glide.request.transition.Transition;

import targets.ImageTarget;

public final class ImageSaveTarget extends ImageTarget {
    /**
     * The caller passes 0 for saves made below API 33 and 1 from API 33 on.
     */
    public final int mode;
    public final DetailActivity activity;
    public final String fileName;

    public ImageSaveTarget(DetailActivity detailActivity, String fileName, int mode) {
        this.mode = mode;
        this.activity = detailActivity;
        this.fileName = fileName;
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        // Every branch makes the same call with the base context, the content resolver, the
        // bitmap, the stored file name and a fixed description, so the mode does not change what
        // is passed.
        final DetailActivity detailActivity = activity;
        String str = fileName;
        switch (mode) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                switch (mode) {
                    case 0:
                        Analytics.saveBitmapToGallery(detailActivity.getBaseContext(), detailActivity.getContentResolver(), bitmap, str, "Image Description");
                        return;
                    default:
                        Analytics.saveBitmapToGallery(detailActivity.getBaseContext(), detailActivity.getContentResolver(), bitmap, str, "Image Description");
                        return;
                }
            default:
                Bitmap bitmap2 = (Bitmap) obj;
                switch (mode) {
                    case 0:
                        Analytics.saveBitmapToGallery(detailActivity.getBaseContext(), detailActivity.getContentResolver(), bitmap2, str, "Image Description");
                        return;
                    default:
                        Analytics.saveBitmapToGallery(detailActivity.getBaseContext(), detailActivity.getContentResolver(), bitmap2, str, "Image Description");
                        return;
                }
        }
    }
}
