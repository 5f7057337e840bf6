package helpers;

import android.content.Context;
import android.content.Intent;

/** Builds a send intent and opens it in a chooser with the given title. */
public final class ShareChooser {
    public final Context context;
    public final Intent intent;
    /**
     * Set before show; with a null title the chooser uses its default.
     */
    public CharSequence title;
    public final int kind;

    public ShareChooser(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        this.intent = new Intent(Intent.ACTION_SEND);
    }

    public final void show() {
        context.startActivity(Intent.createChooser(intent, title));
    }
}
