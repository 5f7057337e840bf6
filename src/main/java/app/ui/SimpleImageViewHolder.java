/*
 * Row holder for AssetImageAdapter's mode 0 bitmaps; its imageView is set after inflation.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import recycler.RecyclerViewHolder;

public final class SimpleImageViewHolder extends RecyclerViewHolder {
    public ImageView imageView;

    public SimpleImageViewHolder(View view) {
        super(view);
    }
}
