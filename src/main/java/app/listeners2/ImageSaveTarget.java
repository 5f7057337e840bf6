package app.listeners2;

import a2.l_2;

import android.graphics.Bitmap;

import com.renlevik.neondrawcoloring.activity.ViewActivity;

/**
 * Glide target that stores the loaded bitmap through the content resolver
 */
public final class ImageSaveTarget extends h1.e_2 {
    /**
     * Mode only records which branch created the target; both cases below do the same work.
     */
    public final int mode;
    public final ViewActivity activity;
    public final String fileName;

    public ImageSaveTarget(ViewActivity activity, String fileName, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.fileName = fileName;
    }


    @Override
    public void h(Object o) {
        switch (mode) {
            case 0:
                final Bitmap resource = (Bitmap) o;
                l_2.u(activity.getBaseContext(), activity.getContentResolver(), resource, fileName, "Image Description");
                break;
            default:
                final Bitmap resource1 = (Bitmap) o;
                l_2.u(activity.getBaseContext(), activity.getContentResolver(), resource1, fileName, "Image Description");
                break;
        }
    }
}
