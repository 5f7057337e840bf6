package recycler;

import android.view.View;

/** Child edges and space along a list's scroll axis. */
public interface ListOrientation {
    /**
     * Edges include decorations and margins, in pixels along the scroll axis.
     */
    int getDecoratedStart(View view);

    int getDecoratedEnd(View view);

    int getStartAfterPadding();

    int getTotalSpace();
}
