// Stand-in for Material's obfuscated Snackbar (y5.p_2): the same bar as
// com.google.android.material.snackbar.Snackbar, with i = setAction(int, listener), j = show().
package y5;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class p_2 extends Snackbar {
    protected p_2(android.view.ViewGroup parent, CharSequence message, int duration) {
        super(parent, message, duration);
    }

    public static p_2 make(View view, CharSequence message, int duration) {
        return new p_2(Snackbar.findParentOf(view), message, duration);
    }

    public p_2 i(int labelRes, View.OnClickListener listener) {
        setAction(labelRes, listener);
        return this;
    }

    public void j() {
        show();
    }
}
