// Stand-in for an obfuscated support-library helper (m_2: main-thread check).
package android.support.v4.media;

import android.os.Looper;

/** c: whether the calling thread is the main (UI) thread. */
public final class m_2 {
    private m_2() {
    }

    public static boolean c() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
