package cancelwithdraw;

import mvp.MessageView;

/** A screen listing pending withdraws, told whether a cancel went through. */
public interface CancelWithdrawView extends MessageView {
    void onCancelWithdrawResult(boolean success);
}
