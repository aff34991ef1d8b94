/*
 * Builds the support and contact screen in three steps. onCreateView inflates the layout and
 * checks that each required view exists. onViewCreated attaches the toolbar and long-press
 * listeners and keeps the root view. showContactInfo then fills or hides each contact row from the
 * app configuration. Each shown row gets a ContactItemView with a ContactClickAction numbered 0 to
 * 8, in the order email, first number, second number, website, Facebook, Twitter, Instagram,
 * YouTube and PO box. ContactTouchListener writes and reads the two lastTouchTime fields.
 */
package app.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;

import app.ui.list.BaseLayoutFragment;
import bindings.SupportBinding;
import app.clicks.OnClickRouter;
import app.config3.CountryConfig;
import evdedex.tasks.ContactItemBinding;
import k6.m_2;
import mvp.SupportView;
import app.resources.LayoutIds;
import resources.StringIds;
import app.resources.ViewIds;
import app.resources.DrawableIds;
import app.ui3.ValueUtils;

public class SupportFragment extends BaseLayoutFragment implements SupportView {
    /**
     * Set at the end of onViewCreated. showContactInfo finds every row through it and
     * ContactTouchListener anchors its snackbar on it, so both need onViewCreated to have run.
     */
    public View rootView;
    /**
     * Assigned only when onCreateView finds every required view; onViewCreated reads its toolbar
     * and heading views.
     */
    public SupportBinding binding;
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * This and the nine fields below are copied from the config in showContactInfo and stay null
     * until it runs.
     */
    public String webUrl;

    public String number1Help;

    public String number2Help;

    public String facebookId;

    public String twitterId;

    public String instagramId;

    public String youtubeId;

    public String poBox;

    public String poBoxCoordinates;

    public String emailSupport;


    /**
     * Taken from the "content" argument in onCreate. It stays null when the fragment was created
     * without arguments or without that key.
     */
    public String content;

    /**
     * Time in milliseconds of the last touch-down recorded by ContactTouchListener. Kinds 0 and 1
     * use A and the other kinds use B, so the two long-press timers never overwrite each other.
     */
    public long lastTouchTimeA = 0L;
    public long lastTouchTimeB = 0L;

    @Override
    public final void showContactInfo(AppConfigResponse config) {
        // All ten config values are copied first, so every row below tests the stored fields.
        webUrl = config.getWebUrl();
        number1Help = config.getNumber1Help();
        number2Help = config.getNumber2Help();
        facebookId = config.getFacebookId();
        twitterId = config.getTwitterId();
        instagramId = config.getInstagramId();
        youtubeId = config.getYoutubeId();
        poBox = config.getPOBox();
        poBoxCoordinates = config.getCoordenatesPOBox();
        emailSupport = config.getEmailSupport();

        // The email heading uses the same test as the email row below, so heading and row are
        // shown or hidden together.
        rootView.findViewById(ViewIds.tv_email_address_title)
                .setVisibility(ValueUtils.isNotBlank(emailSupport) ? View.VISIBLE : View.GONE);
        if (ValueUtils.isNotBlank(emailSupport)) {
            ContactItemView email = new ContactItemView(rootView.findViewById(ViewIds.v_email_address));
            // The listener is set before bind, because bind only attaches a click handler when
            // listener is non-null. Row numbers run from 0 to 8 down this method.
            email.listener = new ContactClickAction(this, 0);
            email.bind(emailSupport, DrawableIds.ic_envelop, DrawableIds.ic_contact_launch);
        } else {
            rootView.findViewById(ViewIds.v_email_address).setVisibility(View.GONE);
        }

        // The numbers heading shows when either number passes. Example: with only number2Help set,
        // the heading shows, row 1 is hidden and row 2 is shown.
        rootView.findViewById(ViewIds.tv_long)
                .setVisibility(ValueUtils.isNotBlank(number1Help) || ValueUtils.isNotBlank(number2Help) ? View.VISIBLE : View.GONE);

        if (ValueUtils.isNotBlank(number1Help)) {
            ContactItemView number1 = new ContactItemView(rootView.findViewById(ViewIds.v_number1_help));
            number1.listener = new ContactClickAction(this, 1);
            number1.bind(number1Help, DrawableIds.ic_mobile_phone_white, DrawableIds.ic_open_call);
        } else {
            rootView.findViewById(ViewIds.v_number1_help).setVisibility(View.GONE);
        }

        if (ValueUtils.isNotBlank(number2Help)) {
            ContactItemView number2 = new ContactItemView(rootView.findViewById(ViewIds.v_number2_help));
            // Row 2 is set VISIBLE before binding, which undoes a GONE left by an earlier call in
            // which number2Help failed the test.
            number2.root.setVisibility(View.VISIBLE);
            rootView.findViewById(ViewIds.v_number2_help).setVisibility(View.VISIBLE);
            number2.listener = new ContactClickAction(this, 2);
            number2.bind(number2Help, DrawableIds.ic_mobile_phone_white, DrawableIds.ic_open_call);
        } else {
            rootView.findViewById(ViewIds.v_number2_help).setVisibility(View.GONE);
        }

        if (ValueUtils.isNotBlank(webUrl)) {
            ContactItemView web = new ContactItemView(rootView.findViewById(ViewIds.v_website));
            web.listener = new ContactClickAction(this, 3);

            // The website row shows a fixed label rather than webUrl itself, and
            // CountryConfig.isFinix() picks which label.
            web.bind(getString(CountryConfig.isFinix() ?
                            StringIds.official_finix_website : StringIds.official_website),
                    DrawableIds.ic_sp_logo,
                    DrawableIds.ic_contact_launch);
        } else {
            rootView.findViewById(ViewIds.v_website).setVisibility(View.GONE);
        }

        if (ValueUtils.isNotBlank(facebookId)) {
            ContactItemView facebook = new ContactItemView(rootView.findViewById(ViewIds.v_facebook));
            facebook.listener = new ContactClickAction(this, 4);

            // getString with an argument formats the label resource with facebookId. The Twitter,
            // Instagram and YouTube rows do the same with their own ids.
            facebook.bind(getString(StringIds.label_facebook, facebookId),
                    DrawableIds.ic_contact_facebook,
                    DrawableIds.ic_contact_launch);
        } else {
            rootView.findViewById(ViewIds.v_facebook).setVisibility(View.GONE);
        }

        if (ValueUtils.isNotBlank(twitterId)) {
            ContactItemView twitter = new ContactItemView(rootView.findViewById(ViewIds.v_twitter));
            twitter.listener = new ContactClickAction(this, 5);

            twitter.bind(getString(StringIds.label_twitter, twitterId),
                    DrawableIds.ic_contact_twitter,
                    DrawableIds.ic_contact_launch);
        } else {
            rootView.findViewById(ViewIds.v_twitter).setVisibility(View.GONE);
        }

        if (ValueUtils.isNotBlank(instagramId)) {
            ContactItemView instagram = new ContactItemView(rootView.findViewById(ViewIds.v_instagram));
            instagram.listener = new ContactClickAction(this, 6);

            instagram.bind(getString(StringIds.label_instagram, instagramId),
                    DrawableIds.ic_contact_instagram, DrawableIds.ic_contact_launch);
        } else {
            rootView.findViewById(ViewIds.v_instagram).setVisibility(View.GONE);
        }

        if (ValueUtils.isNotBlank(youtubeId)) {
            ContactItemView youtube = new ContactItemView(rootView.findViewById(ViewIds.v_youtube));
            youtube.listener = new ContactClickAction(this, 7);

            youtube.bind(getString(StringIds.label_youtube, youtubeId),
                    DrawableIds.ic_contact_youtube, DrawableIds.ic_contact_launch);
        } else {
            rootView.findViewById(ViewIds.v_youtube).setVisibility(View.GONE);
        }

        // The PO box row needs both the address and its coordinates, though only the address is
        // shown. If either fails, the row and its heading tv_pobox are both hidden.
        if (ValueUtils.isNotBlank(poBoxCoordinates) && ValueUtils.isNotBlank(poBox)) {
            ContactItemView letter = new ContactItemView(rootView.findViewById(ViewIds.v_po_box));
            letter.listener = new ContactClickAction(this, 8);
            letter.bind(poBox, DrawableIds.ic_contact_pobox, DrawableIds.ic_go_map);
        } else {
            rootView.findViewById(ViewIds.v_po_box).setVisibility(View.GONE);
            rootView.findViewById(ViewIds.tv_pobox).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them content keeps its null value.
        Bundle args = getArguments();
        if (args != null) {
            content = args.getString("content");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lookups run in a fixed order and i is reassigned before each one, so when any lookup
        // returns null the throw at the end names that view's id.
        View inflate = getLayoutInflater().inflate(LayoutIds.fragment_support, null, false);
        int i = ViewIds.tb_support;
        Toolbar toolbar = (Toolbar) m_2.m(inflate, i);
        if (toolbar != null) {
            i = ViewIds.tv_email_address_title;
            TextView title = (TextView) m_2.m(inflate, i);
            if (title != null) {
                i = ViewIds.tv_long;
                TextView long_ = (TextView) m_2.m(inflate, i);
                if (long_ != null) {
                    i = ViewIds.tv_pobox;
                    TextView pobox = (TextView) m_2.m(inflate, i);
                    if (pobox != null) {
                        i = ViewIds.tv_social_networks;
                        TextView social_networks = (TextView) m_2.m(inflate, i);
                        if (social_networks != null) {
                            i = ViewIds.v_email_address;
                            View email = m_2.m(inflate, i);
                            if (email != null) {
                                // Each contact row is wrapped in a ContactItemBinding as soon as
                                // it is found.
                                ContactItemBinding emailBinding = ContactItemBinding.bind(email);
                                i = ViewIds.v_facebook;
                                View facebook = m_2.m(inflate, i);
                                if (facebook != null) {
                                    ContactItemBinding facebookBinding = ContactItemBinding.bind(facebook);
                                    i = ViewIds.v_instagram;
                                    View instagram = m_2.m(inflate, i);
                                    if (instagram != null) {
                                        ContactItemBinding instagramBinding = ContactItemBinding.bind(instagram);
                                        i = ViewIds.v_number1_help;
                                        View number1 = m_2.m(inflate, i);
                                        if (number1 != null) {
                                            ContactItemBinding number1Binding = ContactItemBinding.bind(number1);
                                            i = ViewIds.v_number2_help;
                                            View number2 = m_2.m(inflate, i);
                                            if (number2 != null) {
                                                ContactItemBinding number2Binding = ContactItemBinding.bind(number2);
                                                i = ViewIds.v_po_box;
                                                View pobox2 = m_2.m(inflate, i);
                                                if (pobox2 != null) {
                                                    ContactItemBinding poboxBinding = ContactItemBinding.bind(pobox2);
                                                    i = ViewIds.v_twitter;
                                                    View twitter = m_2.m(inflate, i);
                                                    if (twitter != null) {
                                                        ContactItemBinding twitterBinding = ContactItemBinding.bind(twitter);
                                                        i = ViewIds.v_website;
                                                        View website = m_2.m(inflate, i);
                                                        if (website != null) {
                                                            ContactItemBinding webBinding = ContactItemBinding.bind(website);
                                                            i = ViewIds.v_youtube;
                                                            View youtube = m_2.m(inflate, i);
                                                            if (youtube != null) {
                                                                // The YouTube row is bound here, but the result is
                                                                // not passed to SupportBinding; showContactInfo
                                                                // reaches that row through rootView instead.
                                                                ContactItemBinding.bind(youtube);
                                                                // tv_pobox was required above but is also left out
                                                                // of SupportBinding; showContactInfo hides it
                                                                // through rootView.
                                                                this.binding = new SupportBinding((FrameLayout) inflate, (View) toolbar, (View) title, (View) long_, (View) social_networks, (ContactItemBinding) emailBinding, (ContactItemBinding) facebookBinding, (ContactItemBinding) instagramBinding, (ContactItemBinding) number1Binding, (ContactItemBinding) number2Binding, (ContactItemBinding) poboxBinding, (ContactItemBinding) twitterBinding, webBinding);
                                                                return inflate;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout lacking v_twitter passes every check up to that lookup and leaves i at
        // ViewIds.v_twitter, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((Toolbar) binding.toolbar).setNavigationOnClickListener(new OnClickRouter(this, 11));
        // longText and emailTitleText get kinds 0 and 1, the long press that toasts the operator
        // code and variant name. socialNetworksText is given kinds 2, 3 and 4, which use the
        // force-crash snackbar.
        binding.longText.setOnTouchListener(new ContactTouchListener(this, 0));
        binding.emailTitleText.setOnTouchListener(new ContactTouchListener(this, 1));
        binding.socialNetworksText.setOnTouchListener(new ContactTouchListener(this, 2));
        binding.socialNetworksText.setOnTouchListener(new ContactTouchListener(this, 3));
        binding.socialNetworksText.setOnTouchListener(new ContactTouchListener(this, 4));

        // Assigned after the listeners are set, so showContactInfo must not run before this point.
        this.rootView = view;
    }

    @Override
    public final int getLayoutResId() {
        return LayoutIds.fragment_support;
    }

    @Override
    public final boolean[] getChatFlags() {
        // A new array of five false values is returned on each call, the same as in
        // ResponsibleGamingFragment.
        return new boolean[]{false, false, false, false, false};
    }
}
