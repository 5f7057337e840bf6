/*
 * Adapter that runs in one of two modes, fixed by the constructor used. Mode 0 shows bitmaps
 * decoded from asset paths, and tapping one sets it as a repeating shader. Mode 1 shows stickers
 * loaded from asset PNGs and attaches a DrawableClickListener to each. Both modes take their row
 * count directly from list.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.StickerView;

import listeners.DrawableClickListener;
import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;
import stickers.StickerHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class AssetImageAdapter extends RecyclerAdapter {
    /**
     * Mode 1 starts without a context and gets one in onCreateViewHolder, so creation must precede
     * binding.
     */
    public Context context;
    public final int kind;
    public final List list;
    /**
     * Holds the StickerView in mode 1. In mode 0 it is read by ShaderClickListener as an
     * AdLoadListener, and clicks do nothing while it is null.
     */
    public Object sticker;

    public AssetImageAdapter(Context context, List list) {
        this.kind = 0;
        this.context = context;
        this.list = list;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.list.size();
            default:
                return this.list.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder viewHolder, int position) {
        switch (this.kind) {
            case 0:
                SimpleImageViewHolder simpleImageViewHolder = (SimpleImageViewHolder) viewHolder;
                // In mode 0 each list entry is a full asset path.
                String assetPath = (String) this.list.get(position);
                try {
                    InputStream stream = this.context.getAssets().open(assetPath);
                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    simpleImageViewHolder.imageView.setImageBitmap(bitmap);
                    stream.close();
                    // The listener keeps the decoded bitmap, so a tap reuses it without reading
                    // the asset again.
                    simpleImageViewHolder.itemView.setOnClickListener(new ShaderClickListener(this, bitmap));
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                StickerHolder stickerHolder = (StickerHolder) viewHolder;
                ImageView imageView = stickerHolder.imageView;
                Context itemContext = this.context;
                String name = (String) this.list.get(position);
                Drawable drawable;
                // In mode 1 each entry is a name without extension, and ".png" is added;
                // try-with-resources closes the stream even when creation fails.
                try (InputStream in = itemContext.getAssets().open(name + ".png")) {
                    drawable = Drawable.createFromStream(in, (String) null);
                } catch (IOException e) {
                    // A missing sticker asset falls back to a bundled drawable resource, so the
                    // row still shows an image.
                    drawable = itemContext.getResources().getDrawable(2131231017);
                }
                imageView.setImageDrawable(drawable);
                ImageView clickedView = stickerHolder.imageView;
                // Reads the drawable back from the view, so the listener receives exactly what is
                // displayed.
                clickedView.setOnClickListener(new DrawableClickListener(2, this, clickedView.getDrawable()));
                return;
        }
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        switch (this.kind) {
            case 0:
                View imageItemView = LayoutInflater.from(recyclerView.getContext()).inflate(2131558491, recyclerView, false);
                SimpleImageViewHolder simpleImageViewHolder = new SimpleImageViewHolder(imageItemView);
                simpleImageViewHolder.imageView = (ImageView) imageItemView.findViewById(2131362149);
                return simpleImageViewHolder;
            default:
                // Captures the context here because the sticker constructor does not take one.
                this.context = recyclerView.getContext();
                View stickerItemView = LayoutInflater.from(recyclerView.getContext()).inflate(2131558581, recyclerView, false);
                StickerHolder stickerHolder = new StickerHolder(stickerItemView);
                stickerHolder.imageView = (ImageView) stickerItemView.findViewById(2131362549);
                return stickerHolder;
        }
    }

    public AssetImageAdapter(ArrayList list, StickerView stickerView) {
        // Selects sticker mode for every later getItemCount, bind and create call.
        this.kind = 1;
        this.list = list;
        this.sticker = stickerView;
    }
}
