// Stand-in for SharedPrefsRequestImpl (the drop-in's stored state) of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.data;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the drop-in's state between screens: the reference of the last charge. */
public class SharedPrefsRequestImpl {
    private final SharedPreferences preferences;

    public SharedPrefsRequestImpl(Context context) {
        this.preferences = context.getSharedPreferences("RAVE_PAY_PREFS", Context.MODE_PRIVATE);
    }

    public void saveFlwRef(String flwRef) {
        preferences.edit().putString("flw_ref", flwRef).apply();
    }

    public String getFlwRef() {
        return preferences.getString("flw_ref", null);
    }
}
