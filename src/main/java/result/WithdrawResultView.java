package result;

import mvp.MessageView;

/** The result screen of a withdraw: leaving it for the sports site closes the withdraw screens. */
public interface WithdrawResultView extends MessageView {
    void onRetry(String url, String destination);
}
