package casino;

/** The "download the casino app" dialog as its presenter sees it. */
public interface DownloadAppView {

    void onSessionExpired(boolean isErrorFatal, String errorResource, String extra);

    void showError(String error);

    void onLoggedOut();

    void setOpen(boolean open);

    void setTotalBets(int totalBets);

    void setCurrentWindow(int currentWindow);

    void showNoConnection();

    void setCurrent(boolean isCurrent);

    void showErrorMessage(String title, int res);

    void hideLoading();

    void showInfoMessage(String title, int res);
}
