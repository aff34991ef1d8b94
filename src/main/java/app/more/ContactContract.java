/*
 * Declares no members of its own and only extends BaseView.
 */
package app.more;

import app.bootstrap.BaseView;

public interface ContactContract extends BaseView {
}
