/*
 * Collects dialog settings in an AlertBuilder and turns them into an AppCompat AlertDialog. Each
 * setter writes one or two fields of params and returns this, so calls chain. create then copies
 * title, message, view and the cancelable flag into an AlertDialog.Builder and adds each button
 * whose text is set. A later setter for the same button replaces the earlier text and listener.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import alert.AlertBuilder;

/** Builds an AlertDialog from its params; the plain button setters say "Yes" and "No". */
public class DialogBuilder {
    public final AlertBuilder params;

    public DialogBuilder(Context context) {
        this.params = new AlertBuilder(context);
    }

    public final Context getContext() {
        return params.context;
    }

    public final DialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public final DialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public final DialogBuilder setPositiveButton(DialogInterface.OnClickListener listener) {
        params.positiveText = "Yes";
        params.positiveListener = listener;
        return this;
    }

    public final DialogBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
        params.negativeText = "No";
        params.negativeListener = listener;
        return this;
    }

    /** The colour picker's Cancel button. */
    public final DialogBuilder setNegativeListener(DialogInterface.OnClickListener listener) {
        // Writes the same negative slot as setNegativeButton, so whichever of them runs last
        // decides whether the button reads Cancel or No.
        params.negativeText = "Cancel";
        params.negativeListener = listener;
        return this;
    }

    public final DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        // The text resource is resolved right away through the context, so params holds the text
        // itself and not the id.
        params.positiveText = params.context.getText(textId);
        params.positiveListener = listener;
        return this;
    }

    public final DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        params.negativeText = params.context.getText(textId);
        params.negativeListener = listener;
        return this;
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setView(params.view)
                .setCancelable(params.cancelable);
        // A button whose text was never set stays off the dialog even if a listener was stored, so
        // storing a listener alone has no effect.
        if (params.positiveText != null) {
            builder.setPositiveButton(params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            builder.setNegativeButton(params.negativeText, params.negativeListener);
        }
        return builder.create();
    }
}
