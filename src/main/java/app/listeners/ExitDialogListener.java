/*
 * Closes the home screen when a dialog button is pressed: both action codes finish the activity
 * and then set the enter/exit transition.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.renlevik.glittercoloring.activity.HomeActivity;
import com.renlevik.glittercoloring.R;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final HomeActivity activity;

    public ExitDialogListener(HomeActivity homeActivity, int action) {
        this.action = action;
        this.activity = homeActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity;
        switch (this.action) {
            case 0:
                activity = this.activity;
                int i2 = HomeActivity.DEFAULT_INDEX;
                activity.finish();
                // The transition override comes right after finish so it applies to this closing
                // animation.
                activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            default:
                activity = this.activity;
                int i3 = HomeActivity.DEFAULT_INDEX;
                activity.finish();
                activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
        }
    }
}
