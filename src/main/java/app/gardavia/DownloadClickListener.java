/*
 * Passes clicks to DownloadCasinoAppDialog.handleClick. The index is stored, but every value takes
 * the same default branch.
 */
package app.gardavia;

import android.view.View;

public final class DownloadClickListener implements View.OnClickListener {
    public final DownloadCasinoAppDialog dialog;

    public DownloadClickListener(DownloadCasinoAppDialog downloadCasinoAppDialog, int index) {
        this.clickIndex = index;
        this.dialog = downloadCasinoAppDialog;
    }

    public final int clickIndex;

    @Override
    public void onClick(View v) {
        switch (clickIndex) {
            default:
                dialog.handleClick(v);
                return;
        }
    }
}
