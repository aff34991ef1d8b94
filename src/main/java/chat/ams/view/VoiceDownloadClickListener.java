/*
 * Handles a tap that downloads a consumer voice file. On click it asks the client settings whether
 * holder.fileUrl can be fetched now. If not, it plays the failure animation through the holder's
 * animationHolder. Otherwise it asks the app context to download the file as a VOICE share,
 * passing fileUrl for both URL arguments along with the captured name, size and origin values.
 */
package chat.ams.view;

import android.view.View;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import logging.Logger;
import files.FileSharingType;

public final class VoiceDownloadClickListener implements View.OnClickListener {

    public final VoiceMessageViewHolder holder;

    public final String fileName;
    public final long fileSize;
    public final long originId;
    public final String originValue;

    public VoiceDownloadClickListener(VoiceMessageViewHolder holder, final String fileName,
                               final long fileSize, final long originId, final String originValue) {
        this.holder = holder;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.originId = originId;
        this.originValue = originValue;
    }

    @Override
    public final void onClick(View v) {
        // holder.fileUrl is read at click time, not at construction, so a holder whose fileUrl
        // changed downloads the new URL.
        VoiceMessageViewHolder holder = this.holder;
        String fileName = this.fileName;
        long fileSize = this.fileSize;
        long originId = this.originId;
        String originValue = this.originValue;
        if (!((AppContext) ChatDispatcher.getInstance().owner).
                clientSettings.isReady(holder.fileUrl)) {
            Logger.INSTANCE.debug("AmsConsumerVoiceViewHolder", "onClick: Socket not ready, play fail animation");
            holder.animationHolder.showFailed();
            return;
        }
        Logger.INSTANCE.debug("AmsConsumerVoiceViewHolder", "onClick: Download voice file " + fileName);
        ((AppContext) ChatDispatcher.getInstance().owner).downloadFile(FileSharingType.VOICE,
                holder.fileUrl, holder.fileUrl, fileName, fileSize, originId, originValue);
    }
}
