package bindings;

import android.view.View;
import android.widget.FrameLayout;

import evdedex.tasks.ContactItemBinding;

/**
 * View binding of the support screen (fragment_support): the toolbar, the section headings and
 * the contact rows.
 */
public final class SupportBinding {
    public final FrameLayout root;
    public final View toolbar;
    public final View emailTitleText;
    public final View longText;
    public final View socialNetworksText;
    public final ContactItemBinding email;
    public final ContactItemBinding facebook;
    public final ContactItemBinding instagram;
    public final ContactItemBinding number1;
    public final ContactItemBinding number2;
    public final ContactItemBinding poBox;
    public final ContactItemBinding twitter;
    public final ContactItemBinding website;

    public SupportBinding(FrameLayout root, View toolbar, View emailTitleText, View longText, View socialNetworksText,
            ContactItemBinding email, ContactItemBinding facebook, ContactItemBinding instagram,
            ContactItemBinding number1, ContactItemBinding number2, ContactItemBinding poBox,
            ContactItemBinding twitter, ContactItemBinding website) {
        this.root = root;
        this.toolbar = toolbar;
        this.emailTitleText = emailTitleText;
        this.longText = longText;
        this.socialNetworksText = socialNetworksText;
        this.email = email;
        this.facebook = facebook;
        this.instagram = instagram;
        this.number1 = number1;
        this.number2 = number2;
        this.poBox = poBox;
        this.twitter = twitter;
        this.website = website;
    }
}
