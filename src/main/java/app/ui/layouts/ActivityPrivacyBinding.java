/*
 * Holds the web view passed to the constructor and exposes it as a final field.
 */
package app.ui.layouts;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityPrivacyBinding {


    public final WebView webView;

    public ActivityPrivacyBinding(
            ConstraintLayout constraintLayout,
            WebView webView,
            int i) {
        this.webView = webView;
    }


}
