/*
 * Dialog click listener shared by several screens. The action code given at construction decides
 * which activity type the stored activity is cast to, so the code must match the activity or the
 * cast fails. Code 0 closes the color dialog and marks the paint button, and code 2 finishes the
 * main screen. Code 1 and every other code map the clicked item to a wallpaper target.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.renlevik.glittercoloring.R;
import com.renlevik.glittercoloring.activity.ColorActivity;
import com.renlevik.glittercoloring.activity.DetailActivity;
import com.renlevik.neondrawcoloring.activity.MainActivity;
import com.renlevik.neondrawcoloring.activity.ViewActivity;

import androidx.core.content.ContextCompat;

 public final class ExitPositiveListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final int action;

    public ExitPositiveListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                final ColorActivity colorActivity = (ColorActivity) activity;
                dialogInterface.dismiss();
                colorActivity.binding.paintButton.setBackground(ContextCompat.getDrawable(colorActivity, 2131231154));
                colorActivity.binding.colorButton.setBackground(null);
                return;


            case 1:
                final DetailActivity detailActivity = (DetailActivity) activity;
                String str;
                // The clicked item index maps 0 to "home", 1 to "lock" and 2 to "all". Any other
                // index, such as a negative dialog button value, leaves the wallpaper alone.
                if (i == 0) {
                    str = "home";
                } else if (i == 1) {
                    str = "lock";
                } else if (i != 2) {
                    return;
                } else {
                    str = "all";
                }
                detailActivity.setWallpaper(str);
                return;
            case 2:
                final MainActivity mainActivity = (MainActivity) activity;
                (mainActivity).finish();
                mainActivity.overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            default:
                final ViewActivity viewActivity = (ViewActivity) activity;
                String str2;
                // This uses the same index mapping as code 1, applied to the view screen.
                if (i == 0) {
                    str2 = "home";
                } else if (i == 1) {
                    str2 = "lock";
                } else if (i != 2) {
                    return;
                } else {
                    str2 = "all";
                }
                viewActivity.setWallpaper(str2);
        }
    }


}
