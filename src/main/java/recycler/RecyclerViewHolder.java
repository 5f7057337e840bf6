package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView holder the app's lists use. */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        // itemView must not be null, because RecyclerView.ViewHolder rejects null views.
        super(itemView);
    }
}
