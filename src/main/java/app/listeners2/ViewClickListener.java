/*
 * Handles the View screen buttons: 0 goes back with the slide animation, 1 saves the shown image,
 * and any other code offers wallpaper targets. To save, it reads the bitmap from mediaButton's
 * drawable and compresses it to PNG bytes. Glide then decodes those bytes, with caching off, into
 * an ImageSaveTarget that writes the gallery file. Below Android 13 it first needs
 * WRITE_EXTERNAL_STORAGE. Without it, the click only asks for the permission and returns, so the
 * user has to tap again once it is granted.
 */
package app.listeners2;

import app.listeners.ExitPositiveListener;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.renlevik.neondrawcoloring.R;
import com.renlevik.neondrawcoloring.activity.ViewActivity;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

/**
 * Click Listener for the action buttons in the View Activity
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final ViewActivity activity;

    public ViewClickListener(ViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_out);
                break;
            case 1:
                // Requires mediaButton to be an ImageView showing a BitmapDrawable; any other
                // drawable makes a cast throw ClassCastException.
                final Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.binding.mediaButton).getDrawable()).getBitmap();
                // TIRAMISU is API 33, and from there the legacy storage permission is neither
                // checked nor requested.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(activity, "You Must Give Permission", Toast.LENGTH_SHORT).show();
                        // 1000 is the request code that comes back to the activity with the user's
                        // answer.
                        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                        return;
                    } else {
                        // A random UUID gives each save a new file name, so a repeated save never
                        // reuses a name.
                        final String imageKey = UUID.randomUUID().toString() + ".jpg";
                        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value of 100 has no effect on the bytes.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        final byte[] imageToDownload = baos.toByteArray();
                        final RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
                        // With both the disk and memory caches off, Glide decodes these exact
                        // bytes on every save and keeps no copy.
                        final RequestOptions requestOptionsFLBTC = requestOptions.skipMemoryCache(true);
                        final RequestBuilder<Bitmap> imageLoader = Glide.with(activity.getApplicationContext()).asBitmap().load(imageToDownload).apply(requestOptionsFLBTC);
                        imageLoader.into(new ImageSaveTarget(activity, imageKey, 0));
                    }
                } else {
                    final String imageKey = UUID.randomUUID().toString() + ".jpg";
                    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    final byte[] imageToDownload = baos.toByteArray();
                    final RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
                    final RequestOptions requestOptionsFLBTC = requestOptions.skipMemoryCache(true);
                    final RequestBuilder<Bitmap> imageLoader = Glide.with(activity.getApplicationContext()).asBitmap().load(imageToDownload).apply(requestOptionsFLBTC);
                    // API 33 and later pass mode 1, while the permission branch passes mode 0.
                    imageLoader.into(new ImageSaveTarget(activity, imageKey, 1));
                }
                break;
            default:
                final CharSequence[] items = {"Home Screen", "Lock Screen", "Home & Lock Screens"};
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Cancelable lets back or an outside tap close the list without a choice.
                builder.setCancelable(true);
                // Tapping an item calls ExitPositiveListener, built with code 3, with the dialog
                // and the tapped index.
                builder.setItems(items, new ExitPositiveListener(activity, 3)).show();
                break;
        }
    }
}
