package l;

import android.content.Context;
import android.content.Intent;

/** Builds a send intent (b) and opens it in a chooser titled c. */
public final class G1_2 {
    public final Context a;
    public final Object b;
    public CharSequence c;
    public final int kind;

    public G1_2(Context context, int kind) {
        this.a = context;
        this.kind = kind;
        this.b = new Intent(Intent.ACTION_SEND);
    }

    public final void b() {
        a.startActivity(Intent.createChooser((Intent) b, c));
    }
}
