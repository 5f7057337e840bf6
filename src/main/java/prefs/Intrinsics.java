package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The rate prompt's preference file, the one SelectionActivity also opens by name.
 */
public final class Intrinsics {
    public static SharedPreferences getPreferences(Context context) {
        // Mode 0 is MODE_PRIVATE; the file name must match the one SelectionActivity opens.
        return context.getSharedPreferences("android_rate_pref_file", 0);
    }
}
