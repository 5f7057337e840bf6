/*
 * Shows a single image passed in by URI and lets the user save it or set it as wallpaper. onCreate
 * first asks for write storage permission on releases before Android 13. It then builds the
 * binding by checking six required child views one after another. The back, save and wallpaper
 * buttons are wired to ViewClickListener instances built with 0, 1 and 2, and the image is loaded
 * with Glide. setWallpaper captures the image layout as a bitmap and hands it to WallpaperManager
 * for the home screen, the lock screen or both.
 */
package com.renlevik.neondrawcoloring.activity;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.listeners2.ViewClickListener;

import com.bumptech.glide.Glide;
import com.renlevik.neondrawcoloring.R;

import java.io.IOException;

import support.ActivityViewBinding;

public class ViewActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public ActivityViewBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Asks only below API 33. The answer arrives in onRequestPermissionsResult under request
        // code 1000.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
            }
        }
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558448, null, false);
        // Each successful lookup advances missingId to the next view's id, so the thrown message
        // names the first view that was not found.
        int missingId = 2131361877;
        FrameLayout container = ViewBindings.findChildViewById(view, 2131361877);
        if (container != null) {
            missingId = 2131361891;
            ImageView setWallpaperButton = ViewBindings.findChildViewById(view, 2131361891);
            if (setWallpaperButton != null) {
                missingId = 2131362023;
                ImageView saveBtn = ViewBindings.findChildViewById(view, 2131362023);
                if (saveBtn != null) {
                    missingId = 2131362101;
                    ImageView backButton = ViewBindings.findChildViewById(view, 2131362101);
                    if (backButton != null) {
                        missingId = 2131362218;
                        RelativeLayout imageLayout = ViewBindings.findChildViewById(view, 2131362218);
                        if (imageLayout != null) {
                            missingId = 2131362219;
                            ImageView mediaButton = ViewBindings.findChildViewById(view, 2131362219);
                            if (mediaButton != null) {
                                RelativeLayout rootLayout = (RelativeLayout) view;
                                binding = new ActivityViewBinding(rootLayout, container, setWallpaperButton, saveBtn, backButton, imageLayout, mediaButton);
                                setContentView(rootLayout);

                                ((ImageView) binding.backButton).setOnClickListener(new ViewClickListener(this, 0));

                                String uriString = getIntent().getStringExtra("imageUri");
                                // Without the imageUri extra nothing is loaded into the image
                                // view, but the save and wallpaper buttons are still wired.
                                if (uriString != null) {
                                    Uri img = Uri.parse(uriString);
                                    Glide.with(this).load(img).into((ImageView) binding.mediaButton);
                                }
                                ((ImageView) binding.saveBtn).setOnClickListener(new ViewClickListener(this, 1));
                                ((ImageView) binding.setWallpaperButton).setOnClickListener(new ViewClickListener(this, 2));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            // An empty grantResults array, as when the request is interrupted, is treated as
            // denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * flag selects the target: "home" sets the system wallpaper, "lock" the lock screen and "all"
     * both. Any other string sets nothing yet still shows the success toast.
     */
    public final void setWallpaper(String flag) {
        final RelativeLayout view = (RelativeLayout) binding.imageLayout;
        // The drawing cache renders the image layout with all its child views into one bitmap, so
        // the wallpaper matches what the layout shows.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bm = view.getDrawingCache();
        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        try {
            switch (flag) {
                case "home":
                    // A null visible-crop hint makes the whole bitmap the wallpaper, and true
                    // allows it to be backed up.
                    myWallpaperManager.setBitmap(bm, null, true, WallpaperManager.FLAG_SYSTEM);
                    break;
                case "lock":
                    myWallpaperManager.setBitmap(bm, null, true, WallpaperManager.FLAG_LOCK);
                    break;
                case "all":
                    myWallpaperManager.setBitmap(bm, null, true, WallpaperManager.FLAG_LOCK);
                    myWallpaperManager.setBitmap(bm, null, true, WallpaperManager.FLAG_SYSTEM);
                    break;
            }
            // Reached only when no setBitmap call threw. For "all", an IOException on the lock
            // call skips the home call and this toast, and the error toast appears instead.
            Toast.makeText(this, "Successful Set wallpaper", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "There is a mistake.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
