/*
 * Drives the two actions of TermsPrivacyDialog. Index 0 is a two-step click: when argsLoaded is
 * set it is cleared and the pager moves to page 1; on a later click, with it false, the second
 * step is marked with a tick and active color and the terms are accepted. Any other index
 * refetches terms.
 */
package app.authui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.DrawableIds;
import com.evtario.sportpesa.commonmodule.utils.views.ViewPagerNonSwipeable;

public final class PagerClickListener implements View.OnClickListener {
	public final int index;
	public final TermsPrivacyDialog owner;
	@Override
	public final void onClick(View view) {
		switch(this.index) {
			case 0:
				TermsPrivacyDialog dialog = this.owner;
				if(dialog.argsLoaded) {
					dialog.argsLoaded = false;
					((ViewPagerNonSwipeable)dialog.binding.vpTcPp).setCurrentItem(1);
				} else {
					((ImageView)dialog.binding.imgOval2).setImageResource(DrawableIds.ic_success_tick);
					((TextView)dialog.binding.tvPrivacyPolicy).setTextColor(dialog.activeColor);
					dialog.presenter.acceptTerms(dialog.termsText, dialog.privacyText);
				}
				break;
			default:
				this.owner.presenter.fetchTerms();
		}
	}
	
	public PagerClickListener(TermsPrivacyDialog owner, int index) {
		super();
		this.index = index;
		this.owner = owner;
	}
}
