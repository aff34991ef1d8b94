package casinores;

import com.evtario.sportpesa.casino.iom.R;

/** Layouts of the casino web page and the download-app dialog. */
public final class Layouts {

    public static final int fragment_casino = R.layout.fragment_casino;
    public static final int download_bottom_dialog = R.layout.download_bottom_dialog;

    private Layouts() {
    }
}
