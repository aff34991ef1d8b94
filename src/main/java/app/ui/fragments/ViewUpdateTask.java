/*
 * Runnable that performs one deferred UI update chosen by kind, letting a single class be posted
 * for many screens. run casts target and value to the types its kind expects and updates that
 * object's views or view interface. A target or value of the wrong type for the kind throws
 * ClassCastException when run executes. Kinds 0 and 1 focus an input, 4 to 9 turn a Boolean result
 * into a withdraw view callback, 11 to 14 show an error string, and 15 and the default post a
 * message into a WebView.
 */
package app.ui.fragments;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.login.view.AccountPresenter;
import app.login.view.LoginView;

import app.bridge.FundsListener;
import app.bridge.WithdrawSubscriber;

import app.ui3.ValueUtils;

import app.resources.DrawableIds;

import funds.registry.StringIds;

import app.deposit.AmountFragment;
import app.deposit.WithdrawConfirmFragment;
import app.deposit.WithdrawVerifyAccountFragment;

import app.withdraw.DetailedWithdrawFragment;

import app.gardavia.CasinoWebFragment;

import com.evtario.sportpesa.authmodule.ui.rega.registration_za.IdentificationNumberFragment;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import com.evtario.sportpesa.fundsmodule.ui.funds.deposit.paygate_web.DepositPaygateWebActivity;
import com.evtario.sportpesa.gamesmodule.ui.GameActivity;

import java.util.Objects;

public final class ViewUpdateTask implements Runnable {

    /**
     * Any value outside 0 to 15, including negatives, falls to the default GameActivity branch.
     */
    public final int kind;

    /**
     * Owner of the views to update; its concrete type is fixed by kind.
     */
    public final Object target;
    /**
     * Payload for the update: an InputMethodManager, a String or a Boolean, depending on kind.
     */
    public final Object value;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RafikiNumberFragment rafikiNumberFragment = (RafikiNumberFragment) this.target;
                InputMethodManager inputMethodManager = (InputMethodManager) this.value;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT; the keyboard is requested before the
                // field takes focus.
                inputMethodManager.showSoftInput((SettingsEditText) rafikiNumberFragment.binding.editView, 1);
                ((SettingsEditText) rafikiNumberFragment.binding.editView).requestFocus();
                // A synthetic ACTION_DOWN (0) and ACTION_UP (1) at (0, 0) with identical
                // timestamps simulate a tap on the field after focus is requested.
                MotionEvent touchDown = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, 0.0f, 0.0f, 0);
                MotionEvent touchUp = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, 0.0f, 0.0f, 0);
                ((SettingsEditText) rafikiNumberFragment.binding.editView).dispatchTouchEvent(touchDown);
                ((SettingsEditText) rafikiNumberFragment.binding.editView).dispatchTouchEvent(touchUp);
                return;
            case 1:
                IdentificationNumberFragment identificationNumberFragment = (IdentificationNumberFragment) this.target;
                InputMethodManager inputMethodManager2 = (InputMethodManager) this.value;
                // Identical to case 0 but for the input field of IdentificationNumberFragment.
                inputMethodManager2.showSoftInput((SettingsEditText) identificationNumberFragment.binding.editView, 1);
                ((SettingsEditText) identificationNumberFragment.binding.editView).requestFocus();
                MotionEvent touchDown2 = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, 0.0f, 0.0f, 0);
                MotionEvent touchUp2 = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, 0.0f, 0.0f, 0);
                ((SettingsEditText) identificationNumberFragment.binding.editView).dispatchTouchEvent(touchDown2);
                ((SettingsEditText) identificationNumberFragment.binding.editView).dispatchTouchEvent(touchUp2);
                return;
            case 2:
                AccountPresenter accountPresenter = (AccountPresenter) this.target;
                String loginText = (String) this.value;
                // Fingerprint wins only while a login is in progress and fingerprint is enabled;
                // otherwise pattern is tried, and the login fragment is the fallback. For example,
                // with no login in progress and both enabled, the pattern dialog opens.
                if (accountPresenter.loginInProgress && accountPresenter.secureStore.isFingerprintEnabled()) {
                    ((LoginView) accountPresenter.view).openFingerprintDialog(loginText);
                    return;
                } else if (accountPresenter.secureStore.isPatternEnabled()) {
                    ((LoginView) accountPresenter.view).openPatternDialog(loginText);
                    return;
                } else {
                    ((LoginView) accountPresenter.view).openLoginFragment(loginText);
                    return;
                }
            case 3:
                CasinoMainActivity casinoMainActivity = (CasinoMainActivity) this.target;
                // The string becomes the balance button's label verbatim.
                String title = (String) this.value;
                int flag = CasinoMainActivity.DEFAULT_FLAG;
                ((Button) casinoMainActivity.binding.btnBalance).setText(title);
                return;
            case 4:
                // The Boolean goes through ValueUtils.isTrue before reaching the view, so that
                // method decides how null is treated.
                WithdrawSubscriber subscriber = (WithdrawSubscriber) this.target;
                ((FundsListener) subscriber.presenter.view)
                        .onEnabledChanged(ValueUtils.isTrue((Boolean) this.value));
                return;
            case 5:
                WithdrawSubscriber retrySubscriber = (WithdrawSubscriber) this.target;
                // Fails fast with NullPointerException if the subscriber is null, before any view
                // is touched.
                Objects.requireNonNull(retrySubscriber);
                Boolean retryResult = (Boolean) this.value;
                // Kinds 5 to 9 share this shape: a true result triggers the kind's own callback,
                // and anything else shows the deposit_error title and description. Kinds 5 and 6
                // both call onRetryRequested.
                if (ValueUtils.isTrue(retryResult)) {
                    ((FundsListener) retrySubscriber.presenter.view)
                            .onRetryRequested();
                    return;
                } else {
                    ((FundsListener) retrySubscriber.presenter.view)
                            .onRangeChanged(StringIds.deposit_error,
                                    StringIds.deposit_error_description);
                    return;
                }
            case 6:
                WithdrawSubscriber secondRetrySubscriber = (WithdrawSubscriber) this.target;
                Objects.requireNonNull(secondRetrySubscriber);
                Boolean secondRetryResult = (Boolean) this.value;
                if (ValueUtils.isTrue(secondRetryResult)) {
                    ((FundsListener) secondRetrySubscriber.presenter.view)
                            .onRetryRequested();
                    return;
                } else {
                    ((FundsListener) secondRetrySubscriber.presenter.view)
                            .onRangeChanged(StringIds.deposit_error,
                                    StringIds.deposit_error_description);
                    return;
                }
            case 7:
                WithdrawSubscriber backSubscriber = (WithdrawSubscriber) this.target;
                Objects.requireNonNull(backSubscriber);
                Boolean backResult = (Boolean) this.value;
                // Here success calls onBackPressed on the funds view.
                if (ValueUtils.isTrue(backResult)) {
                    ((FundsListener) backSubscriber.presenter.view)
                            .onBackPressed();
                    return;
                } else {
                    ((FundsListener) backSubscriber.presenter.view)
                            .onRangeChanged(StringIds.deposit_error,
                                    StringIds.deposit_error_description);
                    return;
                }
            case 8:
                WithdrawSubscriber completedSubscriber = (WithdrawSubscriber) this.target;
                Objects.requireNonNull(completedSubscriber);
                Boolean completedResult = (Boolean) this.value;
                if (ValueUtils.isTrue(completedResult)) {
                    ((FundsListener) completedSubscriber.presenter.view)
                            .onStart2();
                    return;
                } else {
                    ((FundsListener) completedSubscriber.presenter.view)
                            .onRangeChanged(StringIds.deposit_error,
                                    StringIds.deposit_error_description);
                    return;
                }
            case 9:
                WithdrawSubscriber loadingSubscriber = (WithdrawSubscriber) this.target;
                Objects.requireNonNull(loadingSubscriber);
                Boolean loadingResult = (Boolean) this.value;
                if (ValueUtils.isTrue(loadingResult)) {
                    ((FundsListener) loadingSubscriber.presenter.view)
                            .onLoadingHidden();
                    return;
                } else {
                    ((FundsListener) loadingSubscriber.presenter.view)
                            .onRangeChanged(StringIds.deposit_error,
                                    StringIds.deposit_error_description);
                    return;
                }
            case 10:
                DepositPaygateWebActivity depositPaygateWebActivity = (DepositPaygateWebActivity) this.target;
                String html = (String) this.value;
                // The cache, including disk files, is cleared before each load; url is the base
                // for resolving relative links in the HTML, and no history URL is given.
                depositPaygateWebActivity.binding.webView.clearCache(true);
                depositPaygateWebActivity.binding.webView.loadDataWithBaseURL(depositPaygateWebActivity.url, html, "text/html", "utf-8", null);
                return;
            case 11:
                AmountFragment amountFragment = (AmountFragment) this.target;
                // Shows the message, hides the hint, reveals the error block and switches the
                // amount field to its error background and icon.
                String amountError = (String) this.value;
                ((TextView) amountFragment.binding.errorText).setText(amountError);
                ((TextView) amountFragment.binding.hintText).setVisibility(View.GONE);
                ((ConstraintLayout) amountFragment.binding.errorLayout).setVisibility(View.VISIBLE);
                amountFragment.binding.amountInput.setBackgroundResource(DrawableIds.bg_edit_text_rounded_err);
                amountFragment.binding.amountInput.setCompoundDrawablesWithIntrinsicBounds(null, null, amountFragment.getResources().getDrawable(DrawableIds.ic_odds_error), null);
                return;
            case 12:
                WithdrawConfirmFragment withdrawConfirmFragment = (WithdrawConfirmFragment) this.target;
                // Both the container and the text are made visible, since either one left hidden
                // would keep the message off screen.
                String confirmError = (String) this.value;
                ((ConstraintLayout) withdrawConfirmFragment.binding.errorLayout).setVisibility(View.VISIBLE);
                withdrawConfirmFragment.binding.errorText.setVisibility(View.VISIBLE);
                withdrawConfirmFragment.binding.errorText.setText(confirmError);
                return;
            case 13:
                WithdrawVerifyAccountFragment withdrawVerifyAccountFragment = (WithdrawVerifyAccountFragment) this.target;
                // The message goes into the binding field named openSocketCommand, which is made
                // visible after the text is set.
                String verifyError = (String) this.value;
                ((TextView) withdrawVerifyAccountFragment.binding.openSocketCommand).setText(verifyError);
                ((TextView) withdrawVerifyAccountFragment.binding.openSocketCommand).setVisibility(View.VISIBLE);
                return;
            case 14:
                DetailedWithdrawFragment detailedWithdrawFragment = (DetailedWithdrawFragment) this.target;
                String withdrawError = (String) this.value;
                detailedWithdrawFragment.binding.errorText.setText(withdrawError);
                detailedWithdrawFragment.binding.errorText.setVisibility(View.VISIBLE);
                return;
            case 15:
                CasinoWebFragment casinoWebFragment = (CasinoWebFragment) this.target;
                String casinoPayload = (String) this.value;
                // The payload is spliced verbatim in as the second argument of the CustomEvent
                // constructor, so it must already be valid JavaScript for an event options object;
                // the result callback is null, so any return value is discarded.
                casinoWebFragment.binding.webView.evaluateJavascript("javascript:window.parent.dispatchEvent(new CustomEvent('message', "
                        + casinoPayload + "));", null);
                return;
            default:
                GameActivity gameActivity = (GameActivity) this.target;
                // Same script as case 15, run on the GameActivity binding field third, cast to
                // WebView.
                String gamePayload = (String) this.value;
                ((WebView) gameActivity.binding.third).evaluateJavascript("javascript:window.parent.dispatchEvent(new CustomEvent('message', "
                        + gamePayload + "));", null);
                return;
        }
    }

    /**
     * Arguments come in as (target, value, kind), a different order from the fields.
     */
    public ViewUpdateTask(Object target, Object value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
