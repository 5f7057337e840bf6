/*
 * Records the user's answer to the rate prompt in the shared preference file, choosing the key by
 * kind.
 */
package rating;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.Date;

import prefs.Intrinsics;

/**
 * Kind 0 "later": asks again a day from now. Kind 1 "never": the prompt stays off.
 */
public final class RateButtonListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public RateButtonListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 0 stores the current time in milliseconds under the remind key; any other kind
        // clears the show flag. The button index which is not read.
        if (kind == 0) {
            Intrinsics.getPreferences(activity).edit().putLong("android_rate_remind_interval", new Date().getTime()).apply();
        } else {
            Intrinsics.getPreferences(activity).edit().putBoolean("android_rate_is_agree_show_dialog", false).apply();
        }
    }
}
