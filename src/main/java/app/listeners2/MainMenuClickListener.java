/*
 * Handles the main menu buttons by action code. 0 opens TempActivity and 1 opens PrivacyActivity,
 * both with the slide animations. 2 shares a plain-text link to the app's store page. Any other
 * code opens the app's store listing, with a web fallback.
 */
package app.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renlevik.neondrawcoloring.R;
import com.renlevik.neondrawcoloring.activity.MainActivity;
import com.renlevik.neondrawcoloring.activity.PrivacyActivity;
import com.renlevik.neondrawcoloring.activity.TempActivity;

import helpers.ShareChooser;

/**
 * Click Listener for the buttons of the Main Menu of the App
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                final Context baseContext = activity.getBaseContext();
                activity.startActivity(new Intent(baseContext, TempActivity.class));
                activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_out);
                break;
            case 1:
                final Context baseContext1 = activity.getBaseContext();
                activity.startActivity(new Intent(baseContext1, PrivacyActivity.class));
                activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_out);
                break;
            case 2:
                // share a store link to the app
                final Context context = activity.binding.root.getContext();
                final ShareChooser shareChooser = new ShareChooser(context, 1);
                final Intent shareIntent = shareChooser.intent;
                shareIntent.setType("text/plain");
                shareChooser.title = "Share" + activity.binding.root.getContext().getString(R.string.app_name);
                // The link is built from getPackageName, so it follows the installed application
                // ID.
                final String string = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                shareIntent.putExtra("android.intent.extra.TEXT", (CharSequence) string);
                shareChooser.show();
                break;
            default:
                // The market scheme is handled by an installed store app. NO_HISTORY keeps that
                // screen off the back stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it as its
                // own document.
                final Uri parse = Uri.parse("market://details?id=" + activity.getPackageName());
                final Intent intent = new Intent("android.intent.action.VIEW", parse);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())
                    ));
                }
                break;
        }
    }
}
