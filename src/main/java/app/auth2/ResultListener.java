/*
 * Adds count, error, info, progress and status callbacks to the two view contracts it extends.
 */
package app.auth2;

import mvp.MessageView;

public interface ResultListener extends MessageView, moxy.MvpView {
    void onCount(int i);

    void onError(String str);

    void onInfo(String str);

    void onProgress(int i);

    void onStatus(String str);
}
