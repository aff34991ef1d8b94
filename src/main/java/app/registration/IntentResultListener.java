/*
 * Handles the outcome of the request-code dialog for the confirmation fragment. When both an SMS
 * retriever client and an SMS receiver exist, it launches the returned intent through
 * permissionLauncher and hides and then shows parentLayout. Whether or not they exist, it clears
 * the client, re-registers the receiver and starts the retriever again.
 */
package app.registration;

import android.content.Intent;

import app.ui3.IntentCallback;
import views.ViewFinder;

public final class IntentResultListener implements IntentCallback {

	public final RegaCodeConfirmFragment owner;

	public IntentResultListener(RegaCodeConfirmFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Intent intent) {
		if (owner.smsRetrieverClient != null && owner.smsReceiver != null) {
			owner.permissionLauncher.launch(intent);

			ViewFinder.hide(owner.parentLayout);
			ViewFinder.show(owner.parentLayout);
		}

		owner.smsRetrieverClient = null;
		owner.unregisterSmsReceiver();
		owner.registerSmsReceiver();
		owner.startSmsRetriever();
	}

	/**
	 * Cancelling leaves the fragment's SMS state as it was.
	 */
	@Override
	public void onCancel() { }

}
