/*
 * Takes a bitmap that Glide decoded and writes it to the device gallery through
 * Analytics.saveBitmapToGallery. It uses the activity's content resolver, the file name given at
 * construction and a fixed description. ViewClickListener picks mode 0 or 1 by Android version,
 * and both cases here make the same call.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.util.Analytics;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.renlevik.neondrawcoloring.activity.ViewActivity;

/**
 * Glide target that stores the loaded bitmap through the content resolver
 */
public final class ImageSaveTarget extends CustomTarget<Bitmap> {
    public final int mode;
    public final ViewActivity activity;
    public final String fileName;

    public ImageSaveTarget(ViewActivity activity, String fileName, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.fileName = fileName;
    }


    /**
     * The bitmap is handed straight to the gallery write in onResourceReady and never kept, so
     * nothing is released here.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Bitmap o, Transition<? super Bitmap> transition) {
        switch (mode) {
            case 0:
                final Bitmap resource = (Bitmap) o;
                Analytics.saveBitmapToGallery(activity.getBaseContext(), activity.getContentResolver(), resource, fileName, "Image Description");
                break;
            default:
                final Bitmap resource1 = (Bitmap) o;
                Analytics.saveBitmapToGallery(activity.getBaseContext(), activity.getContentResolver(), resource1, fileName, "Image Description");
                break;
        }
    }
}
