package ratingdialog;

/**
 * What the rate prompt's "rate" button opens: the store page of this app.
 */
public final class RateDialogSettings {
    public String storeUri;
    public String webUri;

    public RateDialogSettings(String packageName) {
        // Both links take the package name as given, without escaping.
        storeUri = "market://details?id=" + packageName;
        webUri = "https://play.google.com/store/apps/details?id=" + packageName;
    }
}
