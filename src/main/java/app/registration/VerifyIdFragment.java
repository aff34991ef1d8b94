/*
 * Registration step screen with three radio choices and their name labels, acting as both
 * VerifyIdView and LoginView. Its two presenter fields are filled from outside, as
 * PresenterFactory does by type, and the fragment itself calls only the login presenter.
 * setCredentials starts a login, and the outcome comes back through the view callbacks. openCasino
 * opens the success screen, showBlockedAccount opens the blocked account screen and closeScreen
 * finishes the host activity. The radio buttons are tied together by TabClickListener in
 * onViewCreated.
 */
package app.registration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evtario.sportpesa.authmodule.ui.BlockedAccountActivity;
import com.evtario.sportpesa.authmodule.ui.SuccessfullySetActivity;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import bindings.ProfileBinding;
import app.ui.list.BaseLayoutFragment;
import app.flows.LoginView;
import app.flows.LoginPresenter;
import views.ViewFinder;
import session.events.VerifyIdPresenter;
import session.events.VerifyIdView;

@SuppressLint("NonConstantResourceId")
public class VerifyIdFragment extends BaseLayoutFragment implements VerifyIdView, LoginView
{
    /**
     * Filled by a PresenterFactory of type 1.
     */
    public VerifyIdPresenter presenter;
    /**
     * Filled by a PresenterFactory of type 0; setCredentials needs it set.
     */
    public LoginPresenter loginPresenter;
    /**
     * Created in onCreateView and read by onViewCreated and TabClickListener.
     */
    public ProfileBinding binding;
    
    /**
     * s becomes the username and s2 the password, and both are set before login is called so they
     * are in place when it runs.
     */
    @Override
    public final void setCredentials(final String s, final String s2) {
        this.loginPresenter.setUsername(s);
        this.loginPresenter.setPassword(s2);
        this.loginPresenter.login(null, "password", true);
    }
    
    /**
     * Fails with ClassCastException at attach time if the host is not a SecondaryStepFragment,
     * before any view is built.
     */
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // The host context is required to be a SecondaryStepFragment
        final SecondaryStepFragment listener = (SecondaryStepFragment)context;
    }
    
    /**
     * Looks up each required view in turn; a missing one falls to the throw with the last id
     * tried. The root FrameLayout is passed twice to ProfileBinding, once as the root and once for
     * a second slot.
     */
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = this.getLayoutInflater().inflate(LayoutRes.fragment_rega_verify_id, null, false);
        final FrameLayout frameLayout = (FrameLayout)inflate;
        // Holds the id of the view being looked up, so a missing one can be reported
        int viewId = IdRes.ll_id_number;
        final LinearLayout linearLayout = (LinearLayout)ViewFinder.find(inflate, viewId);
        if (linearLayout != null) {
            viewId = IdRes.rb1;
            final RadioButton radioButton = (RadioButton)ViewFinder.find(inflate, viewId);
            if (radioButton != null) {
                viewId = IdRes.rb2;
                final RadioButton radioButton2 = (RadioButton)ViewFinder.find(inflate, viewId);
                if (radioButton2 != null) {
                    viewId = IdRes.rb3;
                    final RadioButton radioButton3 = (RadioButton)ViewFinder.find(inflate, viewId);
                    if (radioButton3 != null) {
                        viewId = IdRes.tv_name1;
                        final TextView textView = (TextView)ViewFinder.find(inflate, viewId);
                        if (textView != null) {
                            viewId = IdRes.tv_name2;
                            final TextView textView2 = (TextView)ViewFinder.find(inflate, viewId);
                            if (textView2 != null) {
                                viewId = IdRes.tv_name3;
                                final TextView textView3 = (TextView)ViewFinder.find(inflate, viewId);
                                if (textView3 != null) {
                                    viewId = IdRes.tv_u_will_receive;
                                    final TextView textView4 = (TextView)ViewFinder.find(inflate, viewId);
                                    if (textView4 != null) {
                                        this.binding = new ProfileBinding(frameLayout, frameLayout, linearLayout, radioButton, radioButton2, radioButton3, textView, textView2, textView3, textView4);
                                        return this.binding.getFrame();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; viewId then names the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
    
    /**
     * Runs after onCreateView, so binding is set; indices 0, 1 and 2 map to arrowIcon, row and
     * darkModeSwitch.
     */
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((RadioButton)this.binding.arrowIcon).setOnClickListener(new TabClickListener(this, 0));
        ((RadioButton)this.binding.row).setOnClickListener(new TabClickListener(this, 1));
        ((RadioButton)this.binding.darkModeSwitch).setOnClickListener(new TabClickListener(this, 2));
    }
    
    @Override
    public final void showUserDetails(final String s, final String s2, final String s3) {
    }
    
    @Override
    public final int getLayoutResId() {
        return LayoutRes.fragment_rega_verify_id;
    }
    
    /**
     * Returns a new array on each call, so a caller that changes it does not affect later calls.
     */
    @Override
    public final boolean[] getChatFlags() {
        return new boolean[]{true, false, true, true, true};
    }
    
    @Override
    public final void hideLoading() {
    }
    
    @Override
    public final void showLoginError(final String s, final String s2) {
    }
    
    /**
     * Needs the fragment attached, since getActivity returns null once it is detached.
     */
    @Override
    public final void closeScreen() {
        this.getActivity().finish();
    }
    
    @Override
    public final void showError(final int n) {
    }
    
    @Override
    public final void showVerification(final String s, final String s2, final String s3, final String s4) {
    }
    
    /**
     * Ignores all its arguments and opens the success screen, passing the register title and start
     * message as resource ids.
     */
    @Override
    public final void openCasino(final String s, final boolean b, final String s2, final boolean b2) {
        this.startActivity(SuccessfullySetActivity.newIntent(this.getContext(), StringRes.title_register, StringRes.now_u_can_start));
    }
    
    @Override
    public final void showMessage(final int n) {
    }
    
    @Override
    public final void updateLoginOptions(final boolean b, final boolean b2, final boolean b3) {
    }
    
    /**
     * Resolves the blocked title and text to strings here, unlike openCasino, which passes
     * resource ids.
     */
    @Override
    public final void showBlockedAccount() {
        this.startActivity(BlockedAccountActivity.newIntent(this.getContext(), this.getString(StringRes.account_blocked), this.getString(StringRes.account_blocked_text)));
    }
}
