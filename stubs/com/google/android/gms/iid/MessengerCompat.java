// Stand-in for Google Play services' iid MessengerCompat (a Messenger sent inside a parcel).
package com.google.android.gms.iid;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Wraps a Messenger so it can travel in a parcel; send() posts to the other side.
 */
public class MessengerCompat implements Parcelable {
    public final Messenger messenger;

    public MessengerCompat(IBinder binder) {
        this.messenger = new Messenger(binder);
    }

    public IBinder getBinder() {
        return messenger.getBinder();
    }

    public void send(Message message) throws RemoteException {
        messenger.send(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(getBinder());
    }
}
