// Stand-in for androidx.core.provider.FontsContractCompat.FontRequestCallback (AndroidX, served by no
// registry here): told the outcome of a downloadable font request.
package fonts;

import android.graphics.Typeface;

/** Receives a requested font, or the reason there is none. */
public interface FontRequestCallback {
    void onTypefaceRetrieved(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}
