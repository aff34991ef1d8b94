package app.conversation;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import ams.core.Form;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import chat.command.SendFormCommand;
import common.IdGenerator;
import params.MessageParams;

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

    /**
     * The form's page went through (its redirect carries the submission id): the submission is
     * sent in the conversation, which then shows the form as submitted, and the screen closes.
     */
    public final void onSubmitted(String redirectUrl) {
        AppContext appContext = (AppContext) ChatDispatcher.getInstance().owner;
        Form form = appContext.formRegistry.getForm(invitationId);
        if (form != null) {
            appContext.formRegistry.updateForm(invitationId, Uri.parse(redirectUrl).getQueryParameter("submissionId"));
            // Marked before the submission goes out: the service's echo of it marks the row too,
            // and the mark that finds the row already marked tells the list nothing.
            appContext.updateFormStatus(form, ams.core.MessageStatus.SUBMITTED);
            new SendFormCommand(form, IdGenerator.generate(), new MessageParams(form.formTitle), appContext).execute();
        }
        if (isAdded()) {
            getParentFragmentManager().Z();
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
