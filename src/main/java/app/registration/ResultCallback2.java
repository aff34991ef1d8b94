/*
 * A callback object whose behaviour is chosen by an integer mode, with a preset instance for each
 * mode from 0 to 6. As a Mapper, call wraps the incoming Throwable in a Stream built on
 * ErrorSource with code 1, whatever the mode. The success, failure and activity-result callbacks
 * only cast their argument or read a constant, and produce no result.
 */
package app.registration;

import app.auth.ui.ResetPasswordStep2Fragment;
import app.deposit.WithdrawConfirmFragment;
import reactive.Stream;
import reactive.sources.ErrorSource;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

public final class ResultCallback2 implements
		tasks.FailureListener, tasks.SuccessListener,
		androidx.activity.result.ActivityResultCallback,
		reactive.functions.Mapper {

	public final int mode;

	/**
	 * One shared preset per mode, so callers can use these instead of creating new instances.
	 */
	public static final ResultCallback2 MODE_DEFAULT = new ResultCallback2(0);
	public static final ResultCallback2 MODE_FRAGMENT = new ResultCallback2(1);
	public static final ResultCallback2 MODE_THIRD = new ResultCallback2(2);
	public static final ResultCallback2 MODE_FOURTH = new ResultCallback2(3);
	public static final ResultCallback2 MODE_FIFTH = new ResultCallback2(4);
	public static final ResultCallback2 MODE_SIXTH = new ResultCallback2(5);
	public static final ResultCallback2 MODE_SEVENTH = new ResultCallback2(6);

	public ResultCallback2(int mode) {
		this.mode = mode;
	}

	@Override
	public void onSuccess(Object result) {
		switch (mode) {
			case 1:
				// result is cast to Void, so any non-null argument throws ClassCastException.
				Void nothing2 = (Void) result;
				int code2 = ResetPasswordStep2Fragment.DEFAULT_VALUE;
				break;
			default:
				Void nothing = (Void) result;
				int code = WithdrawConfirmFragment.DEFAULT_VALUE;
				break;
		}
	}

	@Override
	public void onActivityResult(Object object) {
		// The argument must be a Boolean or null, or this cast throws ClassCastException.
		Boolean result = (Boolean) object;
		int swipingEnabled = CasinoMainActivity.DEFAULT_FLAG;
	}

	@Override
	public Object call(Object result) {
		// The input must be a Throwable or this cast throws ClassCastException; the returned
		// Stream carries that same Throwable.
		Throwable t = (Throwable) result;
		return Stream.create(new ErrorSource(t, 1));
	}

	@Override
	public void onFailure(Exception e) {
		// Modes 0 and 2 read their own constants, and every other mode takes the default branch.
		switch (mode) {
			case 0:
				int code0 = RegaCodeConfirmFragment.DEFAULT_VALUE;
				break;
			case 2:
				int code2 = ResetPasswordStep2Fragment.DEFAULT_VALUE;
				break;
			default:
				int code = WithdrawConfirmFragment.DEFAULT_VALUE;
				break;
		}
	}
}
