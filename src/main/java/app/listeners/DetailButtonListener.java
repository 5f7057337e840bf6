package app.listeners;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.renlevik.glittercoloring.activity.DetailActivity;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

/**
 * Handles the detail screen buttons: 0 goes back, 1 saves the shown image, any other value opens
 * the wallpaper choice dialog.
 */
public final class DetailButtonListener implements View.OnClickListener {
    public final int action;
    public final DetailActivity activity;

    public DetailButtonListener(DetailActivity detailActivity, int action) {
        this.action = action;
        this.activity = detailActivity;
    }

    public final void onClick(View view) {
        final DetailActivity detailActivity;
        String randomUUID;
        switch (this.action) {
            case 0:
                detailActivity = this.activity;
                int i = DetailActivity.DEFAULT_INDEX;
                detailActivity.onBackPressed();
                detailActivity.overridePendingTransition(2130771996, 2130771997);
                return;
            case 1:
                detailActivity = this.activity;
                // Assumes the image view currently holds a BitmapDrawable; any other drawable
                // fails this cast.
                Bitmap bitmap = ((BitmapDrawable) ((ImageView) detailActivity.binding.imageView).getDrawable()).getBitmap();
                // Below API 33 the save needs the storage permission first; without it the click
                // only asks for permission, so the user has to tap again after granting.
                if (Build.VERSION.SDK_INT < 33) {
                    if (G.f_2.a(detailActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        Toast.makeText(detailActivity, "You Must Give Permission", 0).show();
                        detailActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1000);
                        return;
                    }
                    randomUUID = UUID.randomUUID().toString();
                    // A random UUID gives each saved file a new name, so repeated saves never
                    // overwrite each other, although PNG bytes are stored under a .jpg name.
                    String str = randomUUID + ".jpg";
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] toByteArray = byteArrayOutputStream.toByteArray();
                    U0.o_2 cacheOption = U0.p_2.a;
                    g1.e_2 requestOptions = new g1.e_2().d(cacheOption).l(true);
                    com.bumptech.glide.o_2 request = com.bumptech.glide.b_2.d(detailActivity.getApplicationContext()).i().v(toByteArray).a(requestOptions);
                    // The mode passed to the save target is 0 on the older path and 1 on the newer
                    // one.
                    request.u(new ImageSaveTarget(detailActivity, str, 0), request);
                    return;
                }
                randomUUID = UUID.randomUUID().toString();
                String str2 = randomUUID + ".jpg";
                ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream2);
                byte[] toByteArray2 = byteArrayOutputStream2.toByteArray();
                U0.o_2 cacheOption2 = U0.p_2.a;
                g1.e_2 requestOptions2 = new g1.e_2().d(cacheOption2).l(true);
                com.bumptech.glide.o_2 request2 = com.bumptech.glide.b_2.d(detailActivity.getApplicationContext()).i().v(toByteArray2).a(requestOptions2);
                request2.u(new ImageSaveTarget(detailActivity, str2, 1), request2);
                return;
            default:
                detailActivity = this.activity;
                int i2 = DetailActivity.DEFAULT_INDEX;
                // The three item order matches the indexes the dialog listener receives.
                CharSequence[] items = new CharSequence[]{"Home Screen", "Lock Screen", "Home & Lock Screens"};
                AlertDialog.Builder builder = new AlertDialog.Builder(detailActivity);
                builder.setCancelable(true);
                builder.setItems(items, new ExitPositiveListener(detailActivity, 1)).show();
                return;
        }
    }
}
