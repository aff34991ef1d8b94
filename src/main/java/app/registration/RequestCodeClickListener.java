/*
 * Dispatches clicks on RequestCodeFragment views by a fixed index: 0 and 1, used for the two
 * inputs, recheck whether submit may be enabled; 2, 3 and any other value pass the clicked view to
 * handleClick, which acts on the view's id.
 */
package app.registration;

import android.view.View;

public final class RequestCodeClickListener implements View.OnClickListener
{
    public final int index;
    public final RequestCodeFragment fragment;
    
    public RequestCodeClickListener(final RequestCodeFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.index) {
            case 0: {
                this.fragment.updateSubmitState();
                return;
            }
            case 1: {
                this.fragment.updateSubmitState();
                return;
            }
            case 2: {
                this.fragment.handleClick(view);
                return;
            }
            default: {
                this.fragment.handleClick(view);
                return;
            }
        }
    }
}
