// Stand-in for com.google.android.gms.cloudmessaging.zza (Play services' IMessengerCompat proxy):
// holds the compat binder messages go through.
package com.google.android.gms.cloudmessaging;

import android.os.IBinder;

/** A messenger reached through the IMessengerCompat binder. */
public final class zza {
    public final IBinder binder;

    public zza(IBinder binder) {
        this.binder = binder;
    }
}
