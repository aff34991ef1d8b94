/*
 * Moxy view command carrying one boolean. Type 1 is a one-time dormant-user dialog, and any other
 * type is a loading toggle governed by LoadingStrategy.
 */
package app.auth2;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import base.LoadingStrategy;

public final class ToggleStateCommand extends ViewCommand {
	public final boolean flag;
	public final int type;

	public ToggleStateCommand(boolean flag, int type) {
		super(type == 1 ? "showUserDormantDialog" :
						"loadingCommand",
				type == 1 ? OneExecutionStateStrategy.class : LoadingStrategy.class);
		this.type = type;
		this.flag = flag;
	}

	@Override
	public final void apply(MvpView view) {
		switch (type) {
			default:
				dispatchFlag((ResultListener) view);
		}
	}

	/**
	 * Type 0 passes the flag to showLoading; every other type passes it to showUserDormantDialog.
	 */
	public final void dispatchFlag(ResultListener view) {
		switch (type) {
			default:
				view.showUserDormantDialog(flag);
				return;
			case 0:
				view.showLoading(flag);
		}
	}
}
