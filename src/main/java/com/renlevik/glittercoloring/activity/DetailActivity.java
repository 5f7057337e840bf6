/*
 * Shows one picture and lets the user set it as wallpaper. onCreate asks for the storage-write
 * permission below API 33 and checks that each required child view of the inflated layout exists.
 * It then builds a ScreenBinding and attaches DetailButtonListener instances with indices 0, 1 and
 * 2 to three of its views. Glide loads the image named by the "imageUri" extra into binding.fifth,
 * the same view setWallpaper reads its bitmap from. The permission answer comes back through
 * onRequestPermissionsResult under request code 1000.
 */
package com.renlevik.glittercoloring.activity;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.renlevik.glittercoloring.R;

import java.io.IOException;

import app.listeners.DetailButtonListener;

import bindings.ScreenBinding;

public class DetailActivity extends AppCompatActivity {

	/**
	 * Index given to the DetailButtonListener on binding.fourth.
	 */
	public static final int DEFAULT_INDEX = 0;
	public ScreenBinding binding;

	/**
	 * kind picks the target: "home" writes the system wallpaper, "lock" the lock screen and "all"
	 * both, lock first. A null crop hint makes the whole bitmap the wallpaper, and true allows it
	 * to be backed up.
	 */
	public final void setWallpaper(final String kind) {
		// Takes the bitmap from the drawable now shown in binding.fifth, so the wallpaper is
		// whatever Glide or the layout put there; the cast needs that drawable to be a
		// BitmapDrawable.
		Bitmap blankImage = ((BitmapDrawable) ((ImageView) binding.fifth).getDrawable()).getBitmap();
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());

		try {
			switch (kind) {
				case "home":
					wallpaperManager.setBitmap(blankImage, null, true, WallpaperManager.FLAG_SYSTEM);
					break;
				case "lock":
					wallpaperManager.setBitmap(blankImage, null, true, WallpaperManager.FLAG_LOCK);
					break;
				case "all":
					wallpaperManager.setBitmap(blankImage, null, true, WallpaperManager.FLAG_LOCK);
					wallpaperManager.setBitmap(blankImage, null, true, WallpaperManager.FLAG_SYSTEM);
					break;
			}
			Toast.makeText(DetailActivity.this, "Successful Set wallpaper", Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			// An IOException from any setBitmap call skips the rest of the switch and the success
			// toast; with "all", a failure on the lock-screen call means the home call never runs.
			Toast.makeText(DetailActivity.this, "There is a mistake.", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		// The request is made only below API 33 (TIRAMISU); newer releases skip it, and
		// onRequestPermissionsResult checks the same bound.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

			// Request code 1000 here must match the one checked in onRequestPermissionsResult.
			if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
				//권한이 없음.
				requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
			}
		}

		super.onCreate(savedInstanceState);
		View root = getLayoutInflater().inflate(2131558431, null, false);
		// id of the view currently looked up, reported when it is missing
		int missingId = 2131361877;
		// Each required view is looked up only if the previous one was found, and missingId is set
		// just before each lookup. If the frame layout is found but the next LinearLayout is not,
		// the code falls through with missingId 2131361891.
		FrameLayout frameLayout = ViewBindings.findChildViewById(root, 2131361877);
		if (frameLayout != null) {
			missingId = 2131361891;
			LinearLayout firstLayout = ViewBindings.findChildViewById(root, 2131361891);
			if (firstLayout != null) {
				missingId = 2131362023;
				ImageView firstImage = ViewBindings.findChildViewById(root, 2131362023);
				if (firstImage != null) {
					missingId = 2131362101;
					ImageView secondImage = ViewBindings.findChildViewById(root, 2131362101);
					if (secondImage != null) {
						missingId = 2131362219;
						ImageView thirdImage = ViewBindings.findChildViewById(root, 2131362219);
						if (thirdImage != null) {
							missingId = 2131362256;
							LinearLayout secondLayout = ViewBindings.findChildViewById(root, 2131362256);
							if (secondLayout != null) {
								missingId = 2131362561;
								TextView textView = ViewBindings.findChildViewById(root, 2131362561);
								if (textView != null) {
									RelativeLayout rootLayout = (RelativeLayout) root;
									binding = new ScreenBinding(rootLayout, frameLayout, firstLayout, firstImage,
											secondImage, thirdImage, secondLayout, textView, 2);

									setContentView(rootLayout);
									binding.fourth.setOnClickListener(new DetailButtonListener(this, DEFAULT_INDEX));

									String imgUri = getIntent().getStringExtra("imageUri");

									// With no "imageUri" extra nothing is loaded, and the view
									// keeps the drawable from the layout.
									if (imgUri != null) {
										Uri uri = Uri.parse(imgUri);
										Glide.with(this).load(uri).into((ImageView) binding.fifth);
									}

									binding.third.setOnClickListener(new DetailButtonListener(this, 1));
									binding.second.setOnClickListener(new DetailButtonListener(this, 2));
									return;
								}
							}
						}
					}
				}
			}
		}
		String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed so the enter and exit animations replace the default one
		// for leaving this screen.
		overridePendingTransition(R.anim.enter, R.anim.exit);
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			if (requestCode == 1000) {
				// An empty grantResults array, which the platform returns when the request is
				// interrupted, counts as denied.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
