/*
 * Shows a one-column list filled from the asset JSON database. onCreate requires a frame layout
 * and a RecyclerView and builds an ActivityTempBinding. It creates an ImageSaver from the root
 * view's activity and calls its prepare, then clears items. Finally it asks AssetLoader to read
 * "database/db_asset.json" and passes the result to an ActivityAction with index 20.
 */
package com.renlevik.glittercoloring.activity;

import loader.AssetLoader;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renlevik.BaseActivity;
import com.renlevik.glittercoloring.R;

import java.util.ArrayList;

import common.AssetLoadRequest;

import databinding.ActivityTempBinding;

import app.ui.ImageListAdapter;

import storage.ImageSaver;

import actions.ActivityAction;

public class ListActivity extends BaseActivity {

	public ImageSaver loader;
	public ImageListAdapter adapter;
	public ActivityTempBinding binding;
	/**
	 * The field is final, so the list is cleared rather than replaced before each load in
	 * onCreate.
	 */
	public final ArrayList items = new ArrayList<>();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View root = getLayoutInflater().inflate(2131558438, null, false);
		// id of the view currently looked up, reported when it is missing
		int missingId = 2131361877;
		FrameLayout frameLayout = ViewBindings.findChildViewById(root, 2131361877);
		if (frameLayout != null) {
			missingId = 2131362410;
			RecyclerView recyclerView = ViewBindings.findChildViewById(root, 2131362410);
			if (recyclerView != null) {
				RelativeLayout rootLayout = (RelativeLayout) root;
				binding = new ActivityTempBinding(rootLayout, frameLayout, recyclerView, 0);
				setContentView(rootLayout);
				Activity context = (Activity) binding.root.getContext();
				loader = new ImageSaver(context);
				binding.recyclerView.setHasFixedSize(true);
				// Span count 1 makes the grid a single column; setHasFixedSize tells the
				// RecyclerView that adapter changes do not alter its own size.
				binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

				// prepare is called before the asset load is started.
				loader.prepare();
				items.clear();
				AssetLoadRequest request = new AssetLoadRequest(2);
				request.context = this;
				request.path = "database/db_asset.json";
				request.type = "ASSET";
				new AssetLoader(request).load(new ActivityAction(this, 20));
				return;
			}
		}
		String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.enter, R.anim.exit);
	}
}
