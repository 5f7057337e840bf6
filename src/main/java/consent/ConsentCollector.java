package consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzj;

/**
 * Holds the start menu and its consent information while the request is out, and remembers that
 * consent was asked once the answer comes.
 */
public final class ConsentCollector {
    public final int kind;
    public Activity activity;
    public zzj consentInformation;

    public ConsentCollector(int kind) {
        this.kind = kind;
    }

    /**
     * Needs activity to be set. The flag goes into the package's default preferences file, and
     * apply writes it to disk in the background.
     */
    public final void markViewed() {
        activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("already_viewed_gdpr", true).apply();
    }
}
