/*
 * Dialog that collects an id or passport number and a phone number and asks the presenter to
 * request a code with them. onCreateView builds the binding, prefills it from the arguments and
 * wires the click listeners; the submit click clears old errors and calls presenter.requestCode.
 * The presenter answers through the RequestCodeView methods. The error methods fill the inline or
 * server error areas, while submitForm and showRetry act on the owning screen through parentHolder
 * and close the dialog. When parentHolder is null those two do nothing and the dialog stays open.
 */
package app.registration;

import android.annotation.SuppressLint;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.w_2;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import app.bindings.RequestCodeBinding;
import app.config3.CountryConfig;
import app.ui.list.BaseDialogFragment;
import app.ui3.ValueUtils;
import views.ViewFinder;
import session.events.RequestCodePresenter;
import session.events.RequestCodeView;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

@SuppressLint("NonConstantResourceId")
public class RequestCodeFragment extends BaseDialogFragment implements RequestCodeView
{
    public static final int DEFAULT_FLAG = 0;
    /**
     * Gives access to the owning screen through its owner field; submitForm and showRetry act only
     * when it is set.
     */
    public IntentResultListener parentHolder;
    /**
     * Assigned in onCreateView; the callbacks that read it must not run before the view exists.
     */
    public RequestCodeBinding binding;
    /**
     * The same error view object that is passed into binding, kept here for direct access to its
     * parts.
     */
    public w_2 errorBinding;
    /**
     * Not assigned in this class; handleClick calls it on submit, so it must be set by then.
     */
    public RequestCodePresenter presenter;
    
    /**
     * n is a string resource id, turned into text with getString and shown under the id input.
     */
    @Override
    public final void showIdError(final int n) {
        this.binding.idErrorText.setVisibility(View.VISIBLE);
        this.binding.idErrorText.setText(this.getString(n));
    }
    
    @Override
    public final void showPhoneError(final int n) {
        this.binding.phoneErrorText.setVisibility(View.VISIBLE);
        this.binding.phoneErrorText.setText(this.getString(n));
    }
    
    /**
     * Reveals the error block with the fixed registration error title and s as the message.
     */
    @Override
    public final void showServerError(final String s) {
        ((RelativeLayout) this.errorBinding.m).setVisibility(View.VISIBLE);
        ((TextView) this.errorBinding.n).setVisibility(View.VISIBLE);
        ((TextView) this.errorBinding.n).setText(this.getString(StringRes.rega_err_title));
        ((TextView) this.errorBinding.o).setText(s);
    }
    
    /**
     * Shows the owner's extra view and resend button, then closes this dialog.
     */
    @Override
    public final void showRetry() {
        final IntentResultListener parentHolder = this.parentHolder;
        if (parentHolder != null) {
            parentHolder.owner.binding.extraView.setVisibility(View.VISIBLE);
            parentHolder.owner.showResendButton();
            this.dismissDialog(false, false);
        }
    }
    
    /**
     * Each required view is looked up in turn, and any missing one drops to the throw at the end,
     * which names the id last tried. The dialog is made non-cancellable, so the back key and
     * touches outside do not close it; within this class only the close icon or a presenter result
     * dismisses it.
     */
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = this.getLayoutInflater().inflate(LayoutRes.fragment_request_code, null, false);
        // Holds the id of the view being looked up, so a missing one can be reported
        int viewId = IdRes.btn_action;
        final Button button = (Button)ViewFinder.find(inflate, viewId);
        if (button != null) {
            viewId = IdRes.et_id_or_passport;
            final EditText editText = (EditText)ViewFinder.find(inflate, viewId);
            if (editText != null) {
                viewId = IdRes.et_phone;
                final EditText editText2 = (EditText)ViewFinder.find(inflate, viewId);
                if (editText2 != null) {
                    // Casts the root; any root other than a FrameLayout throws ClassCastException.
                    final FrameLayout frameLayout = (FrameLayout)inflate;
                    viewId = IdRes.img_close;
                    final ImageView imageView = (ImageView)ViewFinder.find(inflate, viewId);
                    if (imageView != null) {
                        viewId = IdRes.ll_bg;
                        final LinearLayout linearLayout = (LinearLayout)ViewFinder.find(inflate, viewId);
                        if (linearLayout != null) {
                            viewId = IdRes.rl_dialog;
                            final RelativeLayout relativeLayout = (RelativeLayout)ViewFinder.find(inflate, viewId);
                            if (relativeLayout != null) {
                                viewId = IdRes.tv_desc;
                                final TextView descText = (TextView)ViewFinder.find(inflate, viewId);
                                if (descText != null) {
                                    viewId = IdRes.tv_id_passport_err;
                                    final TextView textView = (TextView)ViewFinder.find(inflate, viewId);
                                    if (textView != null) {
                                        viewId = IdRes.tv_identification_number;
                                        final TextView textView2 = (TextView)ViewFinder.find(inflate, viewId);
                                        if (textView2 != null) {
                                            viewId = IdRes.tv_phone;
                                            final TextView textView3 = (TextView)ViewFinder.find(inflate, viewId);
                                            if (textView3 != null) {
                                                viewId = IdRes.tv_phone_err;
                                                final TextView textView4 = (TextView)ViewFinder.find(inflate, viewId);
                                                if (textView4 != null) {
                                                    viewId = IdRes.tv_title;
                                                    final TextView textView5 = (TextView)ViewFinder.find(inflate, viewId);
                                                    if (textView5 != null) {
                                                        viewId = IdRes.v_error;
                                                        final View find = ViewFinder.find(inflate, viewId);
                                                        if (find != null) {
                                                            // Wraps the included error view; this one object
                                                            // feeds both binding and errorBinding.
                                                            final w_2 errorView = w_2.b(find);
                                                            this.binding = new RequestCodeBinding(frameLayout, button, editText, editText2, imageView, linearLayout, relativeLayout, descText, textView, textView2, textView3, textView4, textView5, errorView);
                                                            this.errorBinding = errorView;
                                                            this.dialog.setCancelable(false);
                                                            this.dialog.setCanceledOnTouchOutside(false);
                                                            final BaseBundle arguments = this.getArguments();
                                                            // Prefill needs both keys, so with only "id" present
                                                            // neither input is set. Each value is then written
                                                            // only if ValueUtils counts it as not blank, so a
                                                            // blank one leaves that input as it was.
                                                            if (arguments != null && arguments.containsKey("id") && arguments.containsKey("content")) {
                                                                final String string = arguments.getString("id");
                                                                final String string2 = arguments.getString("content");
                                                                if (ValueUtils.isNotBlank(string)) {
                                                                    ((EditText) this.binding.idInput).setText(string);
                                                                }
                                                                if (ValueUtils.isNotBlank(string2)) {
                                                                    ((EditText) this.binding.phoneInput).setText(string2);
                                                                }
                                                            }
                                                            // Indices 2 and 3 go to handleClick for the close
                                                            // icon and the submit button. Indices 0 and 1 go to
                                                            // the inputs, where a click rechecks whether submit
                                                            // is enabled.
                                                            final View.OnClickListener onClickListener = new RequestCodeClickListener(this, 2);
                                                            final View.OnClickListener onClickListener2 = new RequestCodeClickListener(this, 3);
                                                            final View.OnClickListener onClickListener3 = new RequestCodeClickListener(this, 0);
                                                            final View.OnClickListener onClickListener4 = new RequestCodeClickListener(this, 1);
                                                            ((EditText)this.binding.idInput).setOnClickListener(onClickListener3);
                                                            ((EditText)this.binding.phoneInput).setOnClickListener(onClickListener4);
                                                            ((ImageView)this.binding.closeIcon).setOnClickListener(onClickListener);
                                                            this.binding.submitButton.setOnClickListener(onClickListener2);
                                                            return this.binding.getRoot();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever a lookup returns null; getResourceName turns viewId into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
    
    /**
     * Drops focus from both inputs when the dialog is paused.
     */
    @Override
    public final void onPause() {
        super.onPause();
        ((EditText) this.binding.idInput).clearFocus();
        ((EditText) this.binding.phoneInput).clearFocus();
    }
    
    /**
     * Hides the keyboard and clears focus before acting on either button. The close icon dismisses
     * the dialog only while it is visible. The submit button first hides every earlier error, so
     * only messages from this request can appear, then passes both inputs' current text to the
     * presenter.
     */
    public final void handleClick(final View view) {
        ViewFinder.hideKeyboard(this.hostActivity);
        ViewFinder.clearFocus(this.hostActivity);
        final int id = view.getId();
        if (id == IdRes.img_close && this.isVisible()) {
            this.dismissDialog(false, false);
        }
        else if (id == IdRes.btn_action) {
            ((RelativeLayout) this.errorBinding.m).setVisibility(View.GONE);
            this.binding.phoneErrorText.setVisibility(View.GONE);
            this.binding.idErrorText.setVisibility(View.GONE);
            this.presenter.requestCode(((EditText) this.binding.idInput).getText().toString(), ((EditText) this.binding.phoneInput).getText().toString());
        }
    }
    
    /**
     * Copies the entered phone number into the owner's passwordField, clearing that field's error
     * first. Only in South Africa, it also copies the entered id into the owner's phoneField the
     * same way. It then starts the owner's resend timer, schedules the delayed action and closes
     * the dialog.
     */
    @Override
    public final void submitForm() {
        final IntentResultListener parentHolder = this.parentHolder;
        if (parentHolder != null) {
            final String string = ((EditText) this.binding.idInput).getText().toString();
            final String string2 = ((EditText) this.binding.phoneInput).getText().toString();
            ((SettingsEditText) parentHolder.owner.binding.passwordField).showError(false);
            ((SettingsEditText) parentHolder.owner.binding.passwordField).setText(string2);
            if (CountryConfig.isSouthAfrica()) {
                ((SettingsEditText) parentHolder.owner.binding.phoneField).showError(false);
                ((SettingsEditText) parentHolder.owner.binding.phoneField).setText(string);
            }
            // The owner's one handler takes this delay too, so the owner's clearing removes it.
            parentHolder.owner.startResendTimer();
            // Created only the first time, so every later submit posts to the same Handler.
            if (parentHolder.owner.handler == null) {
                parentHolder.owner.handler = new Handler();
            }
            // Runs the follow-up action on the owner after 20 seconds
            parentHolder.owner.handler.postDelayed(new androidx.activity.c_2(parentHolder, 29), 20000L);
            this.dismissDialog(false, false);
        }
    }
    
    /**
     * Same layout that onCreateView inflates.
     */
    @Override
    public final int getDialogLayoutId() {
        return LayoutRes.fragment_request_code;
    }
    
    /**
     * Enables submit only when both inputs hold at least one character. Spaces count, so an id of
     * " " with any phone enables it. It runs when an input is clicked, not as the text changes.
     */
    public final void updateSubmitState() {
        final RequestCodeBinding binding = this.binding;
        binding.submitButton.setEnabled(((EditText) binding.idInput).getText().length() > 0 && ((EditText) this.binding.phoneInput).getText().length() > 0);
    }
}
