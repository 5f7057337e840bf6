package bindings;

import android.view.View;

/**
 * A screen's views in the order its activity looks them up (kind 2 the glitter detail screen,
 * 3 the neon menu).
 */
public final class ScreenBinding {
    public final int kind;
    public final View root;
    /**
     * first to seventh only follow the activity's lookup order. kind tells which screen's layout
     * they come from, so their meaning depends on it.
     */
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;
    public final View sixth;
    public final View seventh;

    public ScreenBinding(View root, View first, View second, View third, View fourth, View fifth, View sixth,
            View seventh, int kind) {
        this.kind = kind;
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
