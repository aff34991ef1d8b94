/*
 * Shows one image full screen from a local file path passed as the "imageUri" argument. onResume
 * links the fragment to a parent fragment acting as ChatCallbacks or FullImageHost and marks the
 * image as shown, and onPause unmarks it and drops both links. onViewCreated hides the keyboard,
 * wires the context menu and accessibility delegate, and loads the file under TAG with a kind 0
 * ActionDispatcher that swaps the progress bar for the image on success. onDestroyView unhooks
 * every listener and cancels loads tagged TAG.
 */
package app.conversation;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import images.ImageLoader;
import images.ImageRequest;

import java.io.File;

import contextual.ChatCallbacks;
import delegates.SharedDelegate;
import logging.Logger;
import messagingui.IdRes;
import messagingui.LayoutRes;
import viewcompat.AccessibilityHelper;

public class FullImageFragment extends Fragment implements MenuItem.OnMenuItemClickListener {
	public static final String TAG = FullImageFragment.class.getSimpleName();
	/**
	 * Must be set in the arguments, since onViewCreated builds a File from it.
	 */
	public String                 imageUri;
	public ChatCallbacks          parentListener;
	public FullImageHost          callback;
	public ImageView              imageView;
	public ContextMenu            contextMenu;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.getArguments() != null) {
			imageUri = this.getArguments().getString("imageUri");
		}
		
	}
	
	@Override
	public final void onDestroy() {
		// The host links are already cleared in onPause; this covers a destroy that skips the
		// resumed state.
		this.callback = null;
		this.parentListener = null;
		super.onDestroy();
	}
	
	@Override
	public final void onDestroyView() {
		if (imageView != null) {
			// Each menu item's click listener is cleared so the items no longer refer to this
			// fragment.
			if (this.contextMenu != null) {
				int size = this.contextMenu.size();
				
				for (int i = 0; i < size; ++i) {
					MenuItem item = this.contextMenu.getItem(i);
					Logger.INSTANCE.verbose(TAG, "Nullify item " + item);
					if (item != null) {
						item.setOnMenuItemClickListener(null);
					}
				}
				
				this.contextMenu = null;
			}
			
			imageView.setOnCreateContextMenuListener(null);
			AccessibilityHelper.setDelegate(imageView, null);
			imageView = null;
		}
		
		// Cancels loads tagged TAG, the tag onViewCreated gives its request, so a pending load
		// ends with the view.
		ImageLoader.getInstance().cancelTag(TAG);
		super.onDestroyView();
	}
	
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		// Outside the resumed state there is no parent listener, and false leaves the click
		// unconsumed.
		if (parentListener == null) {
			return false;
		} else if (item.getItemId() == IdRes.context_menu_share) {
			((ConversationFragment) parentListener).openFile(imageUri, 1);
			return true;
		} else if (item.getItemId() == IdRes.context_menu_save) {
			((ConversationFragment) parentListener).saveFile(imageUri);
			return true;
		}
		return false;
	}
	
	@Override
	public final void onPause() {
		// The host is told the image is hidden before the reference is dropped, since afterwards
		// it is null.
		if (this.callback != null) {
			this.callback.setImageShown(false);
		}
		
		this.callback = null;
		this.parentListener = null;
		super.onPause();
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		Fragment parentFragment = this.getParentFragment();
		// Each interface is checked separately, so a parent implementing both fills both fields.
		if (parentFragment instanceof ChatCallbacks) {
			this.parentListener = (ChatCallbacks) this.getParentFragment();
		}
		
		if (parentFragment instanceof FullImageHost) {
			this.callback = (FullImageHost) this.getParentFragment();
		}
		
		if (this.callback != null) {
			this.callback.setImageShown(true);
		}
		
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutRes.lpmessaging_ui_fragment_full_image, container, false);
	}
	
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Without an activity nothing is wired and no image loads.
		if (this.getActivity() == null)
			return;
		
		Logger.INSTANCE.debug(FullImageFragment.TAG, "onViewCreated: ImageUriString: " + imageUri);
		InputMethodManager inputManager = (InputMethodManager) this.getActivity().getSystemService("input_method");
		if (inputManager != null) {
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		imageView = (ImageView) view.findViewById(IdRes.lpui_full_image_view);
		imageView.setOnCreateContextMenuListener(new DialogRepository(this));
		AccessibilityHelper.setDelegate(imageView, new SharedDelegate(this, 6));
		ImageRequest request = ImageLoader.getInstance().load(new File(imageUri));
		request.tag(TAG);
		// On success, kind 0 hides the progress bar; a failure goes through onError to an empty
		// onException, which leaves the progress bar showing.
		request.into(imageView, new ActionDispatcher(this, 0));
	}
}
