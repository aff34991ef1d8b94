package casinores;

import com.evtario.sportpesa.casino.iom.R;

/** View ids of the casino web page and the download-app dialog. */
public final class Ids {

    public static final int webview = R.id.webview;
    public static final int btn_download = R.id.btn_download;
    public static final int img_download_casino = R.id.img_download_casino;
    public static final int tv_dont_show_again = R.id.tv_dont_show_again;
    public static final int tv_download_casino = R.id.tv_download_casino;

    private Ids() {
    }
}
