/*
 * Click handler for AssetImageAdapter's mode 0 rows that sets the row's bitmap as a repeating
 * shader. The shader goes on the paint of the GlitterActivity reachable through the adapter's
 * sticker field.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;

import com.renlevik.glittercoloring.activity.GlitterActivity;

import callbacks.AdLoadListener;

public final class ShaderClickListener implements View.OnClickListener {
    public final Bitmap bitmap;
    public final AssetImageAdapter owner;

    public ShaderClickListener(AssetImageAdapter owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void onClick(View view) {
        // The field must hold an AdLoadListener or null, and null turns the tap into a no-op.
        AdLoadListener listener = (AdLoadListener) this.owner.sticker;
        if (listener != null) {
            GlitterActivity glitterActivity = (GlitterActivity) listener.activity;
            int defaultIndex = GlitterActivity.DEFAULT_INDEX;
            glitterActivity.getClass();
            // REPEAT on both axes tiles the bitmap over whatever the paint fills.
            BitmapShader bitmapShader = new BitmapShader(this.bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            glitterActivity.paint.setShader(bitmapShader);
        }
    }
}
