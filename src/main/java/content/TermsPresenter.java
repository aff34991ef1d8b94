package content;

import terms.ContentTypeD;

/** The terms page presenter under the name its presenter binder creates it by. */
public final class TermsPresenter extends ContentTypeD {
}
