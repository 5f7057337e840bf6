package alert;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** What a DialogBuilder's dialog shows: texts, buttons, view, and whether it can be cancelled. */
public final class AlertBuilder {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public View view;
    /**
     * Dialogs can be cancelled unless this is set to false.
     */
    public boolean cancelable = true;

    /**
     * Every text, listener and view starts as null.
     */
    public AlertBuilder(Context context) {
        this.context = context;
    }
}
