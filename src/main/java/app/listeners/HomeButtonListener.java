/*
 * Routes the home screen's taps by action code. Four codes open content screens, one opens the
 * privacy screen, one shares the app, one opens its store page, and any other code asks to confirm
 * exit. Before opening a content screen it writes the shared static ColoringState.listMode, so the
 * value is set before the new activity starts. Each activity launched for codes 0 to 4 is followed
 * by the enter/exit transition. Exit confirmation hands the positive answer to ExitDialogListener.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renlevik.glittercoloring.activity.HomeActivity;
import com.renlevik.glittercoloring.activity.ListActivity;
import com.renlevik.glittercoloring.activity.PrivacyActivity;
import com.renlevik.kids.StartActivity;
import com.renlevik.neondrawcoloring.activity.TempActivity;
import com.renlevik.glittercoloring.R;

import alert.AlertBuilder;

import dialog.DialogBuilder;

import helpers.ShareChooser;

import app.draw.ColoringState;

public final class HomeButtonListener implements View.OnClickListener {
    public final int action;
    public final HomeActivity activity;

    public HomeButtonListener(HomeActivity homeActivity, int action) {
        this.action = action;
        this.activity = homeActivity;
    }

    public final void onClick(View view) {
        HomeActivity homeActivity;
        switch (this.action) {
            case 0:
                homeActivity = this.activity;
                int i = HomeActivity.DEFAULT_INDEX;
                // getBaseContext is only the intent's context; the launch itself goes through the
                // activity so the transition applies to it.
                Intent intent = new Intent(homeActivity.getBaseContext(), TempActivity.class);
                // listMode is static and shared. Codes 0 to 2 set coloring and code 3 sets
                // palette, which is the only difference between codes 2 and 3.
                ColoringState.listMode = "coloring";
                homeActivity.startActivity(intent);
                homeActivity.overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            case 1:
                homeActivity = this.activity;
                int i2 = HomeActivity.DEFAULT_INDEX;
                Intent intent2 = new Intent(homeActivity.getBaseContext(), StartActivity.class);
                ColoringState.listMode = "coloring";
                homeActivity.startActivity(intent2);
                homeActivity.overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            case 2:
                homeActivity = this.activity;
                int i3 = HomeActivity.DEFAULT_INDEX;
                Intent intent3 = new Intent(homeActivity.getBaseContext(), ListActivity.class);
                ColoringState.listMode = "coloring";
                homeActivity.startActivity(intent3);
                homeActivity.overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            case 3:
                homeActivity = this.activity;
                int i4 = HomeActivity.DEFAULT_INDEX;
                Intent intent4 = new Intent(homeActivity.getBaseContext(), ListActivity.class);
                ColoringState.listMode = "palette";
                homeActivity.startActivity(intent4);
                homeActivity.overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            case 4:
                homeActivity = this.activity;
                int i5 = HomeActivity.DEFAULT_INDEX;
                // The privacy screen leaves listMode as it was.
                homeActivity.startActivity(new Intent(homeActivity.getBaseContext(), PrivacyActivity.class));
                homeActivity.overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            case 5:
                homeActivity = this.activity;
                ShareChooser shareBuilder = new ShareChooser(homeActivity.binding.root.getContext(), 1);
                shareBuilder.intent.setType("text/plain");
                // The title joins Share with a string resource directly, with no separator.
                shareBuilder.title = "Share" + homeActivity.binding.root.getContext().getString(2131951648);
                // The shared text is the store listing address built from this app's package name.
                String shareText = "https://play.google.com/store/apps/details?id=" + homeActivity.getPackageName();
                shareBuilder.intent.putExtra("android.intent.extra.TEXT", (CharSequence) shareText);
                shareBuilder.show();
                return;
            case 6:
                homeActivity = this.activity;
                int i6 = HomeActivity.DEFAULT_INDEX;
                // A market scheme address is tried first so that an installed store app handles
                // it.
                final Uri parse = Uri.parse("market://details?id=" + homeActivity.getPackageName());
                final Intent intent5 = new Intent("android.intent.action.VIEW", parse);
                intent5.addFlags(1208483840);
                try {
                    homeActivity.startActivity(intent5);
                } catch (final ActivityNotFoundException unused) {
                    homeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + homeActivity.getPackageName())));
                }
                return;
            default:
                homeActivity = this.activity;
                int i7 = HomeActivity.DEFAULT_INDEX;
                DialogBuilder dialogBuilder = new DialogBuilder(homeActivity);
                AlertBuilder params = dialogBuilder.params;
                // Cancelable lets the user dismiss the question without pressing either button.
                params.cancelable = true;
                params.message = "Are you sure you want to exit this application?";
                // Confirming runs ExitDialogListener, which finishes the home activity; the
                // negative button gets a CancelClickListener with code 2.
                dialogBuilder.setPositiveButton(new ExitDialogListener(homeActivity, 1));
                dialogBuilder.setNegativeButton(new CancelClickListener(2));
                dialogBuilder.create().show();
                return;
        }
    }
}
