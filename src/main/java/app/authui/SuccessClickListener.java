/*
 * Every index calls the activity's proceed method, so listeners registered with 0, 1 or any other
 * index behave identically when clicked.
 */
package app.authui;

import android.view.View;

import com.evtario.sportpesa.authmodule.ui.SuccessfullySetActivity;

public final class SuccessClickListener implements View.OnClickListener {
	public final int index;
	public final SuccessfullySetActivity activity;
	@Override
	public final void onClick(View view) {
		switch(this.index) {
			case 0:
				this.activity.proceed();
				break;
			case 1:
				this.activity.proceed();
				break;
			default:
				this.activity.proceed();
		}
	}
	
	public SuccessClickListener(SuccessfullySetActivity activity, int index) {
		super();
		this.index = index;
		this.activity = activity;
	}
}
