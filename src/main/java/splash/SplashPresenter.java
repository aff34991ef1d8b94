package splash;

import presenter.ContentTypeF;

/** The splash presenter under the name its presenter binder creates it by. */
public final class SplashPresenter extends ContentTypeF {
}
