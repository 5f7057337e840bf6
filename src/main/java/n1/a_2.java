package n1;

/**
 * Receives the colour picked (or changed) in the colour picker.
 */
public interface a_2 {
    void a(int color);
}
