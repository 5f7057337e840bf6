/*
 * Lists picture thumbnails in one of two modes chosen by kind. Mode 0 holds ImageItem entries that
 * open a colouring or glitter screen, and any other kind holds NeonImageItem entries that open the
 * editor. Null entries become card rows through view type 2. Binding scales each newly reached row
 * in, decodes its thumbnail from assets, and attaches a PositionClickListener that calls back into
 * openItem.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import coloring.ImageItem;
import app.ui.holder.ImageHolder;
import app.draw.ColoringState;
import neon.NeonImageItem;
import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import com.renlevik.glittercoloring.R;
import com.renlevik.glittercoloring.activity.ColorActivity;
import com.renlevik.glittercoloring.activity.GlitterActivity;
import com.renlevik.neondrawcoloring.activity.EditorActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class ImageListAdapter extends RecyclerAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate.
     */
    public int lastAnimatedPosition;
    /**
     * 0 selects the ImageItem flow, and every other value selects the NeonImageItem flow.
     */
    public final int kind;
    /**
     * May contain null entries, which are shown as cards instead of images.
     */
    public final List items;

    public ImageListAdapter(ArrayList items, AppCompatActivity activity, int kind) {
        this.lastAnimatedPosition = -1;
        this.kind = kind;
        this.items = items;
        this.context = activity;
        // Fetches the inflater by the layout inflater service name from the activity passed in.
        this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // A null entry gets type 2 and anything else gets type 1; onCreateViewHolder relies on 2
        // meaning card.
        switch (this.kind) {
            case 0:
                if (this.items.get(position) == null) {
                    return 2;
                }
                return 1;
            default:
                if (this.items.get(position) == null) {
                    return 2;
                }
                return 1;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder viewHolder, int position) {
        View view = viewHolder.itemView;
        switch (this.kind) {
            case 0:
                // Rows at or above the highest animated position are not animated again, so after
                // row 10 has shown, rebinding row 3 does not animate.
                if (position > this.lastAnimatedPosition) {
                    // Grows from zero to full size on both axes, pivoting on the view's own
                    // centre.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                    // nextInt(501) yields a duration from 0 to 500 ms inclusive, which staggers
                    // neighbouring rows.
                    scaleAnimation.setDuration((long) (new Random().nextInt(501) + 0));
                    view.startAnimation(scaleAnimation);
                    this.lastAnimatedPosition = position;
                }
                // Card rows fail this check and receive only the animation.
                if (viewHolder instanceof ImageViewHolder) {
                    ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
                    // An unreadable asset is logged, and the row still gets its click listener.
                    if (this.items.get(position) != null) {
                        Context itemContext = this.context;
                        try {
                            InputStream stream = itemContext.getAssets().open(((ImageItem) this.items.get(position)).assetPath);
                            Bitmap bitmap = BitmapFactory.decodeStream(stream);
                            imageViewHolder.thumbnail.setImageBitmap(bitmap);
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The position is fixed at bind time and passed to openItem on tap.
                        PositionClickListener positionClickListener = new PositionClickListener(this, position, 0);
                        imageViewHolder.itemView.setOnClickListener(positionClickListener);
                        return;
                    }
                    return;
                }
                // Reached only for holders of another type, such as cards; nothing else is bound.
                break;
            default:
                if (position > this.lastAnimatedPosition) {
                    ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                    scaleAnimation.setDuration((long) (new Random().nextInt(501) + 0));
                    view.startAnimation(scaleAnimation);
                    this.lastAnimatedPosition = position;
                }
                // Same flow as mode 0, except it uses ImageHolder and NeonImageItem paths.
                if (viewHolder instanceof ImageHolder) {
                    ImageHolder imageHolder = (ImageHolder) viewHolder;
                    if (this.items.get(position) != null) {
                        Context itemContext = this.context;
                        try {
                            InputStream stream = itemContext.getAssets().open(((NeonImageItem) this.items.get(position)).assetPath);
                            Bitmap bitmap = BitmapFactory.decodeStream(stream);
                            imageHolder.imageView.setImageBitmap(bitmap);
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Kind 1 is passed here, but PositionClickListener handles both kinds
                        // alike.
                        PositionClickListener positionClickListener = new PositionClickListener(this, position, 1);
                        imageHolder.itemView.setOnClickListener(positionClickListener);
                        return;
                    }
                    return;
                }
                break;
        }
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        switch (this.kind) {
            case 0:
                // Both modes share the card layout for null entries.
                if (viewType == 2) {
                    View cardView = this.inflater.inflate(2131558493, recyclerView, false);
                    return new CardViewHolder(cardView, 0);
                }
                // Mode 0 uses its own item layout, while the image view id is the same one used
                // for NeonImageItem rows.
                View imageView = this.inflater.inflate(2131558492, recyclerView, false);
                ImageViewHolder imageViewHolder = new ImageViewHolder(imageView);
                imageViewHolder.thumbnail = (ImageView) imageView.findViewById(2131362148);
                return imageViewHolder;
            default:
                if (viewType == 2) {
                    View cardView = this.inflater.inflate(2131558493, recyclerView, false);
                    return new CardViewHolder(cardView, 1);
                }
                // The NeonImageItem flow inflates a separate item layout.
                View holderView = this.inflater.inflate(2131558494, recyclerView, false);
                ImageHolder imageHolder = new ImageHolder(holderView);
                imageHolder.imageView = (ImageView) holderView.findViewById(2131362148);
                return imageHolder;
        }
    }

    /**
     * Starts the screen for the entry at position, using the entry's asset path as the "image"
     * extra, and plays the enter/exit transition.
     */
    public final void openItem(int position) {
        Intent intent;
        switch (this.kind) {
            case 0:
                Context coloringContext = this.context;
                // ColoringState.listMode decides the target: "coloring" opens ColorActivity, and
                // any other value opens GlitterActivity.
                if (ColoringState.listMode.equals("coloring")) {
                    // Only the coloring path also stores the picture path in shared static state
                    // before launching.
                    ColoringState.picturePath = ((ImageItem) this.items.get(position)).assetPath;
                    intent = new Intent(coloringContext, ColorActivity.class);
                } else {
                    intent = new Intent(coloringContext, GlitterActivity.class);
                }
                // Both targets receive the same asset path as the "image" extra.
                intent.putExtra("image", ((ImageItem) this.items.get(position)).assetPath);
                coloringContext.startActivity(intent);
                ((Activity) coloringContext).overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            default:
                // The context was supplied as an activity in the constructor, which makes the
                // Activity cast for the transition valid.
                Context editorContext = this.context;
                Intent editorIntent = new Intent(editorContext, EditorActivity.class);
                editorIntent.putExtra("image", ((NeonImageItem) this.items.get(position)).assetPath);
                editorContext.startActivity(editorIntent);
                ((Activity) editorContext).overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
        }
    }
}
