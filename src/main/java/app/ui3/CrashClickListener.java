/*
 * Click handler tied to a Snackbar whose behavior depends on type. Types 0 and 1 only call a(3) on
 * the Snackbar. Types 2, 3 and any other value do the same, then throw a RuntimeException with the
 * message Test Crash out of onClick.
 */
package app.ui3;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.more.SupportFragment;

public final class CrashClickListener implements View.OnClickListener {
    public final int type;
    public final Snackbar target;

    public CrashClickListener(Snackbar target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                target.a(3);
                break;
            case 1:
                target.a(3);
                break;
            case 2: {
                int id = SupportFragment.DEFAULT_ID;
                target.a(3);
                // The exception is not caught here and propagates to whatever dispatched the
                // click.
                throw new RuntimeException("Test Crash");
            }
            case 3: {
                int id = SupportFragment.DEFAULT_ID;
                target.a(3);
                throw new RuntimeException("Test Crash");
            }
            default: {
                int id = SupportFragment.DEFAULT_ID;
                target.a(3);
                throw new RuntimeException("Test Crash");
            }
        }
    }
}
