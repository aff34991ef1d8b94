package app.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * A secure (PCI) form the agent sent, shown in a web page over the conversation; its arguments
 * give the form's address, invitation id and title. Cancelling closes it and tells the screen.
 */
public class SecuredFormFragment extends Fragment {
    public String url;
    public String invitationId;
    public String formTitle;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("url");
            invitationId = getArguments().getString("invitation_id");
            formTitle = getArguments().getString("form_title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setClickable(true);
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new FragmentWebClient(this, 1));
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** The form is dropped (its conversation closed): the screen closes and the form state returns. */
    public final void onCancelled() {
        if (getParentFragment() instanceof ConversationFragment) {
            ((ConversationFragment) getParentFragment()).onDismissed();
        } else if (isAdded()) {
            getParentFragmentManager().Z();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
