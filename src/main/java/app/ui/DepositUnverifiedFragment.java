/*
 * Builds a screen with an upload button and one description built from three string resources plus
 * a "content" argument. onCreate loads the strings and the argument. onCreateView must run after
 * it, because it joins and measures those fields to place spans. The second resource part becomes
 * a mail link and the trailing content becomes a dial link. Both links are ContactLinkSpan objects
 * that read this fragment's fields back when clicked. The upload button goes through OnClickRouter
 * with code 6.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.list.BaseLayoutFragment;

import bindings.AvatarBinding;

import app.clicks.OnClickRouter;

import hosts.UnverifiedHost;

import funds.registry.ChipsLayouts;
import funds.registry.ChipsViewIds;
import funds.registry.StringIds;

import app.resources2.ColorIds;

import app.ui3.ThemeUtils;

import views.ViewFinder;

@SuppressLint(value={"NonConstantResourceId"})
public class DepositUnverifiedFragment extends BaseLayoutFragment {
    public AvatarBinding binding;
    // Trailing text and dial target. It stays null when the "content" argument is absent, and
    // string concatenation then appends the four letters "null".
    public String content;
    public String descPart1;
    // Serves as both the visible mail link text and the mailto address used by ContactLinkSpan.
    public String descPart2;
    public String descPart3;
    // Stays null when the attaching context does not implement UnverifiedHost.
    public UnverifiedHost host;

    public DepositUnverifiedFragment() {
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
        this.descPart1 = this.getString(StringIds.deposit_unverified_desc1);
        this.descPart2 = this.getString(StringIds.deposit_unverified_desc2);
        this.descPart3 = this.getString(StringIds.deposit_unverified_desc3);
        Bundle arguments = this.getArguments();
        // Both checks are needed: arguments may be null, and the key may be missing.
        if((arguments != null) && arguments.containsKey("content")) {
            this.content = arguments.getString("content");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent and ignores the given inflater and container. The cast below
        // requires the layout root to be a FrameLayout.
        View view = this.getLayoutInflater().inflate(ChipsLayouts.fragment_deposit_unverified, null, false);
        // viewId always holds the id being looked up, so the exception at the end names whichever
        // view was missing.
        int viewId = ChipsViewIds.btn_upload;
        View uploadButton = ViewFinder.find(view, viewId);
        if(uploadButton != null) {
            FrameLayout root = (FrameLayout)view;
            viewId = ChipsViewIds.tv_desc;
            View description = ViewFinder.find(view, viewId);
            if(description != null) {
                this.binding = new AvatarBinding(root, ((Button)uploadButton), root, ((TextView)description), 27);
                int linkColor = ThemeUtils.resolveThemeData(this.getContext(), ColorIds.reset_filters);
                SpannableStringBuilder builder = new SpannableStringBuilder(this.descPart1 + this.descPart2 + this.descPart3 + this.content);
                // Mail link over the second part, dial link over the trailing content.
                int start = this.descPart1.length();
                // Example: with parts of length 10, 20 and 5 and content "555", the text has
                // length 38. The mail span covers 10 to 30 and the dial span covers 35 to 38.
                int boundary = this.descPart1.length() + this.descPart2.length();
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
                // join the span.
                builder.setSpan(new ContactLinkSpan(this, 0), start, boundary, 33);
                builder.setSpan(new StyleSpan(1), start, boundary, 33);
                builder.setSpan(new ForegroundColorSpan(linkColor), start, boundary, 33);
                boundary = this.descPart1.length() + this.descPart2.length() + this.descPart3.length();
                // end is the full builder length, so the dial span runs to the end of content. An
                // empty content gives a zero-length span.
                int end = builder.length();
                builder.setSpan(new ContactLinkSpan(this, 1), boundary, end, 33);
                builder.setSpan(new StyleSpan(1), boundary, end, 33);
                builder.setSpan(new ForegroundColorSpan(linkColor), boundary, end, 33);
                ((TextView)this.binding.description).setText(builder);
                ((TextView)this.binding.description).setMovementMethod(LinkMovementMethod.getInstance());
                ((Button)this.binding.uploadButton).setOnClickListener(new OnClickRouter(this, 6));
                return this.binding.getRoot();
            }
        }

        // Reached when either required view is missing. getResourceName turns the failed id into
        // its resource name.
        throw new NullPointerException(("Missing required view with ID: " + view.getResources().getResourceName(viewId)));
    }

    @Override
    public final int getLayoutResId() {
        return ChipsLayouts.fragment_deposit_unverified;
    }

    @Override
    public final boolean[] getChatFlags() {
        // This screen sets all five chat flags to false.
        return new boolean[]{false, false, false, false, false};
    }
}
