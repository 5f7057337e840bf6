/*
 * Displays a two-column grid of images whose data comes from a bundled JSON asset. onCreate
 * inflates the layout, checks the two required child views (a frame container and a recycler view)
 * and builds the binding. It then creates an ImageSaver from this activity and sets up the grid.
 * Finally it starts an asset load whose result is passed to an ActivityAction bound to this
 * activity.
 */
package com.renlevik.neondrawcoloring.activity;

import loader.AssetLoader;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.listeners2.PageSpanLookup;
import app.ui.ImageListAdapter;

import com.renlevik.neondrawcoloring.R;

import java.util.ArrayList;

import common.AssetLoadRequest;

import databinding.ActivityTempBinding;

import actions.ActivityAction;

import storage.ImageSaver;

public class TempActivity extends AppCompatActivity {
    public final ArrayList items = new ArrayList<>();
    public ActivityTempBinding binding;
    public ImageListAdapter adapter;
    public ImageSaver loader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558447, null, false);
        // missingId is advanced before each lookup so a failed lookup names the view actually
        // missing. For example, if the container is found but the recycler view is not, the
        // message uses the recycler view's id.
        int missingId = 2131361877;
        FrameLayout container = ViewBindings.findChildViewById(view, 2131361877);
        if (container != null) {
            missingId = 2131362410;
            RecyclerView imageList = ViewBindings.findChildViewById(view, 2131362410);
            if (imageList != null) {
                RelativeLayout rootLayout = (RelativeLayout) view;
                binding = new ActivityTempBinding(rootLayout, container, imageList, 1);
                setContentView(rootLayout);
                loader = new ImageSaver((Activity) binding.root.getContext());

                binding.recyclerView.setHasFixedSize(true);
                GridLayoutManager lm = new GridLayoutManager(this, 2);
                // PageSpanLookup decides how many of the two grid columns each item spans.
                lm.setSpanSizeLookup(new PageSpanLookup());
                binding.recyclerView.setLayoutManager(lm);

                loader.prepare();
                items.clear();
                // The request names database.json with source type ASSET and this activity as
                // context. The loader hands its result to the ActivityAction built here.
                AssetLoadRequest request = new AssetLoadRequest(2);
                request.context = this;
                request.path = "database.json";
                request.type = "ASSET";
                new AssetLoader(request).load(new ActivityAction(this, 26));
                // Returning skips the throw below, which is reached only when one of the lookups
                // failed.
                return;
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
