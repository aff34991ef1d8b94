/*
 * A Runnable that makes the owning fragment show its resend button; run ignores the what code.
 */
package app.registration;

public final class DelayedRunnable implements Runnable {

	public final RegaCodeConfirmFragment owner;
	public final int what;

	public DelayedRunnable(RegaCodeConfirmFragment owner, int what) {
		this.what = what;
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.showResendButton();
	}

}
