/*
 * Two sound keys; the colour picker's buttons play CLICK.
 */
package coloring.picker;

public enum ShareAction {
    CLICK,
    TWEET
}
