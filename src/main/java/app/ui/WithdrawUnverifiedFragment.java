/*
 * Builds a screen whose description uses one of two three-part string sets, chosen by the
 * "any_bool" argument that newInstance writes. When the flag is true, the documents_required texts
 * are shown and the toolbar and icon are hidden. When it is false or absent, the identify_required
 * texts are shown and both views stay visible. onCreate loads all six strings and the flag, and
 * onCreateView then joins the chosen parts and makes the middle part a bold, coloured LinkSpan.
 * Each child view is looked up by id before the binding is built, and a missing one raises
 * NullPointerException naming it.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.list.BaseLayoutFragment;

import app.clicks.OnClickRouter;

import hosts.UnverifiedHost;

import evdedex.tasks.ContactItemBinding;

import funds.registry.ChipsLayouts;
import funds.registry.ChipsViewIds;
import funds.registry.StringIds;

import app.resources2.ColorIds;

import app.ui4.LinkSpan;

import app.ui3.ThemeUtils;

import views.ViewFinder;

import bindings.PendingWithdrawBinding;

@SuppressLint(value={"NonConstantResourceId"})
public class WithdrawUnverifiedFragment extends BaseLayoutFragment {
    public static final int ALL_FLAGS = 0;
    public PendingWithdrawBinding binding;
    public String documentsText1;
    public String documentsText2;
    public String documentsText3;
    // Stays null unless the attaching context implements UnverifiedHost.
    public UnverifiedHost host;
    public String identifyText1;
    public String identifyText2;
    public String identifyText3;
    // Defaults to false when the argument is absent, so a fragment built with the plain
    // constructor shows the identify texts.
    public boolean isAlternate;

    public WithdrawUnverifiedFragment() {
        super();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof UnverifiedHost) {
            this.host = (UnverifiedHost)context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.documentsText1 = this.getString(StringIds.documents_required_text_1);
        this.documentsText2 = this.getString(StringIds.documents_required_text_2);
        this.documentsText3 = this.getString(StringIds.documents_required_text_3);
        this.getString(StringIds.identify_required);
        this.identifyText1 = this.getString(StringIds.identify_required_text_1);
        this.identifyText2 = this.getString(StringIds.identify_required_text_2);
        this.identifyText3 = this.getString(StringIds.identify_required_text_3);
        Bundle arguments = this.getArguments();
        // The key must match the one newInstance writes. A missing key leaves isAlternate at its
        // default.
        if((arguments != null) && arguments.containsKey("any_bool")) {
            this.isAlternate = arguments.getBoolean("any_bool");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, ignoring the supplied inflater and container. The casts below
        // expect a FrameLayout root.
        View view = this.getLayoutInflater().inflate(ChipsLayouts.fragment_withdraw_unverified, null, false);
        // viewId is updated before each lookup so the final exception reports the exact missing
        // id.
        int viewId = ChipsViewIds.img_withdraw_err;
        View icon = ViewFinder.find(view, viewId);
        if(icon != null) {
            viewId = ChipsViewIds.ll_require_documents;
            View documentsLayout = ViewFinder.find(view, viewId);
            if(documentsLayout != null) {
                viewId = ChipsViewIds.tb_withdraw_err;
                View toolbar = ViewFinder.find(view, viewId);
                if(toolbar != null) {
                    viewId = ChipsViewIds.tv_desc;
                    View description = ViewFinder.find(view, viewId);
                    if(description != null) {
                        viewId = ChipsViewIds.tv_header_title;
                        View headerTitle = ViewFinder.find(view, viewId);
                        if(headerTitle != null) {
                            viewId = ChipsViewIds.tv_title;
                            View title = ViewFinder.find(view, viewId);
                            if(title != null) {
                                viewId = ChipsViewIds.v_not_available;
                                View notAvailable = ViewFinder.find(view, viewId);
                                if(notAvailable != null) {
                                    // The root view fills both FrameLayout slots, and the
                                    // not-available child is wrapped by ContactItemBinding.bind.
                                    this.binding = new PendingWithdrawBinding(((FrameLayout)view), ((FrameLayout)view), ((ImageView)icon), ((LinearLayout)documentsLayout), ((Toolbar)toolbar), ((TextView)description), ((TextView)headerTitle), ((TextView)title), ContactItemBinding.bind(notAvailable), 5);
                                    // The link colour comes from the theme, the same way
                                    // DepositUnverifiedFragment resolves it.
                                    int linkColor = ThemeUtils.resolveThemeData(this.getContext(), ColorIds.reset_filters);
                                    ((Toolbar)this.binding.toolbar).setVisibility((this.isAlternate ? View.GONE : View.VISIBLE));
                                    ((Toolbar)this.binding.toolbar).setNavigationOnClickListener(new OnClickRouter(this, 7));
                                    ((ImageView)this.binding.icon).setVisibility((this.isAlternate ? View.GONE : View.VISIBLE));
                                    // Each part is chosen by the same flag, so the three parts
                                    // always come from one set.
                                    SpannableStringBuilder builder = new SpannableStringBuilder((this.isAlternate ? this.documentsText1 : this.identifyText1));
                                    builder.append((this.isAlternate ? this.documentsText2 : this.identifyText2));
                                    builder.append((this.isAlternate ? this.documentsText3 : this.identifyText3));
                                    // The middle part of the text is the clickable link.
                                    LinkSpan linkSpan = new LinkSpan(this, 4);
                                    // Example: identify parts of length 12, 8 and 15 give a
                                    // 35-character text, with the link, bold and colour spans all
                                    // covering 12 to 20.
                                    int start = (this.isAlternate ? this.documentsText1 : this.identifyText1).length();
                                    int end = (this.isAlternate ? this.documentsText1 : this.identifyText1).length() + (this.isAlternate ? this.documentsText2 : this.identifyText2).length();
                                    // Flag 33 keeps the span from growing when text is inserted at
                                    // its ends; StyleSpan(1) makes the range bold.
                                    builder.setSpan(linkSpan, start, end, 33);
                                    builder.setSpan(new StyleSpan(1), start, end, 33);
                                    builder.setSpan(new ForegroundColorSpan(linkColor), start, end, 33);
                                    ((TextView)this.binding.description).setText(builder);
                                    ((TextView)this.binding.description).setMovementMethod(LinkMovementMethod.getInstance());
                                    return this.binding.getRoot();
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any of the seven lookups fails, naming the id held in viewId at that point.
        throw new NullPointerException(("Missing required view with ID: " + view.getResources().getResourceName(viewId)));
    }

    // Stores the mode under "any_bool", the only key onCreate reads for it. Passing true selects
    // the documents texts and hides the toolbar and icon.
    public static WithdrawUnverifiedFragment newInstance(boolean alternate) {
        Bundle bundle = new Bundle();
        WithdrawUnverifiedFragment fragment = new WithdrawUnverifiedFragment();
        bundle.putBoolean("any_bool", alternate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getLayoutResId() {
        return ChipsLayouts.fragment_withdraw_unverified;
    }

    @Override
    public final boolean[] getChatFlags() {
        // This screen sets all five chat flags to false, the same as in DepositUnverifiedFragment.
        return new boolean[]{false, false, false, false, false};
    }
}
