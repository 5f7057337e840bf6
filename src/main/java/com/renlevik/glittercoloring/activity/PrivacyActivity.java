/*
 * Displays the bundled privacy policy page in a WebView. onCreate requires the one WebView child
 * and throws a NullPointerException naming its id if it is absent. It wraps the WebView in an
 * ActivityPrivacyBinding and loads privacy_policy.html from the app's assets; back plays the enter
 * and exit animations.
 */
package com.renlevik.glittercoloring.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.renlevik.glittercoloring.R;

import app.ui.layouts.ActivityPrivacyBinding;

public class PrivacyActivity extends AppCompatActivity {

    public ActivityPrivacyBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131558441, null, false);
        WebView webView = ViewBindings.findChildViewById(root, 2131362580);
        if (webView == null) {
            String resourceName = root.getResources().getResourceName(2131362580);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        binding = new ActivityPrivacyBinding(rootLayout, webView, 0);
        setContentView(rootLayout);
        // The android_asset file URL reads the page from the app package's assets folder, so
        // loading it needs no network.
        binding.webView.loadUrl("file:///android_asset/privacy_policy.html");
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
