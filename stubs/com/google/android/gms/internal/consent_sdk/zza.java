// Stand-in for the User Messaging Platform's consent entry point (minified, not served) that answers with the stand-in consent information.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    public static zza zza(Context context) {
        return new zza();
    }

    public final zzj zzb() {
        return new zzj();
    }
}
