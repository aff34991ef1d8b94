/*
 * Binds one of the dialog's two presenters according to presenterType. createPresenter builds a
 * new instance, and bindPresenter stores it in the matching PatternDialogFragment field.
 */
package ui.pattern;

import app.flows.LoginPresenter;

import patternlock.PatternPresenter;

public final class PresenterBinder extends mvp.FieldBinding {
    public final int presenterType;

    public PresenterBinder(int type) {
        // Type 1 gives the superclass the name "presenter" and PatternPresenter; type 0 gives
        // "loginPresenter" and LoginPresenter.
        super(type != 1 ? "loginPresenter" : "presenter", type != 1 ? LoginPresenter.class : PatternPresenter.class);
        this.presenterType = type;
    }

    @Override
    public final void bindPresenter(Object obj, mvp.BasePresenter basePresenter) {
        switch (presenterType) {
            case 0:
                assignPresenter((PatternDialogFragment) obj, basePresenter);
                return;
            default:
                assignPresenter((PatternDialogFragment) obj, basePresenter);
                return;
        }
    }

    @Override
    public final mvp.BasePresenter createPresenter(Object obj) {
        switch (presenterType) {
            case 0:
                {
                    PatternDialogFragment patternDialogFragment = (PatternDialogFragment) obj;
                    return instantiatePresenter();
                }
            default:
                {
                    PatternDialogFragment patternDialogFragment = (PatternDialogFragment) obj;
                    return instantiatePresenter();
                }
        }
    }

    /**
     * The casts are unchecked, so the presenter must match the type: a PatternPresenter passed
     * with type 0 throws ClassCastException.
     */
    public final void assignPresenter(PatternDialogFragment patternDialogFragment, mvp.BasePresenter basePresenter) {
        switch (presenterType) {
            case 0:
                patternDialogFragment.passwordPresenter = (LoginPresenter) basePresenter;
                return;
            default:
                patternDialogFragment.patternPresenter = (PatternPresenter) basePresenter;
                return;
        }
    }

    public final mvp.BasePresenter instantiatePresenter() {
        switch (presenterType) {
            case 0:
                return new LoginPresenter();
            default:
                return new PatternPresenter();
        }
    }
}
