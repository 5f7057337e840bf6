// Stand-in for Google Mobile Ads' LoadAdError (not served) that answers as the error of a failed load.
package com.google.android.gms.ads;

public final class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
