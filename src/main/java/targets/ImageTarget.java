package targets;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;

/** A Glide target that receives a loaded bitmap; nothing is kept to clear. */
public abstract class ImageTarget extends CustomTarget<Bitmap> {
    /**
     * Nothing is held, so there is nothing to release. Subclasses still have to handle the bitmap
     * once it is ready.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
