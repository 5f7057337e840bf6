/*
 * A source of one value, returned on each call to get.
 */
package suppliers;

public interface Supplier {
    Object get();
}
