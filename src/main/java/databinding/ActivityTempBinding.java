/*
 * Holds a picture list screen's root layout, frame container and recycler view, all final and set
 * once, with a kind that tells the two screens apart.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** A picture list screen's views (kind 0 the glitter list, 1 the neon grid). */
public final class ActivityTempBinding {
    public final RelativeLayout root;
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    /**
     * Stored by the constructor; nothing in this class reads it.
     */
    public final int kind;

    public ActivityTempBinding(RelativeLayout root, FrameLayout container, RecyclerView recyclerView, int kind) {
        this.root = root;
        this.container = container;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }
}
