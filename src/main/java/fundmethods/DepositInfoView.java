package fundmethods;

import mvp.MessageView;

/** The information screen of a deposit or withdraw method. */
public interface DepositInfoView extends MessageView {
}
