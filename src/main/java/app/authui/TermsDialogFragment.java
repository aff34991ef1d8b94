/*
 * Shows the terms in a WebView dialog with OK and Cancel buttons and forwards the user's choice to
 * TermsPresenter. OK accepts with the stored terms and privacy strings, while Cancel and the back
 * key, through BackPressDialog, refetch the terms. As an EventListener it reacts to the
 * presenter's outcomes: onFirstEvent and onStartEvent call F3 when visible and then act on the
 * host, restarting it or, with no host, broadcasting OPEN_MAIN_ACTIVITY. Dismissing the dialog
 * over a ResetPasswordActivity also finishes that activity.
 */
package app.authui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.evtario.sportpesa.authmodule.ui.reset_password.ResetPasswordActivity;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.commands.EventListener;
import app.commands.TermsPresenter;
import app.events3.BroadcastActions;
import app.payment.CallbackWebViewClient;
import app.ui.list.BaseDialogFragment;
import evdedex.tasks.ContactItemBinding;
import views.ViewFinder;

public class TermsDialogFragment extends BaseDialogFragment implements EventListener {
	/**
	 * Must be set before either button or back is used, since the listeners and BackPressDialog
	 * call it directly.
	 */
	public TermsPresenter presenter;
	public ContactItemBinding binding;
	public SettingsHost host;
	public String content;
	public String terms;
	public String privacy;
	
	/**
	 * The keys content, tc and pp must match the ones onCreate reads.
	 */
	public static TermsDialogFragment newInstance(String text, String terms, String privacy) {
		TermsDialogFragment fragment = new TermsDialogFragment();
		
		Bundle args = new Bundle();
		args.putString("content", text);
		args.putString("tc", terms);
		args.putString("pp", privacy);
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * Resets prompt preferences only when a host is attached, since host is cast to CasinoMainActivity.
	 */
	@Override
	public final void onFirstEvent() {
		if(this.host != null) {
			((CasinoMainActivity)this.host).resetPromptPreferences(false);
		}
		if(this.isVisible()) {
			this.F3(false, false);
		}

	}
	
	@Override
	public final Dialog onCreateDialog() {
		// Index 0 makes BackPressDialog treat this fragment as a TermsDialogFragment, so back
		// refetches terms instead of cancelling.
		return new BackPressDialog(this, this.getActivity(), this.getTheme(), 0);
	}
	
	@Override
	public final void onStartEvent() {
		// F3 runs before the host is restarted; without a host the broadcast goes out through
		// getActivity, which must then be attached.
		if(this.isVisible()) {
			this.F3(false, false);
		}

		if(this.host != null) {
			((CasinoMainActivity)this.host).restartActivity();
		} else {
			Intent intent = new Intent();
			intent.setAction(BroadcastActions.OPEN_MAIN_ACTIVITY);
			this.getActivity().sendBroadcast(intent);
		}
	}
	
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// Null host is allowed; both event handlers check for it.
		if(context instanceof SettingsHost) {
			this.host = (SettingsHost)context;
		}

	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = this.getArguments();
		if(arguments != null) {
			this.content = arguments.getString("content");
			this.terms = arguments.getString("tc");
			this.privacy = arguments.getString("pp");
		}

	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = this.getLayoutInflater().inflate(LayoutRes.dialog_fragment_tc, (ViewGroup)null, false);
		// viewId tracks the lookup in progress, so the exception names the first missing view
		// among cancel, OK and webview.
		int viewId = IdRes.btn_cancel;
		Button cancelButton = (Button)ViewFinder.findChildViewById(root, viewId);
		if(cancelButton != null) {
			viewId = IdRes.btn_ok;
			View okButton = (Button)ViewFinder.findChildViewById(root, viewId);
			if(okButton != null) {
				FrameLayout frame = (FrameLayout)root;
				viewId = IdRes.webview;
				WebView webView = (WebView)ViewFinder.findChildViewById(root, viewId);
				if(webView != null) {
					this.binding = new ContactItemBinding(frame, cancelButton, okButton, frame, webView, 8);
					// OK uses index 0 to accept, Cancel index 1 to refetch.
					okButton.setOnClickListener(new DialogClickListener(this, 0));
					((Button)this.binding.cancelButton).setOnClickListener(new DialogClickListener(this, 1));
					return (FrameLayout)this.binding.root;
				}
			}
		}

		String resourceName = root.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		// super runs first; only when the host is a ResetPasswordActivity is that activity
		// finished too.
		super.onDismiss(dialog);
		if(this.getActivity() instanceof ResetPasswordActivity) {
			this.getActivity().finish();
		}

	}
	
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((WebView)this.binding.webView).getSettings().setJavaScriptEnabled(true);
		((WebView)this.binding.webView).setWebViewClient(new CallbackWebViewClient(this, 2));
		((WebView)this.binding.webView).loadUrl(this.content);
	}
	
	public final void onDismissRequested() {
	}
	
	@Override
	public final int getDialogLayoutId() {
		return LayoutRes.dialog_fragment_tc;
	}
}
