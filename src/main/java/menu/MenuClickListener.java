/*
 * Handles a tap on one start menu entry, chosen by its fixed option number. Every tap first calls
 * Analytics.playSound with ShareAction.CLICK, then launches an activity from the StartActivity it
 * holds.
 */
package menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renlevik.glittercoloring.activity.PrivacyActivity;
import com.renlevik.kids.StartActivity;

import app.util.Analytics;

import coloring.picker.ShareAction;

/**
 * The start menu's three options: 0 rates the app in the store (web page when no store app),
 * 1 shares the store link through a chooser, 2 opens the privacy page.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final int option;

    public MenuClickListener(StartActivity activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        Analytics.playSound(ShareAction.CLICK);
        // The web address of the app's store page, built from the package name; it is both the
        // fallback for option 0 and the shared text for option 1.
        String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        switch (option) {
            case 0:
                try {
                    // The market scheme needs a store app. When none can handle it, startActivity
                    // throws ActivityNotFoundException and the web address opens instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                }
                return;
            case 1:
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
                activity.startActivity(Intent.createChooser(share, "Share"));
                return;
            // Any option other than 0 and 1 lands here.
            default:
                activity.startActivity(new Intent(activity, PrivacyActivity.class));
        }
    }
}
