/*
 * Abstract constraint layout base for subclasses that also implement the layout callback, and it
 * exposes a zero default state.
 */
package app.ui.layout;

import android.content.Context;

import callback.LayoutCallback;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutCallback {
    public final static int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    protected BaseConstraintLayout(Context context) {
        // A null attribute set means the layout is built from code only, with no XML attributes
        // applied.
        super(context, null);
    }
}
