package holders;

import java.util.Collections;

import mvp.ViewStateProvider;
import viewstate.ProxyViewState;

/**
 * The view-state provider registered (app.resources.ComponentRegistry) for the presenters of the
 * More section and the start: kind 3 the More menu, 4 responsible gaming, 5 support, 6 the terms
 * page, 7 the custom links page, 8 the splash screen; each gives a new view state for that
 * presenter's view.
 */
public final class CodeHolder implements ViewStateProvider {
    public final int kind;

    public CodeHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getViewState() {
        Class<?> view;
        switch (kind) {
            case 3:
                view = app.morepresenter.MoreView.class;
                break;
            case 4:
                view = mvp.ResponsibleGamingView.class;
                break;
            case 5:
                view = mvp.SupportView.class;
                break;
            case 6:
                view = terms.TermsView.class;
                break;
            case 7:
                view = app.more.CustomUrlsView.class;
                break;
            case 8:
                view = presenter.SplashView.class;
                break;
            default:
                throw new IllegalArgumentException("no view for code " + kind);
        }
        return new ProxyViewState<>(Collections.singletonList(view));
    }
}
