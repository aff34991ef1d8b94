/*
 * Wraps one contact row layout: the constructor binds its child views, and bind fills the title
 * text and the two icons.
 */
package app.more;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.clicks.OnClickRouter;
import evdedex.tasks.ContactItemBinding;

public final class ContactItemView {
    public ContactCallback listener;
    public ContactItemBinding binding;
    public LinearLayout root;

    public ContactItemView(LinearLayout parent) {
        binding = ContactItemBinding.bind(parent);
        root = parent;
    }

    public final void bind(String text, int iconId, int actionIconId) {
        ((TextView) binding.titleView).setText(text);
        ((ImageView) binding.iconView).setImageResource(iconId);
        ((ImageView) binding.actionIconView).setImageResource(actionIconId);
        // The listener must be set before bind is called, because a row bound while listener is
        // null gets no click handler at all.
        if (listener != null) {
            root.setOnClickListener(new OnClickRouter(this, 12));
        }
    }
}
