// Stand-in for the chat vendor SDK's ConversationViewParams: how the conversation screen shows
// history.
package com.evdedex.infra;

import android.os.Parcel;
import android.os.Parcelable;

import infra.StateMode;

/**
 * Which past conversations the conversation screen shows (k: open, closed or all), whether the
 * age limit counts from a dialog's start (l = 1) or end (l = 2), and how many days back (m; -1 no
 * limit). viewMode and viewConfig are the screen's display options.
 */
public final class ConversationViewParams implements Parcelable {
    public StateMode k = StateMode.ALL;
    public int l = 1;
    public int m = -1;
    public boolean b;
    public int viewMode;
    public Object viewConfig;

    public ConversationViewParams() {
    }

    public ConversationViewParams(boolean readOnly) {
        this.b = readOnly;
    }

    /**
     * True when an age limit applies.
     */
    public final boolean a() {
        return m > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(k.name());
        dest.writeInt(l);
        dest.writeInt(m);
        dest.writeInt(b ? 1 : 0);
        dest.writeInt(viewMode);
    }

    public static final Creator<ConversationViewParams> CREATOR = new Creator<ConversationViewParams>() {
        @Override
        public ConversationViewParams createFromParcel(Parcel source) {
            ConversationViewParams params = new ConversationViewParams();
            params.k = StateMode.valueOf(source.readString());
            params.l = source.readInt();
            params.m = source.readInt();
            params.b = source.readInt() == 1;
            params.viewMode = source.readInt();
            return params;
        }

        @Override
        public ConversationViewParams[] newArray(int size) {
            return new ConversationViewParams[size];
        }
    };
}
