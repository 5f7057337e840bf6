/*
 * Shows a bundled privacy policy page in a web view. The view binding is built by hand: the layout
 * is inflated, the one required web view is looked up, and creation fails at once if it is absent.
 * The page is then loaded from a local asset file, and back navigation adds a fade transition.
 */
package com.renlevik.neondrawcoloring.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.renlevik.neondrawcoloring.R;

import app.ui.layouts.ActivityPrivacyBinding;

public class PrivacyActivity extends AppCompatActivity {
    public ActivityPrivacyBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131558442, null, false);
        WebView webView = ViewBindings.findChildViewById(view, 2131362580);
        // Aborts with the missing view's resource name rather than going on with a binding that
        // would hold null.
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(2131362580);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        binding = new ActivityPrivacyBinding(rootLayout, webView, 1);
        setContentView(rootLayout);
        binding.webView.loadUrl("file:///android_asset/privacy_policy.html");
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
