/*
 * Shows a help dialog whose text ends in a coloured link and whose images are loaded by name.
 * newInstance stores link and theme in the arguments bundle, and onCreate copies them back into
 * fields. onCreateView inflates the layout and binds four required views. onViewCreated builds the
 * styled text, loads both images and attaches the button listener, so it relies on onCreateView
 * having set binding first.
 */
package app.ui.fragments;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.w_2;

import views.ViewFinder;

import app.ui3.ThemeUtils;

import app.resources2.ColorIds;

import app.ui4.LinkSpan;

import media.FeatureFlags;

import text.StringUtils;

import app.conversation.ActionClickListener;

import app.ui.list.BaseDialogFragment;

@SuppressLint("NonConstantResourceId")
public class HelpDialogFragment extends BaseDialogFragment {
	public static final int DEFAULT_FLAG = 0;

	public String link;
	public boolean darkTheme;

	public w_2 binding;

	public int linkColor;

	/**
	 * The keys "link" and "t_dark" must match those read in onCreate; going through the arguments
	 * bundle lets the values survive the fragment being recreated.
	 */
	public static HelpDialogFragment newInstance(String link, boolean darkTheme){
		HelpDialogFragment dialog = new HelpDialogFragment();
		Bundle args = new Bundle();
		args.putString("link", link);
		args.putBoolean("t_dark", darkTheme);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// Both keys are needed; if either is absent neither field is set, and link stays null and
		// darkTheme false.
		if(args != null && args.containsKey("link") &&
				args.containsKey("t_dark")){
			link = args.getString("link");
			darkTheme = args.getBoolean("t_dark");
		}
	}

	@Override
	public final int getDialogLayoutId() {
		return LayoutRes.dialog_fragment_help;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// Inflated without a parent, so the root element's layout params from a container are not
		// applied here.
		View view = getLayoutInflater()
				.inflate(getDialogLayoutId(), null, false);

		int id = IdRes.btn_ok;
		Button btnOk = (Button) ViewFinder.findChildViewById(view, id);
		if (btnOk != null) {
			FrameLayout rootView = (FrameLayout) view;
			id = IdRes.img_dialog;
			ImageView imgDialog = (ImageView) ViewFinder.findChildViewById(view, id);
			if (imgDialog != null) {
				id = IdRes.img_dialog_title;
				ImageView imgDialogTitle = (ImageView) ViewFinder.findChildViewById(view, id);
				if (imgDialogTitle != null) {
					id = IdRes.tv_dialog_content;
					TextView tvDialogContent = (TextView) ViewFinder.findChildViewById(view, id);
					if (tvDialogContent != null) {
						binding = new w_2(
								rootView,
								btnOk,
								rootView,
								imgDialog,
								imgDialogTitle,
								tvDialogContent,
								6
						);
						return binding.h();
					}
				}
			}
		}
		// Reached when any lookup returns null; id still holds the last id tried, so the message
		// names the first missing view.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		String messageFirstPart = getString(StringRes.rafiki_register_help1);
		String messageSecondPart = getString(StringRes.rafiki_register_help2);

		SpannableStringBuilder spannable = new SpannableStringBuilder(messageFirstPart);
		spannable.append(messageSecondPart);

		// Resolved before the spans below, which read it.
		linkColor = ThemeUtils.resolveThemeData(getContext(), ColorIds.link);

		// The second part, minus its last character, is the clickable link
		spannable.setSpan(new LinkSpan(this, 2), messageFirstPart.length(),
				(messageFirstPart.length()+messageSecondPart.length()) - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Same range as the link span: a first part of 10 chars and a second of 6 gives [10, 15),
		// leaving the final character uncoloured; an empty second part would put end before start
		// and setSpan would throw.
		spannable.setSpan(new ForegroundColorSpan(linkColor), messageFirstPart.length(),
				(messageFirstPart.length()+messageSecondPart.length()) - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// The title image name is built from "rafiki_title_", "dark" or "light" according to
		// darkTheme, and ".png"; link is passed to the loader for both images.
		FeatureFlags.loadImage(getContext(), (ImageView) binding.n,
				StringUtils.concat(StringUtils.newBuilder("rafiki_title_"),
						darkTheme ? "dark" : "light", ".png"), link);
		FeatureFlags.loadImage(getContext(), (ImageView) binding.m,
				"rafiki_card.png", link);

		((ImageView) binding.m).setVisibility(View.VISIBLE);
		((ImageView) binding.n).setVisibility(View.VISIBLE);
		((TextView) binding.o).setText(spannable);
		((TextView) binding.o).setMovementMethod(LinkMovementMethod.getInstance());
		((TextView) binding.o).setGravity(Gravity.START);

		((Button) binding.k).setOnClickListener(new ActionClickListener(
				this, 10
		));

	}
}
