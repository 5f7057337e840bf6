/*
 * Continues a screen's flow after an interstitial request. A loaded ad is shown, and the flow
 * resumes when the ad is dismissed; a failed load resumes at once. carryOn dismisses the owner's
 * progress dialog, then runs the next step chosen by kind. So the owner must already show that
 * dialog and must match the cast for its kind.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.renlevik.BaseActivity;
import com.renlevik.kids.BaseFragmentActivity;

/**
 * Carries the flow on once the interstitial is done with: shown and closed, or not loaded.
 * Kind 0: a BaseActivity runs its pending action; kind 1: the kids selection opens colouring.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final Object owner;
    public final Activity activity;
    public final int kind;

    public AdLoadCallback(Object owner, Activity activity, int kind) {
        this.owner = owner;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // The listener is set before show so that closing the ad, not loading it, resumes the
        // flow; without it the screen would wait behind its dialog.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                carryOn();
            }
        });
        ad.show(activity);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        carryOn();
    }

    public final void carryOn() {
        switch (kind) {
            case 0:
                BaseActivity baseActivity = (BaseActivity) owner;
                baseActivity.progressDialog.dismiss();
                baseActivity.runPendingAction();
                break;
            // Every kind other than 0 lands here, so the owner must then be a
            // BaseFragmentActivity.
            default:
                BaseFragmentActivity selection = (BaseFragmentActivity) owner;
                selection.progressDialog.dismiss();
                selection.startColoringActivity();
                break;
        }
    }
}
