/*
 * Moxy view command with no payload; its type chooses one ResultListener status screen. Type 1
 * runs once under OneExecutionStateStrategy, and all other types keep their latest command per tag
 * under AddToEndSingleStrategy.
 */
package app.auth2;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ShowStatusCommand extends ViewCommand {
	public final int type;

	public ShowStatusCommand(int type) {
		super(type == 1 ? "showTemporalyShutdownActivity" :
						type == 2 ? "showUserBlockedErr" :
								"showSelfExcludedErr",
				type == 1 ? OneExecutionStateStrategy.class : AddToEndSingleStrategy.class);
		this.type = type;
	}

	@Override
	public final void apply(MvpView view) {
		switch (type) {
			case 2:
			case 1:
				dispatchStatus((ResultListener) view);
				return;
		}
		dispatchStatus((ResultListener) view);
	}

	/**
	 * Type 1 shows the shutdown screen and 0 the self-excluded error; 2 and any other type show
	 * the blocked-user error.
	 */
	public final void dispatchStatus(ResultListener view) {
		switch (type) {
			case 1:
				view.showTemporalyShutdownActivity();
				return;
			case 0:
				view.showSelfExcludedErr();
				return;
		}
		view.showUserBlockedErr();
	}
}
