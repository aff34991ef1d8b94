package terms;

import mvp.MessageView;

/** The terms page as its presenter sees it. */
public interface TermsView extends MessageView {

    void loadUrl(String url);
}
