/*
 * Creates presenters for a VerifyIdFragment and stores them in its fields, with the int type
 * choosing which one: 0 works with LoginPresenter and the loginPresenter field, 1 with
 * VerifyIdPresenter and the presenter field. The constructor passes the base FieldBinding a field
 * name and presenter class picked from type. createPresenterFor delegates to newPresenter and
 * bindPresenter to setPresenter. Their own switches run the same call in every branch, so the real
 * choice is made in those two.
 */
package app.registration;

import mvp.FieldBinding;
import app.flows.LoginPresenter;
import session.events.VerifyIdPresenter;

import mvp.BasePresenter;

public final class PresenterFactory extends FieldBinding
{
    /**
     * Fixed at construction and read by all four switches.
     */
    public final int type;
    
    @Override
    public final void bindPresenter(final Object o, final BasePresenter basePresenter) {
        switch (this.type) {
            case 0: {
                // Throws ClassCastException when o is not a VerifyIdFragment.
                this.setPresenter((VerifyIdFragment)o, basePresenter);
                return;
            }
            default: {
                this.setPresenter((VerifyIdFragment)o, basePresenter);
                return;
            }
        }
    }
    
    @Override
    public final BasePresenter createPresenterFor(final Object o) {
        switch (this.type) {
            case 0: {
                return this.newPresenter();
            }
            default: {
                return this.newPresenter();
            }
        }
    }
    
    public final void setPresenter(final VerifyIdFragment fragment, final BasePresenter basePresenter) {
        switch (this.type) {
            case 0: {
                fragment.loginPresenter = (LoginPresenter)basePresenter;
                return;
            }
            default: {
                fragment.presenter = (VerifyIdPresenter)basePresenter;
                return;
            }
        }
    }
    
    /**
     * Returns a new instance on each call.
     */
    public final BasePresenter newPresenter() {
        switch (this.type) {
            case 0: {
                return new LoginPresenter();
            }
            default: {
                return new VerifyIdPresenter();
            }
        }
    }
    
    // Type 1 binds the "presenter" field, any other type the "loginPresenter" field
    public PresenterFactory(final int type) {
        super(type != 1 ? "loginPresenter" : "presenter", type != 1 ? LoginPresenter.class : VerifyIdPresenter.class);
        this.type = type;
    }
}
