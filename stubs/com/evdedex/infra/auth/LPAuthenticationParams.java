// Stand-in for the chat vendor SDK's LPAuthenticationParams: how the consumer authenticates.
package com.evdedex.infra.auth;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * How the consumer authenticates to the chat: the type (b, the app's auth.AuthState), the host
 * app's JWT (j), an authentication code (k), the issuer of the connector to use (l), the redirect
 * URI (m) and the certificate pins of the chat servers (o).
 */
public final class LPAuthenticationParams implements Parcelable {
    public Object b;
    public String j;
    public String k;
    public String l;
    public String m;
    public ArrayList<String> o = new ArrayList<>();

    public LPAuthenticationParams(Object type) {
        this.b = type;
    }

    public final LPAuthenticationParams setHostAppJwt(String jwt) {
        this.j = jwt;
        return this;
    }

    public final LPAuthenticationParams setAuthKey(String authKey) {
        this.k = authKey;
        return this;
    }

    public final LPAuthenticationParams addCertificatePinningKey(String key) {
        this.o.add(key);
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable((Serializable) b);
        dest.writeString(j);
        dest.writeString(k);
        dest.writeString(l);
        dest.writeString(m);
        dest.writeStringList(o);
    }

    public static final Creator<LPAuthenticationParams> CREATOR = new Creator<LPAuthenticationParams>() {
        @Override
        public LPAuthenticationParams createFromParcel(Parcel source) {
            LPAuthenticationParams params = new LPAuthenticationParams(source.readSerializable());
            params.j = source.readString();
            params.k = source.readString();
            params.l = source.readString();
            params.m = source.readString();
            source.readStringList(params.o);
            return params;
        }

        @Override
        public LPAuthenticationParams[] newArray(int size) {
            return new LPAuthenticationParams[size];
        }
    };
}
