package app.more;

import language.BaseView;

/**
 * View contract for the contact screen; it adds nothing to BaseView.
 */
public interface ContactContract extends BaseView {
}
