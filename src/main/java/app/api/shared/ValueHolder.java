/*
 * Gives read access to a single value typed only as Object.
 */
package app.api.shared;

public interface ValueHolder {
    Object getValue();
}
