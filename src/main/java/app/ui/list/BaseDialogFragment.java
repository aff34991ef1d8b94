/*
 * Base for full-screen dialog fragments that answer MessageView calls. onAttach keeps the host
 * context as ResultCallback2 or LiveChatListener when it implements them. onViewCreated looks up
 * the root FrameLayout, the progress wheel and the error-code texts that the message methods rely
 * on. Window setup is spread over the lifecycle: onCreateView makes the window transparent and
 * title-less, and onResume stretches it to the parent in both directions. Messages and error codes
 * appear as snackbars on the root layout, results go to the host's onResult2, and five of the
 * MessageView calls are left empty here.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.bootstrap.ManagedDialogFragment;
import app.resources2.ColorRes;
import app.resources2.ErrorCodes;
import app.resources2.ViewIds;
import app.ui3.ThemeUtils;
import com.evtario.sportpesa.commonmodule.ui.TemporalyShutdownActivity;
import com.evtario.sportpesa.commonmodule.utils.views.ProgressWheel;
import features.FeatureFlags;
import mvp.MessageView;

public abstract class BaseDialogFragment extends ManagedDialogFragment implements MessageView {

    public FrameLayout parentLayout;
    /** The root layout again (fl_parent), under the name the keyboard and focus calls use. */
    public FrameLayout hostActivity;
    public ProgressWheel progressWheel;

    /**
     * Error texts indexed by error code; null until onViewCreated loads them.
     */
    protected String[] errorCodes;
    /**
     * Null unless the attaching context implements ResultCallback2; while it is null, onResult
     * drops its results.
     */
    public ResultCallback2 resultCallback;
    public LiveChatListener chatListener;
    /**
     * Layout inflated in onCreateView; it must hold the fl_parent FrameLayout and the progressBar
     * wheel, since the snackbar and progress calls use them.
     */
    protected abstract int getDialogLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ResultCallback2) {
            this.resultCallback = (ResultCallback2) context;
        }
        if (context instanceof LiveChatListener) {
            chatListener = (LiveChatListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rv = inflater.inflate(getDialogLayoutId(), container, false);

        // The dialog or its window may not exist yet, and then the window is left alone;
        // requestFeature must come before the window gets its content.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return rv;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dialog != null && dialog.getWindow() != null) {
            // Repeated on every resume, so the dialog is set to fill the screen again whenever it
            // comes back.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(params);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentLayout = (FrameLayout) view.findViewById(ViewIds.fl_parent);
        hostActivity = parentLayout;
        progressWheel = (ProgressWheel) view.findViewById(ViewIds.progressBar);

        errorCodes = getResources().getStringArray(ErrorCodes.error_codes);

        ThemeUtils.resolveThemeData(getContext(), ColorRes.login_dialog_transparent_bg);

        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void hideKeyboard() {
        // do nothing
    }

    @Override
    public void showNotice(String message) {
        // no action
    }

    @Override
    public void showWarning(String message, int code) {
        // no action
    }

    @Override
    public void showErrorCode(int code) {
        // Index 0 and codes outside the array are ignored: with five texts, only codes 1 to 4 show
        // a snackbar. errorCodes must already be loaded, so this is for use after onViewCreated.
        if (code > 0 && code < errorCodes.length) {
            FeatureFlags.showSnackbar(parentLayout, errorCodes[code]);
        }
    }

    @Override
    public final void setProgressVisible(boolean visible) {
        progressWheel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showSnackbar(String message, int resultMode) {
        // resultMode is not read; every message uses the same snackbar.
        FeatureFlags.showSnackbar(parentLayout, message);
    }

    @Override
    public final void showMessage(int res) {
        FeatureFlags.showSnackbar(parentLayout, getString(res));
    }

    @Override
    public void setRefreshing(boolean visible) {
        // no action
    }

    @Override
    public void onRetry() {
        // no action
    }

    @Override
    public final void openShutdownScreen() {
        startActivity(TemporalyShutdownActivity.createIntent(getContext()));
    }

    @Override
    public final void onResult(boolean success, String title, String message) {
        if (resultCallback != null) {
            resultCallback.onResult2(success, title, message);
        }
    }

    // ---- DialogFragment's calls under the names the subclasses use ---------------------------

    public void showDialog(androidx.fragment.app.FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    /** dismissInternal: closes the dialog and removes the fragment from its manager. */
    public void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        F3(allowStateLoss, fromOnDismiss);
    }
}
