package games;

import casino.DownloadAppPresenter;

/** The "download the casino app" presenter under the name its presenter binder creates it by. */
public final class DownloadCasinoAppPresenter extends DownloadAppPresenter {
}
