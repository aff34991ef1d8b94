/*
 * Bundles the views of the download dialog with a variant number, so one holder carries both. The
 * constructor stores each view and the variant as given, with no checks; the variant comes last in
 * the argument list.
 */
package dialogbindings;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of the "download the casino app" dialog (download_bottom_dialog, variant 12). */
public final class DownloadDialogBinding {

    public final int variant;
    public final RelativeLayout root;
    public final Button btnDownload;
    public final ImageView imgDownloadCasino;
    public final TextView tvDontShowAgain;
    public final TextView tvDownloadCasino;

    public DownloadDialogBinding(RelativeLayout root, Button btnDownload, ImageView imgDownloadCasino,
            TextView tvDontShowAgain, TextView tvDownloadCasino, int variant) {
        this.variant = variant;
        this.root = root;
        this.btnDownload = btnDownload;
        this.imgDownloadCasino = imgDownloadCasino;
        this.tvDontShowAgain = tvDontShowAgain;
        this.tvDownloadCasino = tvDownloadCasino;
    }
}
