/*
 * Row holder for ImageItem thumbnails; ImageListAdapter sets thumbnail after inflating the row.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import recycler.RecyclerViewHolder;

public final class ImageViewHolder extends RecyclerViewHolder {
    public ImageView thumbnail;

    public ImageViewHolder(View view) {
        super(view);
    }
}
