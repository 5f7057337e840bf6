/*
 * Turns off the rate prompt and sends the user to the app's store page.
 */
package rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import prefs.Intrinsics;
import ratingdialog.RateDialogSettings;

/**
 * "Rate it now": opens the store page (web page when no store app) and never asks again.
 */
public final class RateYesListener implements DialogInterface.OnClickListener {
    public final RateDialogSettings settings;
    public final Activity activity;

    public RateYesListener(RateDialogSettings settings, Activity activity) {
        this.settings = settings;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The flag is saved first, so it stays saved even if opening a page fails.
        Intrinsics.getPreferences(activity).edit().putBoolean("android_rate_is_agree_show_dialog", false).apply();
        try {
            // With no app for the market scheme, ActivityNotFoundException leads to the web
            // address; if that launch fails too, the exception propagates from onClick.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.storeUri)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.webUri)));
        }
    }
}
