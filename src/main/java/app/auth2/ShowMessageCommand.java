/*
 * Moxy view command carrying one message string. Its type chooses the tag, the strategy and the
 * ResultListener method that receives the text. Types 1 to 3 are kept as the latest command per
 * tag for views that attach later, while other types run once under OneExecutionStateStrategy.
 */
package app.auth2;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ShowMessageCommand extends ViewCommand {
	public final String message;
	public final int type;

	public ShowMessageCommand(String message, int type) {
		super(type == 1 ? "showConfirmMsg" :
						type == 2 ? "showNewPasswordError" :
								type == 3 ? "showOldPasswordError" :
										"handleErrForLiveChatButton",
				type == 1 || type == 2 || type == 3 ?
						AddToEndSingleStrategy.class : OneExecutionStateStrategy.class);
		this.type = type;
		this.message = message;
	}

	@Override
	public final void apply(MvpView view) {
		switch (type) {
			case 3:
			case 2:
			case 1:
				dispatchMessage((ResultListener) view);
				return;
		}
		dispatchMessage((ResultListener) view);
	}

	/**
	 * Type 1 reaches onError, 2 onStatus and 0 handleErrForLiveChatButton; 3 and any other type
	 * reach onInfo.
	 */
	public final void dispatchMessage(ResultListener view) {
		switch (type) {
			default:
				view.onInfo(message);
				return;
            case 2:
				view.onStatus(message);
				return;
            case 1:
				view.onError(message);
				return;
			case 0:
				break;
		}
		view.handleErrForLiveChatButton(message);
	}
}
