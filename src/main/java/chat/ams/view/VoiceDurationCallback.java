/*
 * Receives the result of loading a voice file's duration and writes it into the holder's duration
 * text. A success value is taken as milliseconds and formatted; an error is logged and the text
 * shows 00:00.
 */
package chat.ams.view;

import android.view.View;

import infra.ResultCallback2;
import logging.Logger;
import playback.TimeUtils;

public final class VoiceDurationCallback implements ResultCallback2 {

    public final VoiceMessageViewHolder holder;

    public VoiceDurationCallback(VoiceMessageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onError(Throwable e) {
        Exception ex = (Exception) e;
        Logger.INSTANCE.error("AmsConsumerVoiceViewHolder",
                "onError: error getting the voice file duration. Set 00:00", ex);
        VoiceMessageViewHolder holder = this.holder;
        // The error path only sets the text. Unlike onSuccess, it does not change the view's
        // visibility.
        holder.durationText.setText("00:00");
    }

    @Override
    public final void onSuccess(Object data) {
        // data must be an Integer; any other type throws ClassCastException.
        Integer res = (Integer) data;
        Logger.INSTANCE.debug("AmsConsumerVoiceViewHolder", "onSuccess: set the duration string from milliseconds: " + res);
        VoiceMessageViewHolder holder = this.holder;
        holder.durationText.setVisibility(View.VISIBLE);
        holder.durationText.setText(TimeUtils.formatDuration(res.intValue()));
    }

}
