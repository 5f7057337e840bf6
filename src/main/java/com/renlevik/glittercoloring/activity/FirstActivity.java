/*
 * Shows a start screen and begins loading the asset JSON database. onCreate checks that one
 * required child view exists and throws a NullPointerException naming it otherwise. It then sets
 * the layout and hands an AssetLoadRequest for "database/db_asset.json" of type "ASSET" to
 * AssetLoader, with an ActivityAction (index 18) to receive the result.
 */
package com.renlevik.glittercoloring.activity;

import loader.AssetLoader;

import actions.ActivityAction;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import common.AssetLoadRequest;

public class FirstActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The system UI visibility flags are set on the decor view before super.onCreate and
        // before any layout is attached.
        getWindow().getDecorView().setSystemUiVisibility(6);
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131558434, null, false);
        RelativeLayout rootLayout = (RelativeLayout) root;
        if (ViewBindings.findChildViewById(root, 2131362402) == null) {
            String resourceName = root.getResources().getResourceName(2131362402);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(rootLayout);
        AssetLoadRequest request = new AssetLoadRequest(2);
        request.context = this;
        request.path = "database/db_asset.json";
        request.type = "ASSET";
        new AssetLoader(request).load(new ActivityAction(this, 18));
    }
}
