// Stand-in for material's SwipeDismissBehavior.OnDismissListener of a snackbar (under the package and name the code uses).
package dismiss;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Told when the owner bar's view was swiped away: the bar is dismissed (event 0, swipe). */
public class DismissListener {
    public final Snackbar owner;

    public DismissListener(Snackbar owner) {
        this.owner = owner;
    }

    public void onDismiss(View view) {
        view.setVisibility(View.GONE);
        owner.a(0);
    }
}
