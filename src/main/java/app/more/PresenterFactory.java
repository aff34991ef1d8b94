/*
 * Creates and stores the presenters of a MoreFragment, with the kind number choosing one of three
 * presenter types. The constructor hands the base class a name and a class for that kind. b
 * ignores the owner and returns a new instance from newPresenter. a casts the owner to
 * MoreFragment and passes the instance to setPresenter, which writes it into the matching field.
 */
package app.more;

import app.account.AccountPresenter;
import app.account.EditAccountPresenter;
import b2.a_2;
import fg.b_2;
import app.morepresenter.MorePresenter;

public final class PresenterFactory extends a_2 {
    public final int presenterType;

    public PresenterFactory(int kind) {
        // Kind 1 gives "editAccountPresenter" with EditAccountPresenter, kind 2 gives "presenter"
        // with MorePresenter, and kind 0 gives "editAccountIoMPresenter" with AccountPresenter.
        super(kind != 1 ? (kind != 2 ? "editAccountIoMPresenter" : "presenter") : "editAccountPresenter", kind == 1 ? EditAccountPresenter.class : (kind != 2 ? AccountPresenter.class : MorePresenter.class));
        this.presenterType = kind;
    }

    @Override
    public final void a(Object owner, b_2 presenter) {
        switch (this.presenterType) {
            case 0:
                setPresenter((MoreFragment) owner, presenter);
                return;
            case 1:
                setPresenter((MoreFragment) owner, presenter);
                return;
            default:
                setPresenter((MoreFragment) owner, presenter);
                return;
        }
    }

    @Override
    public final b_2 b(Object owner) {
        switch (this.presenterType) {
            case 0:
                MoreFragment moreFragment = (MoreFragment) owner;
                return newPresenter();
            case 1:
                MoreFragment fragment2 = (MoreFragment) owner;
                return newPresenter();
            default:
                MoreFragment fragment3 = (MoreFragment) owner;
                return newPresenter();
        }
    }

    public final void setPresenter(MoreFragment owner, b_2 presenter) {
        // Kind 0 fills dialogHelper, kind 1 fills router and any other kind fills presenter. The
        // cast matches the type newPresenter builds for the same kind; a presenter of another type
        // throws ClassCastException.
        switch (this.presenterType) {
            case 0:
                owner.dialogHelper = (AccountPresenter) presenter;
                return;
            case 1:
                owner.router = (EditAccountPresenter) presenter;
                return;
            default:
                owner.presenter = (MorePresenter) presenter;
                return;
        }
    }

    public final b_2 newPresenter() {
        switch (this.presenterType) {
            case 0:
                return new AccountPresenter();
            case 1:
                return new EditAccountPresenter();
            default:
                return new MorePresenter();
        }
    }
}
