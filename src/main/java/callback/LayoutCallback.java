package callback;

/** Layout callbacks a BaseConstraintLayout subclass supplies. */
public interface LayoutCallback {
}
