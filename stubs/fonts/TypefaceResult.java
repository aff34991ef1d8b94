// Stand-in for androidx.core's font request result (FontRequestWorker.TypefaceResult; AndroidX,
// served by no registry here).
package fonts;

import android.graphics.Typeface;

/** A downloaded font: the typeface, or the code of why there is none (0 = found). */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int resultCode;

    public TypefaceResult(Typeface typeface) {
        this(typeface, 0);
    }

    public TypefaceResult(int resultCode) {
        this(null, resultCode);
    }

    public TypefaceResult(Typeface typeface, int resultCode) {
        this.typeface = typeface;
        this.resultCode = resultCode;
    }
}
