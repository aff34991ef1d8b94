/*
 * Moxy view command carrying one int code. Its type chooses the command tag, the strategy and the
 * ResultListener method that receives the code. Type 3 uses SkipStrategy, so only an attached view
 * gets it; the others keep the latest command per tag for views that attach later.
 */
package app.auth2;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public final class ShowErrorCommand extends ViewCommand {
	public final int code;
	public final int type;

	public ShowErrorCommand(int code, int type) {
		super(type == 1 ? "showPwdError" :
						type == 2 ? "showRequestError" :
								type == 3 ? "showRequestUnknownError" :
										"showConfirmPwdError",
				type == 3 ? SkipStrategy.class : AddToEndSingleStrategy.class);
		this.type = type;
		this.code = code;
	}

	@Override
	public final void apply(MvpView view) {
		switch (type) {
			case 3:
			case 2:
			case 1:
				dispatchCode((ResultListener) view);
				return;
		}
		dispatchCode((ResultListener) view);
	}

	/**
	 * Type 2 reaches showRequestError, 1 onProgress and 0 onCount; 3 and any other type reach
	 * showRequestUnknownError.
	 */
	public final void dispatchCode(ResultListener view) {
		switch (type) {
			default:
				view.showRequestUnknownError(code);
				return;
			case 2:
				view.showRequestError(code);
				return;
			case 1:
				view.onProgress(code);
				return;
			case 0:
				break;
		}
		view.onCount(code);
	}
}
