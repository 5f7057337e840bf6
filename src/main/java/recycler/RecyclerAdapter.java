package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView adapter the app's lists extend; their holders are made for the list itself. */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    public abstract RecyclerViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType);

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView passes itself as the parent, so the cast holds.
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
