package presenter;

import mvp.MessageView;

/** What the splash presenter asks of its screen: the update dialogs, the download and the hand-on. */
public interface SplashView extends MessageView {

    void updateProgress(int percentage);

    void navigateToMain();

    void showNewVersionDialog(boolean forceUpdate);

    void showUpdateDialog(boolean forceUpdate);

    void installApk(String filePath);

    void openTermsAndConditions(String path);

    void showDownloadProgress();
}
