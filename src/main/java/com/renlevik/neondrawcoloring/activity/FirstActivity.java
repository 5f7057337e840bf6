/*
 * Start-up screen that shows a layout containing a progress bar and asks AssetLoader to read
 * "database.json" from the app's assets. ActivityAction in mode 25 is passed as the handler for
 * the result. If the layout has no pbar view, onCreate throws and nothing is loaded.
 */
package com.renlevik.neondrawcoloring.activity;

import loader.AssetLoader;

import actions.ActivityAction;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.renlevik.kids.R;

import common.AssetLoadRequest;

public class FirstActivity extends AppCompatActivity {

    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle b) {
        getWindow().getDecorView().setSystemUiVisibility(6);
        super.onCreate(b);
        View view = getLayoutInflater().inflate(R.layout.first_action_main, null, false);
        RelativeLayout l = (RelativeLayout) view;
        // The pbar view is only checked for presence, and the load starts only after the content
        // view is set.
        if (ViewBindings.findChildViewById(view, R.id.pbar) != null) {
            setContentView(l);
            AssetLoadRequest request = new AssetLoadRequest(2);
            // The request names this activity as context, the asset path, and the "ASSET" source
            // type, and is then handed to the loader.
            request.context = this;
            request.path = "database.json";
            request.type = "ASSET";
            AssetLoader cache = new AssetLoader(request);
            ActivityAction action = new ActivityAction(this, 25);
            // The completion handler receives this activity, so it can act on the screen once the
            // load finishes.
            cache.load(action);
            return;
        }
        // Names the missing view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pbar)));
    }
}
