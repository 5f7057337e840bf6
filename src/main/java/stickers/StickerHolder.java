package stickers;

import android.view.View;
import android.widget.ImageView;

import recycler.RecyclerViewHolder;

/**
 * One tile of the sticker strip.
 */
public final class StickerHolder extends RecyclerViewHolder {
    /**
     * The constructor does not set this; it stays null until assigned.
     */
    public ImageView imageView;

    public StickerHolder(View view) {
        super(view);
    }
}
