/*
 * Wraps one row view with a binding and a slot for a click listener. The View constructor binds a
 * ContactItemBinding for terms rows. The RelativeLayout constructor builds an AvatarBinding from a
 * radio button and a title for language rows, and throws a NullPointerException naming the first
 * missing view. listener is an untyped slot that other classes cast: TermsFragment stores a
 * TermsOpener there, and LanguageClickListener casts it to LanguageSelectionListener.
 */
package app.more;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.clicks.OnClickRouter;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import evdedex.tasks.ContactItemBinding;
import bindings.AvatarBinding;
import views.ViewFinder;

public final class TermsRow {
    public View itemView;
    public Object listener;
    public Object binding;

    public TermsRow(View view) {
        binding = ContactItemBinding.bind(view);
        this.itemView = view;
    }

    public TermsRow(RelativeLayout itemView) {
        this.itemView = itemView;
        int viewId = ViewIds.rb_language;
        AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewFinder.findChildViewById(itemView, viewId);
        if (radioButton != null) {
            viewId = ViewIds.tv_title;
            TextView titleView = (TextView) ViewFinder.findChildViewById(itemView, viewId);
            if (titleView != null) {
                this.binding = new AvatarBinding(itemView, itemView, radioButton, titleView, 24);
                LayoutInflater.from(itemView.getContext()).inflate(LayoutIds.inc_language_item, null);
                return;
            }
        }
        String resourceName = itemView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only valid after the View constructor; after the RelativeLayout constructor the binding is
     * an AvatarBinding and this cast fails. The click router with code 9 is installed here, so a
     * row whose title was never set has no click handler.
     */
    public void setTitle(int title) {
        ((TextView) ((ContactItemBinding) binding).title).setText(itemView.getContext().getString(title));
        itemView.setOnClickListener(new OnClickRouter(this, 0x09));
    }

    public void setVisibility(int visibility) {
        this.itemView.setVisibility(visibility);
    }
}
