package com.evdedex.infra.messaging_ui.uicomponents;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import java.io.File;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.conversation.VoicePermissionListener;

import com.evdedex.infra.ui.view.uicomponents.BaseEnterMessage;

import files.FileSharingType;

/**
 * The conversation screen's message input: what is typed goes out as the consumer's message to
 * the brand of the conversation screen, a recorded voice message as a voice file.
 */
public class AmsEnterMessage extends BaseEnterMessage {
    public AmsEnterMessage(Context context) {
        super(context);
    }

    public AmsEnterMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private String brandId() {
        return o instanceof VoicePermissionListener ? ((VoicePermissionListener) o).fragment.brandId : null;
    }

    @Override
    protected void sendText(String text) {
        String brandId = brandId();
        ((AppContext) ChatDispatcher.getInstance().owner).sendMessage(brandId, brandId, text, null);
    }

    @Override
    protected void sendVoice(File file) {
        String brandId = brandId();
        ((AppContext) ChatDispatcher.getInstance().owner).fileSharingManager.uploadFile(FileSharingType.VOICE, brandId, brandId,
                Uri.fromFile(file).toString(), null);
    }
}
