/*
 * Every index forwards to the fragment's handleClick, which chooses its action from the clicked
 * view's id.
 */
package app.authui;

import android.view.View;

public final class ProfileClickListener implements View.OnClickListener {
	public final int index;
	public final CompleteProfileFragment fragment;
	@Override
	public final void onClick(View view) {
		switch(this.index) {
			default:
				this.fragment.handleClick(view);
				break;
		}
	}
	
	public ProfileClickListener(CompleteProfileFragment fragment, int index) {
		super();
		this.index = index;
		this.fragment = fragment;
	}
}
