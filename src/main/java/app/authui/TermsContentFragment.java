/*
 * Shows a web page inside a dialog, loading the URL passed as the "content" argument. newInstance
 * packs the arguments and onCreate keeps the content value in a field. onCreateView binds the
 * single WebView and onViewCreated enables JavaScript, attaches CallbackWebViewClient and loads
 * the page.
 */
package app.authui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.payment.CallbackWebViewClient;
import app.ui.list.BaseDialogFragment;
import bindings.WebViewBinding;
import views.ViewFinder;

public class TermsContentFragment extends BaseDialogFragment {
	   public WebViewBinding binding;
	   public String content;
	
	   public static TermsContentFragment newInstance(String text, String terms, String privacy) {
	      TermsContentFragment fragment = new TermsContentFragment();
	      Bundle args = new Bundle();
	      args.putString("content", text);
	      args.putString("tc", terms);
	      args.putString("pp", privacy);
	      fragment.setArguments(args);
	      return fragment;
	   }
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = this.getArguments();
		// With no arguments content stays null.
		if(arguments != null) {
			this.content = arguments.getString("content");
			arguments.getString("tc");
			arguments.getString("pp");
		}
		
	}
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstance) {
		// The root must be a FrameLayout; it is inflated without a parent and returned as the
		// dialog content.
		View v = this.getLayoutInflater().inflate(LayoutRes.fragment_tc_content, (ViewGroup)null, false);
		FrameLayout layout = (FrameLayout)v;
		int i = IdRes.webview;
		WebView w = (WebView)ViewFinder.findChildViewById(v, i);
		if(w != null) {
			this.binding = new WebViewBinding(layout, w, 0);
			return layout;
		} else {
			// Only reached when the webview id is absent from the layout, and the message names
			// that id.
			String str = v.getResources().getResourceName(i);
			throw new NullPointerException("Missing required view with ID: ".concat(str));
		}
	}
	
	@Override
	public final void onViewCreated(View view, Bundle savedState) {
		super.onViewCreated(view, savedState);
		// Relies on onCreateView having set binding and onCreate having set content, both of which
		// run before this.
		this.binding.webView.getSettings().setJavaScriptEnabled(true);
		this.binding.webView.setWebViewClient(new CallbackWebViewClient(this, 1));
		this.binding.webView.loadUrl(this.content);
	}
	
	@Override
	public final int getDialogLayoutId() {
		// Same layout that onCreateView inflates.
		return LayoutRes.fragment_tc_content;
	}
}
