/*
 * Shows a co-browse web page in a WebView, using the URL and dialog id passed in the fragment
 * arguments. onAttach chooses the host: the parent fragment if it implements ActionCallbacks,
 * otherwise a NoOpCallbacks. onViewCreated sets up the WebView with FragmentWebClient and loads
 * the URL. When a runtime media permission result comes back, the stored PermissionRequest is
 * granted and the URL is loaded again. While the fragment is started, the activity is locked to
 * its current orientation, and while it is resumed a local co-browse receiver is registered.
 */
package app.conversation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import common.FragmentCallback;
import infra.LocalReceiverRegistration;
import logging.Logger;
import payload.JsonPayload;
import res.IdRes;
import res.LayoutRes;
import text.StringUtils;

public class CobrowseFragment extends Fragment {

    /**
     * Mode passed to FragmentWebClient. The value 0 is its MODE_COBROWSE, so the client casts its
     * fragment back to CobrowseFragment.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Not null after the first attach, because onDetach swaps in a NoOpCallbacks rather than
     * clearing it.
     */
    public ActionCallbacks host;
    public LocalReceiverRegistration receiverRegistration;
    /**
     * -1 (SCREEN_ORIENTATION_UNSPECIFIED) means the activity's own orientation has not been
     * captured yet.
     */
    public int requestedOrientation = -1;
    /**
     * Must be set before a result for request 101 or 102 arrives, because both branches call grant
     * on it.
     */
    public PermissionRequest permissionRequest;
    public String url;
    public String dialogId;
    public WebView webView;

    /**
     * Only a fragment nested in a parent notifies the host; a top-level instance skips the call.
     */
    public final void notifyHostDetached() {
        if (getParentFragment() != null) {
            this.host.onDismissed();
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.host.setInputEnabled(true);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof ActionCallbacks) {
            this.host = (ActionCallbacks) getParentFragment();
        } else {
            this.host = new NoOpCallbacks();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, url and dialogId both stay null.
        if (getArguments() != null) {
            this.url = getArguments().getString("url");
            this.dialogId = getArguments().getString("dialogId");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(LayoutRes.lpmessaging_ui_cobrowse_layout, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        View view = getView();
        if (view != null) {
            view.setOnClickListener(null);
        }
        // The clients are removed before destroy() so the dying WebView no longer calls into this
        // fragment, and the field is nulled so it is not reused.
        if (this.webView != null) {
            this.webView.setWebChromeClient(null);
            this.webView.setWebViewClient(null);
            this.webView.destroy();
        }
        this.webView = null;
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        this.host = new NoOpCallbacks();
        super.onDetach();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.receiverRegistration != null) {
            this.receiverRegistration.unregister();
        }
    }

    // 101 is the audio request, 102 the camera request
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                Logger.instance.debug("CobrowseFragment", "onPermissionRequest PERMISSION FOR AUDIO");
                // Audio needs the first result to be 0 (PERMISSION_GRANTED). An empty array means
                // the request was cancelled, and nothing happens.
                if (grantResults.length > 0) {
                    if (grantResults[0] == 0) {
                        this.permissionRequest.grant(this.permissionRequest.getResources());
                        this.webView.loadUrl(this.url);
                        return;
                    }
                    return;
                }
                return;
            case 102:
                break;
            default:
                return;
        }
        Logger.instance.debug("CobrowseFragment", "onPermissionRequest PERMISSION FOR CAMERA");
        // Camera needs at least one result and every result granted: {0, 0} passes, while {0, -1}
        // and {} do not.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == 0;
        }
        if (granted) {
            this.permissionRequest.grant(this.permissionRequest.getResources());
            this.webView.loadUrl(this.url);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume builds the registration and returns. Later resumes register the same
        // object again after onPause unregistered it.
        if (this.receiverRegistration == null) {
            Logger.instance.debug("CobrowseFragment", "CoBrowseLogic cobrowsefragment registerCobrowseReceivedReceiver");
            JsonPayload builder = new JsonPayload(22, null);
            builder.setAction("BROADCAST_COBROWSE_RECEIVED");
            this.receiverRegistration = builder.buildRegistration(new FragmentCallback(this, 8));
            return;
        }
        this.receiverRegistration.register();
    }

    @Override
    public final void onStart() {
        super.onStart();
        int orientation = getResources().getConfiguration().orientation;
        Logger instance = Logger.instance;
        instance.debug("CobrowseFragment", StringUtils.newBuilder("holdCurrentOrientation: config = ").append(orientation == 1 ? "Configuration.ORIENTATION_PORTRAIT" : "Configuration.ORIENTATION_LANDSCAPE").toString());
        Logger instance2 = Logger.instance;
        instance2.debug("CobrowseFragment", "holdCurrentOrientation: old orientation = " + requireActivity().getRequestedOrientation());
        // Captured only once, so a second onStart after the lock below does not save the locked
        // value as the one to restore.
        if (this.requestedOrientation == -1) {
            this.requestedOrientation = requireActivity().getRequestedOrientation();
        }
        Logger instance3 = Logger.instance;
        StringUtils.appendAndLog(StringUtils.newBuilder("holdCurrentOrientation: Getting old orientation: "), this.requestedOrientation, instance3, "CobrowseFragment");
        // Maps configuration portrait (1) to SCREEN_ORIENTATION_PORTRAIT (1) and landscape (2) to
        // SCREEN_ORIENTATION_LANDSCAPE (0). Any other value leaves the activity as it is.
        if (orientation == 1) {
            requireActivity().setRequestedOrientation(1);
        } else if (orientation == 2) {
            requireActivity().setRequestedOrientation(0);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Restores the orientation saved in onStart, which releases the lock.
        requireActivity().setRequestedOrientation(this.requestedOrientation);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.webView = (WebView) view.findViewById(IdRes.lpmessaging_ui_webview);
        // JavaScript is also needed for the HTML read-back in FragmentWebClient.onPageFinished.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        this.webView.setWebChromeClient(new CheckedChangeListener(this));
        this.webView.setWebViewClient(new FragmentWebClient(this, DEFAULT_VALUE));
        // Third-party cookies are accepted for this WebView only, before the first load.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        this.webView.loadUrl(this.url);
        view.setOnClickListener(FocusChangeListener.INSTANCE);
    }

}
