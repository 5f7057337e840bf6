/*
 * Wraps a recycler item view with a public image slot that the constructor never fills.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;

import recycler.RecyclerViewHolder;

public final class ImageHolder extends RecyclerViewHolder {

    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
    }
}
