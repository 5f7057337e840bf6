// Stand-in for the User Messaging Platform's consent information (minified, not served) that answers at once: updated, nothing required.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

import privacy.ConsentParams;

public final class zzj implements ConsentInformation {
    public final void requestConsentInfoUpdate(Activity activity, ConsentParams params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
