/*
 * Click handler that stores a list position and, on tap, opens that entry through
 * ImageListAdapter.openItem.
 */
package app.ui;

import android.view.View;

import recycler.RecyclerAdapter;

public final class PositionClickListener implements View.OnClickListener {
    public final RecyclerAdapter adapter;
    /**
     * Both values lead to the same call, and the adapter's own kind chooses the target screen.
     */
    public final int kind;
    /**
     * Captured at bind time, so it refers to the row as it was when bound.
     */
    public final int position;

    public PositionClickListener(RecyclerAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((ImageListAdapter) this.adapter).openItem(this.position);
                return;
            default:
                ((ImageListAdapter) this.adapter).openItem(this.position);
                return;
        }
    }
}
