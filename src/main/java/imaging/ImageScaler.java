package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

/**
 * Sizing for the colouring page: the bounds of the last decoded picture, the decode sample size,
 * and the white page the picture is drawn onto.
 */
public final class ImageScaler {
    public static int imageWidth;
    public static int imageHeight;

    // The largest power of two that keeps the decoded image at least reqWidth x reqHeight.
    public static int computeSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sample = 1;
        // reqWidth and reqHeight must be positive, or sample keeps doubling until it overflows.
        // Example: a 1000x800 image with 240x200 wanted. Halving gives 500x400, and halving again
        // gives 250x200, which still fits. A third halving gives 125x100, which is too small, so
        // the result is 4.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }

    /**
     * A white mutable page: the whole width x height area when fill is set, else the largest page
     * of the picture's aspect ratio inside it.
     */
    public static Bitmap scaleBitmap(boolean fill, Bitmap bitmap, int width, int height) {
        int pageWidth = width;
        int pageHeight = height;
        if (!fill) {
            // Example: a 400x300 picture in 800x800 gives scale min(2, 2.67) = 2, so the page is
            // 800x600.
            float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
            // Kept to at least 1 pixel each way, since createBitmap rejects a zero size.
            pageWidth = Math.max(1, Math.round(bitmap.getWidth() * scale));
            pageHeight = Math.max(1, Math.round(bitmap.getHeight() * scale));
        }
        // Only bitmap's size is used; its pixels are not drawn onto the page.
        Bitmap page = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        return page;
    }
}
