package app.listeners2;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span Lookup class to give two spans to every 7th tile of the grid
 */
public final class PageSpanLookup extends GridLayoutManager.SpanSizeLookup {

    @Override
    public int getSpanSize(int position) {
        // This returns 2 for positions 6, 13, 20 and so on, and 1 otherwise. Position 0 already
        // yields 1 from the modulo.
        return (position + 1) % 7 == 0 && position != 0 ? 2 : 1;
    }
}
