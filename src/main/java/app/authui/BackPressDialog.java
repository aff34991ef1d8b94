/*
 * Dialog that replaces the default back action with a terms refetch on the owner's presenter.
 * super.onBackPressed is never called, so back does not cancel the dialog.
 */
package app.authui;

import android.app.Dialog;
import android.content.Context;

import app.ui.list.BaseDialogFragment;

public final class BackPressDialog extends Dialog {
	public final int index;
	public final BaseDialogFragment owner;
	@Override
	public final void onBackPressed() {
		// Index 0 treats the owner as a TermsDialogFragment; any other index treats it as a
		// TermsPrivacyDialog.
		switch(this.index) {
			case 0:
				((TermsDialogFragment)this.owner).presenter.fetchTerms();
				break;
			default:
				((TermsPrivacyDialog)this.owner).presenter.fetchTerms();
		}
	}
	
	public BackPressDialog(BaseDialogFragment owner, Context context, int theme, int index) {
		super(context, theme);
		this.index = index;
		this.owner = owner;
	}
}
