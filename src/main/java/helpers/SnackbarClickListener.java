/*
 * Dismisses the given snackbar when its action button is clicked; the kind passed in is kept but
 * not read when handling the click.
 */
package helpers;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** A snackbar's action button: kind 1 (dismiss) closes the bar. */
public final class SnackbarClickListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public final int kind;

    public SnackbarClickListener(Snackbar snackbar, int kind) {
        this.snackbar = snackbar;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        snackbar.dismiss();
    }
}
