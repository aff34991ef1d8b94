/*
 * Moxy view command that passes a text and an int to ResultListener. Type 1 is tagged
 * showResetPassword and runs once under OneExecutionStateStrategy; any other type is tagged
 * showRequestUnknownError and uses SkipStrategy.
 */
package app.auth2;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public final class ShowResetPasswordCommand extends ViewCommand {
	public final String text;
	public final int value;
	public final int type;

	public ShowResetPasswordCommand(String text, int value, int type) {
		super(type != 1 ? "showRequestUnknownError" :
						"showResetPassword",
				type != 1 ? SkipStrategy.class : OneExecutionStateStrategy.class);
		this.type = type;
		this.text = text;
		this.value = value;
	}

	@Override
	public final void apply(MvpView view) {
		switch (type) {
			default:
				dispatchText((ResultListener) view);
		}
	}

	/**
	 * Type 0 goes to showRequestUnknownErrorWithMessage; every other type, including 1, goes to
	 * showResetPassword.
	 */
	public final void dispatchText(ResultListener view) {
		switch (type) {
			default:
				view.showResetPassword(text, value);
				return;
			case 0:
				view.showRequestUnknownErrorWithMessage(text, value);
		}
	}
}
