/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The int action fixed
 * at construction picks a switch branch, which casts target to the type that branch expects and
 * runs that screen's click behaviour. Branches cover chat message lists and bubbles, language
 * choice, registration and verification forms, password reset, settings rows, dropdown filters,
 * and funds and casino wallet screens. Codes 0 to 28 each have a branch of their own, and every
 * other code falls to the Astropay branch. The listener holds no state beyond its two final
 * fields.
 */
package app.conversation;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.evdedex.infra.messaging_ui.fragment.ConnectionStatusController;
import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.authmodule.ui.rega.registration_ke.RegistrationKEActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_tz.RegistrationTZActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_za.IdentificationNumberFragment;
import com.evtario.sportpesa.authmodule.ui.rega.registration_za.RegistrationZAActivity;
import com.evtario.sportpesa.authmodule.ui.reset_password.ResetPasswordActivity;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import com.evtario.sportpesa.commonmodule.utils.views.ViewPagerNonSwipeable;
import com.evtario.sportpesa.fundsmodule.ui.funds.adyen.AdyenWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.deposit.astropay.AstropayWebActivity;

import app.auth.support.StringRes;
import app.auth.ui.ResetPasswordStep1Fragment;
import app.auth.ui.ResetPasswordStep2Fragment;
import app.gardavia.CasinoWebFragment;
import casino.CasinoPresenter;
import chat.ams.view.AgentBubbleViewHolder;
import chat.ams.view.ConsumerBubbleViewHolder;
import checks.Preconditions2;
import app.chips.transfer.CasinoWalletFragment;
import app.common.CommonStrings;
import app.config3.CountryConfig;
import app.flows.CallbackSubscriber;
import app.funds.adapter.DividerHolder;
import app.funds.adapter.FundsFragment;
import app.funds.adapter.PendingWithdrawHolder;
import app.images.ImageLoadTask;
import language.ChangeLanguageFragment;
import language.LanguageViewHolder;
import logging.Logger;
import app.menu.FilterAdapter;
import app.menu.FilterListener;
import app.menu.FilterMenuListener;
import app.menu.FilterMenuViewHolder;
import app.menu.FilterViewHolder;
import app.menu.LocalizedLabel;
import app.messages.list.MessagesAsListAdapter;
import walletactions.WalletAction;
import app.registration3.IdentificationPresenter;
import app.registration3.IdentificationView;
import app.resources2.StringIds;
import app.settings.SettingsFragment;
import app.settings.SettingsRow;
import app.settings.SettingsRowTarget;
import app.transactions.TransactionsFragment;
import app.mvp.TransactionsPresenter;
import app.ui.chips.TransferChipsSuccessFragment;
import app.ui.fragments.HelpDialogFragment;
import app.ui3.InputValidator;
import app.ui3.ValueUtils;
import views.ViewFinder;
import verification.AccountVerificationPresenter;
import verification.AccountVerificationView;
import app.account.PresenterCallback;
import account.edit.EditAccountFragment;
import bindings.SupportBinding;
import funds.ui.DepositInfoFragment;
import funds.ui.FundMethodsListFragment;
import funds.ui.WithdrawMethodsFragment;
import rega.verify.VerifyAccountFragment;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. It must match the type of target, because each branch
     * casts without checking and a mismatch throws ClassCastException at click time.
     */
    public final int action;
    /**
     * The object the chosen branch acts on. Its required type depends on action; for example,
     * action 19 needs a Dialog and action 16 a SettingsRow.
     */
    public final Object target;

    /**
     * Takes the target first and the action code second, the reverse of the field order.
     */
    public ActionClickListener(Object t, int a) {
        action = a;
        target = t;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Case 0: requireNonNull makes a null target fail with NullPointerException before
                // the view is sent accessibility action 128 and the click is passed to
                // performClick.
                ClickAction clickAction = (ClickAction) target;
                int flag = ClickAction.FLAG;
                Objects.requireNonNull(clickAction);
                v.performAccessibilityAction(128, null);
                clickAction.performClick();
                break;
            }
            case 1: {
                ConnectionStatusController controller = (ConnectionStatusController) target;
                ConnectionStatusController.e(controller);
                break;
            }
            case 2: {
                // Case 2 chooses where to scroll from the lp_scroll_when_scroll_down string
                // resource. The value is lowercased, so "Bottom" matches "bottom".
                MessagesAsListAdapter adapter = (MessagesAsListAdapter) target;
                Objects.requireNonNull(adapter);
                String scrollMode = ViewFinder.getString(StringIds.lp_scroll_when_scroll_down).toLowerCase();
                Objects.requireNonNull(scrollMode);
                // firstunreadmessage jumps to the first unread message and bottom scrolls to the
                // end. Any other value also scrolls to the end but logs code 249 with the bad
                // value, so a misconfigured string still scrolls the list.
                if (!scrollMode.equals("firstunreadmessage")) {
                    if (!scrollMode.equals("bottom")) {
                        adapter.scrollToBottom();
                        Logger.LOG.logWithCode("MessagesAsListAdapter", 249,
                                "Invalid scroll configuration for string: lp_scroll_when_scroll_down." + scrollMode);
                    } else {
                        adapter.scrollToBottom();
                    }
                } else {
                    adapter.scrollToFirstUnreadMessage();
                }
                break;
            }
            case 3: {
                AgentBubbleViewHolder holder = (AgentBubbleViewHolder) target;
                int value = AgentBubbleViewHolder.DEFAULT_VALUE;
                holder.requestAction();
                break;
            }
            case 4: {
                ConsumerBubbleViewHolder holder = (ConsumerBubbleViewHolder) target;
                int iconMode = ConsumerBubbleViewHolder.receiveIconMode;
                holder.scheduleRetry();
                break;
            }
            case 5: {
                // Case 5 hides the spinner right after load() returns, without waiting for any
                // later result.
                ImageLoadTask task = (ImageLoadTask) target;
                task.load();
                task.holder.spinner.setVisibility(View.GONE);
                break;
            }
            case 6: {
                // Case 6 navigates through the fragment's sessionCallback, which must be a
                // BaseNavActivity or the cast throws.
                ChangeLanguageFragment fragment = (ChangeLanguageFragment) target;
                int mode = ChangeLanguageFragment.DEFAULT_MODE;
                ((BaseNavActivity) fragment.sessionCallback).navigateBack();
                break;
            }
            case 7: {
                LanguageViewHolder holder = (LanguageViewHolder) target;
                // Only a click on the row the adapter already marks as selected reports the
                // choice, passing that row's locale and 0 to the listener. A click on any other
                // row does nothing here.
                if (holder.adapter.selectedPosition == holder.getAdapterPosition()) {
                    holder.adapter.listener.onLanguageSelected(holder.language.getLocale(), 0);
                }

                break;
            }
            case 8: {
                // Cases 8, 11 and 13 do the same for the KE, TZ and ZA registration activities:
                // the click only opens the leave dialog.
                RegistrationKEActivity activity = (RegistrationKEActivity) target;
                int step = RegistrationKEActivity.DEFAULT_STEP;
                activity.showLeaveDialog();
                break;
            }
            case 9: {
                // Case 9 validates the verification form and, if it passes, sends registration
                // step 2. It hides the keyboard and clears focus before reading the inputs.
                VerifyAccountFragment fragment = (VerifyAccountFragment) target;
                int kind = VerifyAccountFragment.DEFAULT_KIND;
                ViewFinder.hideKeyboard(fragment.parentLayout);
                ViewFinder.clearFocus(fragment.parentLayout);
                SupportBinding binding = fragment.binding;
                SettingsEditText phoneInput = (SettingsEditText) binding.phoneInput;
                // Both inputs must be bound; if either is null the click does nothing.
                if (phoneInput != null && (SettingsEditText) binding.codeInput != null) {
                    AccountVerificationPresenter presenter = fragment.presenter;
                    String phone = phoneInput.getTxt();
                    String code = ((SettingsEditText) fragment.binding.codeInput).getTxt();
                    Objects.requireNonNull(presenter);
                    // codeError stays 0 for any non-empty code. An empty or null code gets
                    // err_input_empty, which is shown on the view and makes codeValid false.
                    int codeError = 0;
                    if (TextUtils.isEmpty(code)) {
                        codeError = CommonStrings.err_input_empty;
                    }
                    if (codeError != 0) {
                        ((AccountVerificationView) presenter.view).showCodeError(codeError);
                    }
                    boolean codeValid = codeError == 0;
                    boolean valid;
                    RegistrationParams params = presenter.registrationParams;
                    // When registration params are present, the typed phone is ignored. Validity
                    // needs a non-blank user from the params plus a valid code, and that user
                    // becomes the phone sent below.
                    if (params != null) {
                        valid = ValueUtils.isNotBlank(params.getUsr()) & codeValid;
                        phone = presenter.registrationParams.getUsr();
                    } else {
                        // Without params, the typed phone must be non-empty and pass
                        // InputValidator.isValidPhone; otherwise it gets
                        // err_phone_number_9_10_digits_rega.
                        boolean phoneValid = false;
                        if (!TextUtils.isEmpty(phone) && InputValidator.isValidPhone(phone)) {
                            phoneValid = true;
                        }
                        int phoneError = !phoneValid ? StringRes.err_phone_number_9_10_digits_rega : 0;
                        // Kenya and Tanzania add a length rule that overrides the earlier error. A
                        // number starting with 0 must be LOCAL_PHONE_LENGTH long, and any other
                        // number INTL_PHONE_LENGTH long. For example, a number with a leading 0
                        // but of international length gets err_phone_number_invalid even if
                        // isValidPhone accepted it.
                        if (CountryConfig.isKenya() || CountryConfig.isTanzania()) {
                            boolean wrongLength = (
                                    (
                                            phone.startsWith("0") &&
                                                    phone.length() != InputValidator.LOCAL_PHONE_LENGTH.intValue()
                                    ) || (
                                            !phone.startsWith("0") &&
                                                    phone.length() != InputValidator.INTL_PHONE_LENGTH.intValue()
                                    )
                            );
                            if(wrongLength)
                                phoneError = StringRes.err_phone_number_invalid;
                        }
                        if (phoneError != 0) {
                            ((AccountVerificationView) presenter.view).showPhoneError(phoneError);
                        }
                        // Both the code and the phone must pass. The error for each was already
                        // shown on the view, so a form with two bad fields shows both.
                        valid = codeValid & phoneError == 0;
                    }
                    // On failure, the view is told to open the screen named by the presenter's
                    // simple class name, AccountVerificationPresenter, and no request is made.
                    if (!valid) {
                        ((AccountVerificationView) presenter.view).openScreen(AccountVerificationPresenter.class.getSimpleName());
                    } else {
                        // Outside Iom, a phone exactly INTL_PHONE_LENGTH long is prefixed with
                        // Logger.getCountryCode(). A number of any other length is sent as is.
                        if (!CountryConfig.isIom() && phone.length() == InputValidator.INTL_PHONE_LENGTH.intValue()) {
                            phone = Logger.getCountryCode() + phone;
                        }
                        // The request is added to the presenter's disposables so it is disposed
                        // with them. PresenterCallback modes 0 and 1 run when it is subscribed and
                        // when it terminates. The result goes to a CallbackSubscriber that holds
                        // the final, possibly prefixed, phone and mode 3.
                        presenter.disposables.add(presenter.repository
                                .registerStep2(phone, code)
                                .doOnSubscribe(new PresenterCallback(presenter, 0))
                                .doOnTerminate(new PresenterCallback(presenter, 1))
                                .subscribe(new CallbackSubscriber(presenter, phone, 3)));
                    }
                }
                break;
            }
            case 10: {
                // Case 10 calls dismissDialog only while the fragment is visible, so a repeated
                // click after it hides is ignored.
                HelpDialogFragment dialogFragment = (HelpDialogFragment) target;
                int flag = HelpDialogFragment.DEFAULT_FLAG;
                if (dialogFragment.isVisible()) {
                    dialogFragment.dismissDialog(false, false);
                }
                break;
            }
            case 11: {
                RegistrationTZActivity activity = (RegistrationTZActivity) target;
                int step = RegistrationTZActivity.DEFAULT_STEP;
                activity.showLeaveDialog();
                break;
            }
            case 12: {
                // Case 12 validates the ID or passport number field after hiding the keyboard and
                // clearing focus. If the field is not bound, the click does nothing.
                IdentificationNumberFragment fragment = (IdentificationNumberFragment) target;
                int state = IdentificationNumberFragment.INITIAL_STATE;
                ViewFinder.hideKeyboard(fragment.rootView);
                ViewFinder.clearFocus(fragment.rootView);
                SettingsEditText idNumberField = (SettingsEditText) fragment.binding.idNumberField;
                if (idNumberField != null) {
                    IdentificationPresenter presenter = fragment.presenter;
                    String idNumber = idNumberField.getTxt();
                    boolean isIdType = fragment.isIdType;
                    // The number is stored on the validator first, because the validate calls
                    // below take no argument.
                    presenter.validator.setIdNumber(idNumber);
                    boolean valid = false;
                    // isIdType picks the ID-number check; otherwise the passport check runs. A
                    // non-zero result is a message id that is shown on the view and marks the
                    // input invalid.
                    if (isIdType) {
                        int idError = presenter.validator.validateZaIdNumber();
                        if (idError != 0) {
                            ((IdentificationView) presenter.view).showError(idError);
                        }
                        valid = idError == 0;
                    } else {
                        int passportError = presenter.validator.validatePassportNumber();
                        if (passportError != 0) {
                            ((IdentificationView) presenter.view).showError(passportError);
                        }
                        valid = passportError == 0;
                    }
                    // Invalid input makes the view open the screen named IdentificationPresenter.
                    // Valid input is tracked as step2_IDnumber and then passed to onInputChanged
                    // along with its type.
                    if (!valid) {
                        ((IdentificationView) presenter.view).openScreen(IdentificationPresenter.class.getSimpleName());
                    } else {
                        presenter.tracker.trackEvent("step2_IDnumber");
                        ((IdentificationView) presenter.view).onInputChanged(idNumber, isIdType);
                    }
                }
                break;
            }
            case 13: {
                RegistrationZAActivity activity = (RegistrationZAActivity) target;
                int step = RegistrationZAActivity.DEFAULT_STEP;
                activity.showLeaveDialog();
                break;
            }
            case 14: {
                // Case 14 moves reset password from step 1 to step 2. The step 2 fragment is
                // reached through the step 1 listener, which must be the ResetPasswordActivity.
                // Its form is reset before the pager shows it: white background (-1 is opaque
                // white as an ARGB int), password enabled and cleared, and description shown.
                ResetPasswordStep1Fragment firstFragment = (ResetPasswordStep1Fragment) target;
                ResetPasswordActivity activity = (ResetPasswordActivity) firstFragment.listener;
                ResetPasswordStep2Fragment secondFragment = activity.secondFragment;
                ((LinearLayout) secondFragment.binding.container).setBackgroundColor(-1);
                ((SettingsEditText) secondFragment.binding.passwordInput).setEnabled(true);
                ((SettingsEditText) secondFragment.binding.passwordInput).setText("");
                secondFragment.binding.descriptionView.setVisibility(View.VISIBLE);
                // Kenya sets the reset description text and shows the hint. Other countries hide
                // the hint and keep the description's current text.
                if (CountryConfig.isKenya()) {
                    secondFragment.binding.descriptionView.setText(StringRes.descript_reset_pass);
                    ((TextView) secondFragment.binding.hintView).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) secondFragment.binding.hintView).setVisibility(View.GONE);
                }
                ((RelativeLayout) secondFragment.binding.phoneLayout).setVisibility(View.GONE);
                // Clearing the step 2 params, spinner, error view and errors returns the form to
                // an empty state. Only then is the SMS receiver registered and the pager moved to
                // page 1.
                secondFragment.step2Presenter.setParams(null);
                secondFragment.binding.spinner.setVisibility(View.GONE);
                ((TextView) secondFragment.binding.errorView).setVisibility(View.GONE);
                secondFragment.clearErrors();
                secondFragment.registerSmsReceiver();
                ((ViewPagerNonSwipeable) activity.binding.p).setCurrentItem(1);
                break;
            }
            case 15: {
                SettingsFragment fragment = (SettingsFragment) target;
                int mode = SettingsFragment.MODE_DEFAULT;
                fragment.getActivity().onBackPressed();
                break;
            }
            case 16: {
                // Case 16: a row without an action ignores the click.
                SettingsRowTarget rowAction = ((SettingsRow) target).action;
                if (rowAction != null) {
                    rowAction.run();
                }
                break;
            }
            case 17: {
                // Case 17 handles a row of the transactions filter menu. The adapter's listener
                // must be the TransactionsFragment.
                FilterMenuViewHolder holder = (FilterMenuViewHolder) target;
                FilterMenuListener listener = holder.adapter.listener;
                int position = holder.position;
                TransactionsFragment fragment = (TransactionsFragment) listener;
                // Position 0 changes nothing and only closes the popup. A position of 1 or more is
                // saved on the fragment and the presenter, logged as Transactions_filter with its
                // label, and applied. For example, position 2 logs the label of filterItems[2].
                if (position >= 1) {
                    fragment.filterItemPos = position;
                    fragment.presenter.saveFilterPosition(position);
                    TransactionsPresenter presenter = fragment.presenter;
                    String label = fragment.filterItems[fragment.filterItemPos].getLabel();
                    Objects.requireNonNull(presenter);
                    Bundle bundle = new Bundle();
                    bundle.putString("Transactions_filter_value", label);
                    presenter.navigator.logEvent("Transactions_filter", bundle);
                    fragment.applyTypeFilter();
                }
                // The popup is dismissed for every position.
                fragment.filterPopup.dismiss();
                break;
            }
            case 18: {
                // Case 18 handles a dropdown row on the edit-account screen. adapter.lastPosition
                // tells which dropdown is open: 0 is country, 1 province and 2 nationality; any
                // other value updates no field.
                FilterViewHolder holder = (FilterViewHolder) target;
                FilterAdapter adapter = holder.adapter;
                FilterListener listener = adapter.listener;
                int position = holder.position;
                int lastPosition = adapter.lastPosition;
                LocalizedLabel item = holder.item;
                EditAccountFragment fragment = (EditAccountFragment) listener;
                if (lastPosition == 0) {
                    fragment.countryIndex = position;
                    ((SettingsEditText) fragment.binding.balanceHolder).setText(item.getLabel());
                    fragment.selectedCountry = item;
                    // A country whose alt label is not iom (in any case) resets the province to
                    // index 0 with an empty label, clears the province field and hides labelNine.
                    // An iom country shows labelNine and fills the province field with the label
                    // of the first province, so provinces must be non-empty or get(0) throws.
                    if (!item.getAltLabel().equalsIgnoreCase("iom")) {
                        fragment.provinceIndex = 0;
                        fragment.selectedProvince = new LocalizedLabel("", "");
                        ((SettingsEditText) fragment.binding.labelThree).setText("");
                        ((ImageView) fragment.binding.labelNine).setVisibility(View.GONE);
                    } else {
                        ((ImageView) fragment.binding.labelNine).setVisibility(View.VISIBLE);
                        ((SettingsEditText) fragment.binding.labelThree).setText(((LocalizedLabel) fragment.provinces.get(0)).getLabel());
                    }
                } else if (lastPosition == 1) {
                    fragment.provinceIndex = position;
                    fragment.selectedProvince = item;
                    ((SettingsEditText) fragment.binding.labelThree).setText(item.getLabel());
                } else if (lastPosition == 2) {
                    fragment.nationalityIndex = position;
                    fragment.selectedNationality = item;
                    ((SettingsEditText) fragment.binding.labelOne).setText(item.getLabel());
                }
                ((SettingsEditText) fragment.binding.labelThree).setClickable(
                        CountryConfig.isSouthAfrica() &&
                                fragment.selectedCountry.getAltLabel().equalsIgnoreCase("iom")
                );
                // Above, the province field's clickability is recomputed for every dropdown: it is
                // clickable only in South Africa with an iom country selected. The choice is then
                // passed on with the item's alt label, and the popup is closed.
                fragment.selectDropdownItem(lastPosition, item.getAltLabel());
                fragment.popupWindow.dismiss();
            break;
            }
            case 19:
                ((Dialog) target).dismiss();
                break;
            case 20: {
                // Case 20 dismisses the dialog only while the fragment is visible.
                TransferChipsSuccessFragment fragment = (TransferChipsSuccessFragment) target;
                int state = TransferChipsSuccessFragment.DEFAULT_VALUE;
                if (fragment.isVisible()) {
                    fragment.dialog.dismiss();
                }
                break;
            }
            case 21: {
                CasinoWalletFragment fragment = (CasinoWalletFragment) target;
                int flag = CasinoWalletFragment.DEFAULT_FLAG;
                // Case 21: a null fragment fails here with the message this$0.
                Preconditions2.checkNotNull(fragment, "this$0");
                Runnable handler = fragment.callback;
                // When the callback is set, it is the CasinoWebFragment's WalletAction. Game id,
                // game link and pending link are cleared before leaving.
                if (handler != null) {
                    CasinoWebFragment webFragment = ((WalletAction) handler).fragment;
                    webFragment.gameId = "";
                    CasinoPresenter presenter = webFragment.presenter;
                    presenter.gameLink = null;
                    webFragment.pendingLink = "";
                }
                // The activity is null once the fragment is detached. In that case only the reset
                // above happens and no back press is sent.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    break;
                }
                break;
            }
            case 22: {
                DividerHolder holder = (DividerHolder) target;
                // Case 22: a click on the divider row asks the adapter's action listener to retry.
                holder.adapter.actionListener.onRetry();
                break;
            }
            case 23: {
                PendingWithdrawHolder holder = (PendingWithdrawHolder) target;
                holder.adapter.tracker.confirmCancelWithdraw(holder.withdraw.getWithdrawId());
                break;
            }
            case 24: {
                // Cases 24 and 28, like case 6, go back through sessionCallback, which must be a
                // BaseNavActivity.
                FundsFragment fragment = (FundsFragment) target;
                int tabIndex = FundsFragment.DEPOSIT_TAB_INDEX;
                ((BaseNavActivity) fragment.sessionCallback).navigateBack();
                break;
            }
            case 25: {
                AdyenWebActivity activity = (AdyenWebActivity) target;
                int value = AdyenWebActivity.DEFAULT_VALUE;
                activity.finish();
                break;
            }
            case 26: {
                DepositInfoFragment fragment = (DepositInfoFragment) target;
                // Case 26: deposits with external id 110 or 900 open tab 2 of the host
                // BaseNavActivity instead of going back, and every other id just goes back. For
                // example, "110" opens the tab and "111" goes back.
                if (!fragment.externalId.equals("110") && !fragment.externalId.equals("900")) {
                    fragment.getActivity().onBackPressed();
                    break;
                }
                ((BaseNavActivity) fragment.sessionCallback).openTab(2);
                break;
            }
            case 27: {
                FundMethodsListFragment fragment = (FundMethodsListFragment) target;
                int value = FundMethodsListFragment.DEFAULT_VALUE;
                fragment.getActivity().onBackPressed();
                break;
            }
            case 28: {
                WithdrawMethodsFragment fragment = (WithdrawMethodsFragment) target;
                int value = WithdrawMethodsFragment.DEFAULT_VALUE;
                ((BaseNavActivity) fragment.sessionCallback).navigateBack();
                break;
            }
            // Any action outside 0 to 28 lands here. It needs an AstropayWebActivity target, which
            // is finished; any other target type throws ClassCastException.
            default: {
                AstropayWebActivity activity = (AstropayWebActivity) target;
                int value = AstropayWebActivity.DEFAULT_VALUE;
                activity.finish();
                break;
            }
        }
    }
}
