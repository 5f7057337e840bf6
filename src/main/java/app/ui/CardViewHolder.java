/*
 * Row holder for placeholder cards; ImageListAdapter creates it for null entries, and it exposes
 * the card's FrameLayout.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import recycler.RecyclerViewHolder;

public final class CardViewHolder extends RecyclerViewHolder {
    public final FrameLayout frame;

    public CardViewHolder(View view, int kind) {
        super(view);
        this.frame = (FrameLayout) view.findViewById(2131362324);
        CardView card = (CardView) view.findViewById(2131362255);
    }
}
