package helpers;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import consent.ConsentCollector;

/**
 * A successful consent update ends the request for good; after a failure it is asked again on the
 * next start.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentCollector collector;

    public ConsentUpdateListener(ConsentCollector collector) {
        this.collector = collector;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Marks consent as asked so it is not requested again.
        collector.markViewed();
    }

    /**
     * Left empty on purpose: no flag is written, so the next start asks again.
     */
    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
    }
}
