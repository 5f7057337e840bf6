/*
 * Handles the taps on the detail screen, choosing behaviour by the action code fixed at
 * construction. Code 0 goes back with a slide animation, code 1 saves the shown picture, and any
 * other code opens a three-item screen chooser. Saving reads the bitmap from the activity's view
 * and encodes it to bytes. Glide then decodes those bytes into an ImageSaveTarget, which writes
 * them out. Below API 33 the save first requires storage write permission and passes target mode
 * 0; from API 33 on it skips the check and passes mode 1.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.renlevik.glittercoloring.R;
import com.renlevik.glittercoloring.activity.DetailActivity;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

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
                detailActivity.overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            case 1:
                detailActivity = this.activity;
                // The ImageView must currently hold a BitmapDrawable, otherwise this cast throws
                // before any permission check.
                Bitmap bitmap = ((BitmapDrawable) ((ImageView) detailActivity.binding.fifth).getDrawable()).getBitmap();
                if (Build.VERSION.SDK_INT < 33) {
                    // A result of 0 means granted. Otherwise the user is told, the request is made
                    // with code 1000, and nothing is saved on this tap, so saving needs another
                    // tap after granting.
                    if (ContextCompat.checkSelfPermission(detailActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        Toast.makeText(detailActivity, "You Must Give Permission", 0).show();
                        detailActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1000);
                        return;
                    }
                    // A random UUID gives each saved file its own name: a 36-character id followed
                    // by .jpg.
                    randomUUID = UUID.randomUUID().toString();
                    String str = randomUUID + ".jpg";
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] toByteArray = byteArrayOutputStream.toByteArray();
                    // Caching is off both in memory and on disk, so the freshly encoded bytes are
                    // decoded every time rather than served from an earlier save.
                    RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                    Glide.with(detailActivity.getApplicationContext()).asBitmap().load(toByteArray).apply(requestOptions)
                            .into(new ImageSaveTarget(detailActivity, str, 0));
                    return;
                }
                randomUUID = UUID.randomUUID().toString();
                String str2 = randomUUID + ".jpg";
                ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream2);
                byte[] toByteArray2 = byteArrayOutputStream2.toByteArray();
                RequestOptions requestOptions2 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                Glide.with(detailActivity.getApplicationContext()).asBitmap().load(toByteArray2).apply(requestOptions2)
                        .into(new ImageSaveTarget(detailActivity, str2, 1));
                return;
            default:
                detailActivity = this.activity;
                int i2 = DetailActivity.DEFAULT_INDEX;
                // Picking an item is handled by ExitPositiveListener with code 1; being
                // cancelable, the dialog can be dismissed without choosing.
                CharSequence[] items = new CharSequence[]{"Home Screen", "Lock Screen", "Home & Lock Screens"};
                AlertDialog.Builder builder = new AlertDialog.Builder(detailActivity);
                builder.setCancelable(true);
                builder.setItems(items, new ExitPositiveListener(detailActivity, 1)).show();
                return;
        }
    }
}
