// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served) that answers as the ad-closed callback.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
