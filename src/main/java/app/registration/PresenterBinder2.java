/*
 * Binds one presenter field of RegaCodeConfirmFragment for the mvp framework. The superclass
 * receives a field name and a presenter class, providePresenter creates a fresh instance, and
 * bindPresenter stores a given presenter on the fragment. Each instance serves one field, chosen
 * by mode, so modes 0, 1 and 2 cover the login, social registration and OTP presenters. Both
 * override methods cast their argument to RegaCodeConfirmFragment, so any other object throws
 * ClassCastException.
 */
package app.registration;

import mvp.BasePresenter;
import mvp.FieldBinding;

import app.flows.LoginPresenter;
import session.events.OtpPresenter;
import session.events.SocialRegistrationPresenter;

/**
 * mode must agree across the constructor, setPresenter and newPresenter. 0 puts a LoginPresenter
 * into signInPresenter, 1 puts a SocialRegistrationPresenter into presenter, and any other value
 * puts an OtpPresenter into otpPresenter.
 */
public final class PresenterBinder2 extends FieldBinding {

	public final int mode;

	public PresenterBinder2(int mode) {
		// Mode 1 gives "presenter" with SocialRegistrationPresenter, and mode 2 gives
		// "requestCodePresenter" with OtpPresenter. Every other mode, 0 included, gives
		// "loginPresenter" with LoginPresenter.
		super(mode == 1 ? "presenter" :
						mode == 2 ? "requestCodePresenter" :
								"loginPresenter",
				mode == 1 ? SocialRegistrationPresenter.class :
						mode == 2 ? OtpPresenter.class :
								LoginPresenter.class);
		this.mode = mode;
	}

	@Override
	public void bindPresenter(Object o, BasePresenter presenter) {
		// All branches perform the same cast and delegate; the switch inside setPresenter is what
		// picks the field.
		switch (mode) {
			case 0:
				RegaCodeConfirmFragment fragment1 = (RegaCodeConfirmFragment) o;
				setPresenter(fragment1, presenter);
				break;
			case 1:
				RegaCodeConfirmFragment fragment2 = (RegaCodeConfirmFragment) o;
				setPresenter(fragment2, presenter);
				break;
			default:
				RegaCodeConfirmFragment fragment3 = (RegaCodeConfirmFragment) o;
				setPresenter(fragment3, presenter);
				break;
		}
	}

	@Override
	public BasePresenter providePresenter(Object o) {
		// Every branch returns newPresenter(), whose type depends only on mode and not on the
		// fragment passed in.
		switch (mode) {
			case 0:
				RegaCodeConfirmFragment fragment1 = (RegaCodeConfirmFragment) o;
				return newPresenter();
			case 1:
				RegaCodeConfirmFragment fragment2 = (RegaCodeConfirmFragment) o;
				return newPresenter();
			default:
				RegaCodeConfirmFragment fragment3 = (RegaCodeConfirmFragment) o;
				return newPresenter();
		}
	}

	public void setPresenter(RegaCodeConfirmFragment fragment, BasePresenter presenter) {
		switch (mode) {
			case 0:
				// The cast throws ClassCastException when the presenter does not match the mode,
				// for example an OtpPresenter bound with mode 0.
				fragment.signInPresenter = (LoginPresenter) presenter;
				break;
			case 1:
				fragment.presenter = (SocialRegistrationPresenter) presenter;
				break;
			default:
				fragment.otpPresenter = (OtpPresenter) presenter;
				break;
		}
	}

	public BasePresenter newPresenter() {
		switch (mode) {
			case 0:
				return new LoginPresenter();
			case 1:
				return new SocialRegistrationPresenter();
			default:
				return new OtpPresenter();
		}
	}

}
