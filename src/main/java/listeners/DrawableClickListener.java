/*
 * Handles a tap on a sticker tile: it plays the tweet sound, then casts the adapter's sticker
 * field to StickerView and adds the stored drawable to it.
 */
package listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.xiaopo.flying.sticker.StickerView;

import app.ui.AssetImageAdapter;
import app.util.Analytics;

import coloring.picker.ShareAction;

/**
 * A tap on a sticker tile adds its drawable to the adapter's sticker layer.
 */
public final class DrawableClickListener implements View.OnClickListener {
    /**
     * Stored by the constructor but not read by onClick, so every kind behaves the same.
     */
    public final int kind;
    public final AssetImageAdapter adapter;
    public final Drawable drawable;

    public DrawableClickListener(int kind, AssetImageAdapter adapter, Drawable drawable) {
        this.kind = kind;
        this.adapter = adapter;
        this.drawable = drawable;
    }

    @Override
    public final void onClick(View view) {
        // The sound plays first; the next line needs adapter.sticker to be a StickerView, or the
        // cast throws.
        Analytics.playSound(ShareAction.TWEET);
        ((StickerView) adapter.sticker).addSticker(drawable);
    }
}
