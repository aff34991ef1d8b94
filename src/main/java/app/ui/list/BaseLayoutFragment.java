/*
 * Base for full-page fragments that answer MessageView calls and keep the host's live chat in step
 * with the page. onAttach keeps the context as NavHost, LiveChatListener and ResultCallback2
 * wherever it implements them, and onViewCreated finds the root layout, progress wheel and error
 * texts. Each resume pushes the subclass's chat flags to the chat listener, and each pause clears
 * the badge while live chat is enabled. showNotice turns a message into a chat-button text through
 * FeatureFlags.liveChatButtons, while errors and messages appear as snackbars on the root layout.
 */
package app.ui.list;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.m_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import bootstrap.ManagedFragment;
import app.fragment.NavHost;
import app.messages.list.MessageStateTask;
import app.resources2.ErrorCodes;
import app.resources2.ViewIds;
import com.evtario.sportpesa.commonmodule.data.models.LiveChatButton;
import com.evtario.sportpesa.commonmodule.ui.TemporalyShutdownActivity;
import com.evtario.sportpesa.commonmodule.utils.views.ProgressWheel;
import features.FeatureFlags;
import mvp.MessageView;
import logging.Logger;

public abstract class BaseLayoutFragment extends ManagedFragment implements MessageView {

    public ProgressWheel progressWheel;
    public FrameLayout parentLayout;

    public NavHost sessionCallback;
    public LiveChatListener chatListener;
    public ResultCallback2 resultCallback;

    private String[] errorCodes;
    protected abstract int getLayoutResId();
    /**
     * Flags sent to the chat listener on each resume; null or an empty array leaves the listener
     * untouched.
     */
    protected abstract boolean[] getChatFlags();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NavHost) {
            this.sessionCallback = (NavHost) context;
        }
        if (context instanceof LiveChatListener) {
            chatListener = (LiveChatListener) context;
        }
        if (context instanceof ResultCallback2) {
            this.resultCallback = (ResultCallback2) context;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (chatListener != null) {
            if (FeatureFlags.isLiveChatEnabled()) {
                // Clears the badge: resource 0 with visibility false.
                chatListener.updateChatBadge(0, false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chatListener != null) {
            boolean[] flags = getChatFlags();
            if (flags != null && flags.length > 0) {
                // getChatFlags is called again here instead of reusing flags, so it has to return
                // the same value on both calls.
                chatListener.updateChatFlags(getChatFlags());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentLayout = (FrameLayout) view.findViewById(ViewIds.fl_parent);
        progressWheel = (ProgressWheel) view.findViewById(ViewIds.progressBar);

        errorCodes = getResources().getStringArray(ErrorCodes.error_codes);
    }

    @Override
    public void hideKeyboard() {
        // no action
    }

    @Override
    public void showNotice(String message) {
        boolean isValid = FeatureFlags.liveChatButtons != null && FeatureFlags.liveChatButtons.length > 0;
        if (isValid && chatListener != null) {
            int resId = 0;
            // Scans each button's class names for one equal to message. The break leaves only the
            // inner loop, so a later matching button overwrites resId: if buttons A and B both
            // list the same name, B's text is used.
            for (LiveChatButton buttons : FeatureFlags.liveChatButtons) {
                for (String clsName : buttons.classNames) {
                    if (clsName.equals(message)) {
                        resId = buttons.buttonMessage;
                        break;
                    }
                }
            }

            // No match keeps resId at 0, which hides the badge.
            chatListener.updateChatBadge(resId, resId == 0 ? false : true);
        }
    }

    @Override
    public void showWarning(String message, int code) {
        // no action
    }

    @Override
    public void showErrorCode(int code) {
        // A null errorCodes, before onViewCreated, is tolerated; code 0 and out-of-range codes
        // show nothing.
        if (errorCodes != null && code > 0 && code < errorCodes.length) {
            FeatureFlags.showSnackbar(parentLayout, errorCodes[code]);
        }
    }

    @Override
    public final void setProgressVisible(boolean visible) {
        // When m_2.c() is false, the change is posted to the wheel as MessageStateTask mode 2
        // instead of being applied now.
        if (!m_2.c()) {
            progressWheel.post(new MessageStateTask(this, visible, 2));
        } else {
            progressWheel.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void showSnackbar(String message, int resultMode) {
        FeatureFlags.showSnackbar(parentLayout, message);
    }

    @Override
    public void showMessage(int messageCode) {
        FeatureFlags.showSnackbar(parentLayout, getString(messageCode));
    }

    @Override
    public final void setRefreshing(boolean visible) {
        // no action
    }

    @Override
    public final void logMessage(int res) {
        Logger.log(getContext(), getString(res));
    }

    @Override
    public void onRetry() {
        // no action
    }

    @Override
    public final void onResult(boolean success, String title, String message) {
        if (resultCallback != null) {
            resultCallback.onResult2(success, title, message);
        }
    }

    @Override
    public final void openShutdownScreen() {
        startActivity(TemporalyShutdownActivity.createIntent(getContext()));
    }
}
