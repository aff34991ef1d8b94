package banks;

import mvp.MessageView;

/** A withdraw screen with a bank list, told whether a pending withdraw was cancelled. */
public interface BanksView extends MessageView {
    void onCancelResult(boolean success);
}
