package recycler;

/** The state of a list being scrolled. */
public interface ListState {
    /**
     * Number of items the list holds, whether laid out or not.
     */
    int getItemCount();
}
