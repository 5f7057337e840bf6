package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The layout manager of a list, as the scrollbar helpers read it. */
public abstract class ListLayout {
    public abstract int getChildCount();

    /** The adapter position a laid-out child was last bound at. */
    public static int getPosition(View view) {
        // This is the layout position, which can differ from the adapter's while changes are
        // pending.
        return ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    }
}
