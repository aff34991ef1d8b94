/*
 * Handles the two buttons of TermsDialogFragment: index 0 accepts with the fragment's stored terms
 * and privacy strings, and any other index refetches the terms.
 */
package app.authui;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
	public final int index;
	public final TermsDialogFragment dialog;
	@Override
	public final void onClick(View view) {
		switch(this.index) {
			case 0:
				this.dialog.presenter.acceptTerms(this.dialog.terms, this.dialog.privacy);
				break;
			default:
				this.dialog.presenter.fetchTerms();
		}
	}
	
	public DialogClickListener(TermsDialogFragment dialog, int index) {
		super();
		this.index = index;
		this.dialog = dialog;
	}
}
