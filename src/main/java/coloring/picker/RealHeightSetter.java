/*
 * Callback interface with one method that receives a height value.
 */
package coloring.picker;

public interface RealHeightSetter {
    void setRealHeight(int height);
}
