/*
 * Fans RegistrationView calls out to every attached view and records each call. Each method first
 * wraps its arguments in a command or event object and passes it to commands.beforeApply. It then
 * returns early when hasNoViews reports no attached views; otherwise it calls the same method on
 * each view in super.views and finally passes the same object to commands.afterApply. As a result,
 * beforeApply runs on every call, while afterApply runs only when the views were reached.
 */
package viewcommands;

import java.util.Iterator;
import java.util.Set;

import c2.BaseViewDispatcher;
import session.events.TokenExpiredEvent;
import se.ModelEvent;

public final class ViewStateDispatcher extends BaseViewDispatcher implements RegistrationView {
    @Override
    public final void showRequestUnknownError(final String str, final int n) {
        // Type 0 makes the command replay this two-argument showRequestUnknownError;
        // showResetPassword shares the class under type 1.
        final StringErrorViewCommand viewCommand = new StringErrorViewCommand(str, n, 0);
        this.commands.beforeApply(viewCommand);
        // With no views attached, the call is seen only by beforeApply, and afterApply is skipped.
        if (this.hasNoViews())
            return;
        // The unchecked cast relies on super.views holding RegistrationView instances; an element
        // of another type fails when the loop calls it.
        final Set<RegistrationView> views = (Set<RegistrationView>) super.views;
        final Iterator<RegistrationView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showRequestUnknownError(str, n);
        }
        this.commands.afterApply(viewCommand);
    }
    
    @Override
    public final void showRequestError(final int n) {
        // Type 0 selects showRequestError; the single-argument unknown error below uses type 1 of
        // the same class.
        final ErrorViewCommand viewCommand = new ErrorViewCommand(n, 0);
        this.commands.beforeApply(viewCommand);
        if (this.hasNoViews())
            return;
        final Set<RegistrationView> views = (Set<RegistrationView>) super.views;
        final Iterator<RegistrationView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showRequestError(n);
        }
        this.commands.afterApply(viewCommand);
    }
    
    @Override
    public final void showValidationError(final String s) {
        // Validation errors are recorded as a ModelEvent built from this dispatcher and the
        // message, not as a view command.
        final ModelEvent event = new ModelEvent(this, s);
        this.commands.beforeApply(event);
        if (this.hasNoViews())
            return;
        final Set<RegistrationView> views = (Set<RegistrationView>) super.views;
        final Iterator<RegistrationView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showValidationError(s);
        }
        this.commands.afterApply(event);
    }
    
    @Override
    public final void showRequestUnknownError(final int n) {
        // Type 1 selects showRequestUnknownError under UnknownErrorStrategy.
        final ErrorViewCommand viewCommand = new ErrorViewCommand(n, 1);
        this.commands.beforeApply(viewCommand);
        if (this.hasNoViews())
            return;
        final Set<RegistrationView> views = (Set<RegistrationView>) super.views;
        final Iterator<RegistrationView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showRequestUnknownError(n);
        }
        this.commands.afterApply(viewCommand);
    }
    
    @Override
    public final void showSelfExcludedErr() {
        // SimpleViewCommand type 0 is the self-excluded error; types 2 and 1 follow below.
        final SimpleViewCommand viewCommand = new SimpleViewCommand(0);
        this.commands.beforeApply(viewCommand);
        if (this.hasNoViews())
            return;
        final Set<RegistrationView> views = (Set<RegistrationView>) super.views;
        final Iterator<RegistrationView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showSelfExcludedErr();
        }
        this.commands.afterApply(viewCommand);
    }
    
    @Override
    public final void showUserDormantDialog(final boolean b) {
        // BooleanViewCommand type 1 replays the dormant dialog under DialogStrategy; showLoading
        // uses type 0.
        final BooleanViewCommand viewCommand = new BooleanViewCommand(b, 1);
        this.commands.beforeApply(viewCommand);
        if (this.hasNoViews())
            return;
        final Set<RegistrationView> views = (Set<RegistrationView>) super.views;
        final Iterator<RegistrationView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showUserDormantDialog(b);
        }
        this.commands.afterApply(viewCommand);
    }
    
    @Override
    public final void showUserBlockedErr() {
        // Type 2 replays showUserBlockedErr under RequestErrorStrategy.
        final SimpleViewCommand viewCommand = new SimpleViewCommand(2);
        this.commands.beforeApply(viewCommand);
        if (this.hasNoViews())
            return;
        final Set<RegistrationView> views = (Set<RegistrationView>) super.views;
        final Iterator<RegistrationView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showUserBlockedErr();
        }
        this.commands.afterApply(viewCommand);
    }
    
    @Override
    public final void showResetPassword(final String s, final int n) {
        // StringErrorViewCommand type 1 replays showResetPassword under DialogStrategy.
        final StringErrorViewCommand viewCommand = new StringErrorViewCommand(s, n, 1);
        this.commands.beforeApply(viewCommand);
        if (this.hasNoViews())
            return;
        final Set<RegistrationView> views = (Set<RegistrationView>) super.views;
        final Iterator<RegistrationView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showResetPassword(s, n);
        }
        this.commands.afterApply(viewCommand);
    }
    
    @Override
    public final void showLoading(final boolean b) {
        // Type 0 records the loading state under LoadingStrategy with the tag loadingCommand.
        final BooleanViewCommand viewCommand = new BooleanViewCommand(b, 0);
        this.commands.beforeApply(viewCommand);
        if (this.hasNoViews())
            return;
        final Set<RegistrationView> views = (Set<RegistrationView>) super.views;
        final Iterator<RegistrationView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showLoading(b);
        }
        this.commands.afterApply(viewCommand);
    }
    
    @Override
    public final void onTokenExpired(final boolean b, final String s, final String s2) {
        // Token expiry is recorded as a TokenExpiredEvent holding the dispatcher and all three
        // arguments.
        final TokenExpiredEvent tokenExpiredEvent = new TokenExpiredEvent(this, b, s, s2);
        this.commands.beforeApply(tokenExpiredEvent);
        if (this.hasNoViews())
            return;
        final Set<RegistrationView> views = (Set<RegistrationView>) super.views;
        final Iterator<RegistrationView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().onTokenExpired(b, s, s2);
        }
        this.commands.afterApply(tokenExpiredEvent);
    }
    
    @Override
    public final void showTemporalyShutdownActivity() {
        // Type 1 is the only SimpleViewCommand that uses DialogStrategy.
        final SimpleViewCommand viewCommand = new SimpleViewCommand(1);
        this.commands.beforeApply(viewCommand);
        if (this.hasNoViews())
            return;
        final Set<RegistrationView> views = (Set<RegistrationView>) super.views;
        final Iterator<RegistrationView> iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showTemporalyShutdownActivity();
        }
        this.commands.afterApply(viewCommand);
    }
}
