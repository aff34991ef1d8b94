/*
 * Relays tab changes on the funds pager to FundsFragment.trackTabAccess, hiding the keyboard and
 * clearing the chat badge on each selection.
 */
package app.funds.adapter;

import com.google.android.material.tabs.b_2;

import features.FeatureFlags;
import logging.Logger;
import tabs.TabSelectionListener;
import views.ViewFinder;

public final class FundsTabListener implements TabSelectionListener {

    public final FundsFragment owner;
    /**
     * Starts at -1 until a tab event records a value.
     */
    public int lastPosition;

    public FundsTabListener(FundsFragment owner) {
        this.owner = owner;
        lastPosition = -1;
    }

    @Override
    public final void onTabUnselected(b_2 tab) {
        // An unselected tab is tracked only when its value differs from lastPosition; this method
        // sets lastPosition only while it is still -1.
        if (lastPosition != tab.d) {
            if (lastPosition == -1) {
                lastPosition = tab.d;
            }
            FundsFragment.trackTabAccess(owner, tab.d);
        }
    }

    @Override
    public final void onTabSelected(b_2 tab) {
        Logger.debug("jsnadjshdasd selected" + tab.d + " prevPosition" + lastPosition);
        lastPosition = tab.d;
        ViewFinder.hideKeyboard(owner.parentLayout);
        if(owner.chatListener != null
                && FeatureFlags.isChatEnabled()) {
            owner.chatListener.updateChatBadge(0, false);
        }
        FundsFragment.trackTabAccess(owner, tab.d);
    }

    @Override
    public final void onTabReselected() {

    }
}
