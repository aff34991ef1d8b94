/*
 * Shows the OTP confirmation step of a withdrawal and relays presenter callbacks into navigation.
 * newInstance packs title, id and amount, and onCreate reads them back. onCreateView builds a
 * binding from the required child views and wires the toolbar, the OTP field and the confirm
 * button. onStart registers an SMS-retrieved broadcast receiver once and starts a fresh SMS
 * retriever on every start; onDestroy unregisters the receiver and the result launcher. Of the
 * BridgeListener callbacks, notifyTitle pushes a success screen, notifyLabel logs and pops, and
 * the other two post work to the UI thread.
 */
package app.deposit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.m2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.q_2;

import app.ui.color.ActionRunnable;
import app.ui.list.BaseLayoutFragment;
import bindings.WithdrawConfirmBinding;
import app.bridge.CashOutPresenter;
import app.bridge.BridgeListener;
import callbacks.ResultHandler;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.commonmodule.utils.SMSReceiver;
import d.ResultContract;
import listeners.FocusListener;
import listeners.RetrieverListeners;
import logging.Logger;
import app.fragment.NavHost;
import funds.registry.ChipsLayouts;
import funds.registry.ChipsViewIds;
import funds.registry.StringIds;
import app.resources.DrawableIds;
import sms.SmsRetrieverHelper;
import tasks.RetrieverTask;
import app.ui.fragments.ViewUpdateTask;
import views.ViewFinder;

@SuppressLint("NonConstantResourceId")
public class WithdrawConfirmFragment extends BaseLayoutFragment
        implements BridgeListener {

    public static final int DEFAULT_VALUE = 0;

    public WithdrawConfirmBinding binding;
    public CashOutPresenter presenter;
    public String title;
    public String amount;
    public String id;
    /**
     * Registered while the fragment is being constructed, as AndroidX requires of
     * registerForActivityResult. ResultHandler code 13 receives the result, and onDestroy
     * unregisters the launcher.
     */
    public ActivityResultLauncher resultLauncher = registerForActivityResult(
            new ResultContract(), new ResultHandler(this, 13));
    public SmsRetrieverHelper smsClient;
    public SMSReceiver smsReceiver;

    /**
     * The id key is stored here, but only title and amount decide in onCreate whether any of the
     * three values is read.
     */
    public static WithdrawConfirmFragment newInstance(String title, String id, String amount) {
        Bundle args = new Bundle();
        WithdrawConfirmFragment fragment = new WithdrawConfirmFragment();
        args.putString("title", title);
        args.putString("id", id);
        args.putString("amount", amount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If title or amount is missing, none of the three fields is set, so id also stays
            // null even when it was supplied.
            if (bundle.containsKey("title") && bundle.containsKey("amount")) {
                title = bundle.getString("title");
                id = bundle.getString("id");
                amount = bundle.getString("amount");
            }
        }
    }

    @Override
    public final int getLayoutResId() {
        return ChipsLayouts.fragment_withdraw_confirm;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent and without attaching, so the container argument is not used and
        // the fragment framework attaches the returned root.
        View view = getLayoutInflater().inflate(ChipsLayouts.fragment_withdraw_confirm, null, false);
        // Each required child is looked up in turn; the first missing one is reported by its id
        int viewId = ChipsViewIds.btn_confirm_withdraw;
        Button confirmButton = (Button) ViewFinder.find(view, viewId);
        if (confirmButton != null) {
            viewId = ChipsViewIds.cl_err_container;
            ConstraintLayout errContainer = (ConstraintLayout) ViewFinder.find(view, viewId);
            if (errContainer != null) {
                viewId = ChipsViewIds.et_otp;
                EditText otpEdit = (EditText) ViewFinder.find(view, viewId);
                if (otpEdit != null) {
                    // The layout root must be a FrameLayout; any other root type makes this cast
                    // throw ClassCastException.
                    FrameLayout root = (FrameLayout) view;
                    viewId = ChipsViewIds.img_check;
                    ImageView checkImage = (ImageView) ViewFinder.find(view, viewId);
                    if (checkImage != null) {
                        viewId = ChipsViewIds.ll_otp;
                        LinearLayout otpLayout = (LinearLayout) ViewFinder.find(view, viewId);
                        if (otpLayout != null) {
                            viewId = ChipsViewIds.tb_withdraw_confirm;
                            Toolbar toolbar = (Toolbar) ViewFinder.find(view, viewId);
                            if (toolbar != null) {
                                viewId = ChipsViewIds.tv_amount_label;
                                TextView amountLabel = (TextView) ViewFinder.find(view, viewId);
                                if (amountLabel != null) {
                                    viewId = ChipsViewIds.tv_confirm_txt;
                                    TextView confirmText = (TextView) ViewFinder.find(view, viewId);
                                    if (confirmText != null) {
                                        viewId = ChipsViewIds.tv_error;
                                        TextView errorText = (TextView) ViewFinder.find(view, viewId);
                                        if (errorText != null) {
                                            binding = new WithdrawConfirmBinding(root, confirmButton, errContainer,
                                                    otpEdit, checkImage, otpLayout, toolbar, amountLabel, confirmText,
                                                    errorText);
                                            // Once the binding exists, the toolbar title becomes
                                            // title, a space and the withdraw string, so a title
                                            // of "Bank" gives "Bank " followed by that string. The
                                            // back icon uses WithdrawClickListener code 0, the OTP
                                            // field gets focus and text listeners, and the confirm
                                            // button uses WithdrawClickListener code 1.
                                            FrameLayout frame = binding.getFrame();
                                            ((Toolbar) binding.toolbarView).setTitle(((StringBuilder) new StringBuilder().append(title).append(" ").append(getString(StringIds.withdraw)))
                                                    .toString());
                                            ((Toolbar) binding.toolbarView).setNavigationIcon(DrawableIds.ic_back_white);
                                            ((Toolbar) binding.toolbarView).setNavigationOnClickListener(new WithdrawClickListener(this, 0));
                                            ((EditText) binding.editView).setOnFocusChangeListener(new FocusListener(this, 13));
                                            ((EditText) binding.editView).addTextChangedListener(new m2_2(this, 9));
                                            ((Button) binding.leftView).setOnClickListener(new WithdrawClickListener(this, 1));
                                            return frame;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; viewId still holds that lookup's id, so the
        // exception names the first missing view.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void notifyTitle(String title) {
        // The title argument is ignored. The pushed WithdrawSuccessFragment receives only id 3, so
        // its title and content stay null and show stays false, and its back-to-funds button then
        // pops 3 fragments.
        NavHost session = sessionCallback;
        Fragment fragment = new WithdrawSuccessFragment();
        Bundle args = new Bundle();
        args.putInt("id", 3);
        fragment.setArguments(args);
        ((BaseNavActivity) session).pushFragment(fragment);
    }

    @Override
    public final void notifyMessage(String message) {
        // The message is applied through ViewUpdateTask code 12, posted with runOnUiThread.
        getActivity().runOnUiThread(new ViewUpdateTask(this, message, 12));
    }

    @Override
    public final void notifyLabel(String message) {
        // Logs the message with the current context before popping this screen.
        Context context = getContext();
        Logger.log(context, message);
        ((BaseNavActivity) sessionCallback).popFragment();
    }

    @Override
    public final void notifyStateChanged(int state) {
        Activity activity = getActivity();
        ActionRunnable runnable = new ActionRunnable(this, state, 5);
        activity.runOnUiThread(runnable);
    }

    @Override
    public final boolean[] getChatFlags() {
        // Five flags with only the second set; the success and verify-account fragments return the
        // same pattern.
        return new boolean[]{false, true, false, false, false};
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering needs an attached activity. Both fields are cleared either way.
        if (smsReceiver != null && getActivity() != null) {
            requireActivity().unregisterReceiver(smsReceiver);
        }
        smsReceiver = null;
        resultLauncher.unregister();
        smsClient = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The receiver is registered before the retriever starts, so a message delivered right
        // after start has a receiver waiting. The receiver is made once and kept until onDestroy;
        // each start makes a new client.
        registerSmsReceiver();
        startSmsListener();
    }

    public final void registerSmsReceiver() {
        // Keeps repeated onStart calls from building and registering a second receiver.
        if (smsReceiver != null) {
            return;
        }
        smsReceiver = new SMSReceiver();
        // The listener is attached before registration, so no broadcast reaches the receiver
        // without one.
        smsReceiver.listener = new q_2(this, 4);
        // Matches the Play services SMS Retriever broadcast. The permission argument limits
        // delivery to senders that hold the SEND permission, and the null handler delivers on the
        // main thread.
        IntentFilter intentFilter = new IntentFilter(
                "com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // When detached, the receiver stays in the field unregistered, and the early return above
        // stops later calls from registering it.
        if (getActivity() != null) {
            requireActivity().registerReceiver(
                    smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND",
                    null);
        }
    }

    /**
     * Each attached call creates a new SmsRetrieverHelper for the current activity and starts a
     * retrieval. The static RetrieverListeners instances receive its success or failure.
     */
    public final void startSmsListener() {
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            smsClient = new SmsRetrieverHelper(activity);
            RetrieverTask task = smsClient.startRetriever();
            task.addSuccessListener(RetrieverListeners.SUCCESS_LISTENER);
            task.addFailureListener(RetrieverListeners.FAILURE_LISTENER);
        }
    }
}
