/*
 * Routes clicks on the registration code confirmation screen by the what code. Codes 0 and 1 both
 * pass the clicked TextView to contactCustomerCare. Any other code either opens a
 * RequestCodeFragment dialog or submits both fields to the OTP presenter. The dialog path is taken
 * only when the owner has no registrationParams and both fields report valid.
 */
package app.registration;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

public final class ActionClickListener implements View.OnClickListener {

	public final RegaCodeConfirmFragment owner;
	public final int what;

	public ActionClickListener(RegaCodeConfirmFragment owner, int what) {
		this.what = what;
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (what == 0) {
			owner.contactCustomerCare((TextView) v);
		} else if (what == 1) {
			owner.contactCustomerCare((TextView) v);
		} else {
			// If registrationParams is already set, or either field is invalid, control falls
			// through to otpPresenter.submit.
			if (owner.registrationParams == null &&
					((SettingsEditText) owner.binding.passwordField).valid &&
					((SettingsEditText) owner.binding.phoneField).valid) {
				String phone = ((SettingsEditText) owner.binding.passwordField).getTxt();
				String idNumber = ((SettingsEditText) owner.binding.phoneField).getTxt();

				RequestCodeFragment fragment = new RequestCodeFragment();
				Bundle args = new Bundle();
				// Text from phoneField goes under "id" and text from passwordField under
				// "content".
				args.putString("id", idNumber);
				args.putString("content", phone);
				fragment.setArguments(args);

				if (fragment.isAdded()) return;
				fragment.setCancelable(false);
				// The dialog cannot be cancelled, so its result returns through this listener,
				// which restarts the owner's SMS retrieval.
				fragment.parentHolder = new IntentResultListener(owner);
				fragment.show(owner.getChildFragmentManager(), "");
				return;
			}

			owner.otpPresenter.submit(((SettingsEditText) owner.binding.passwordField).getTxt(),
					((SettingsEditText) owner.binding.phoneField).getTxt());
		}
	}
}
