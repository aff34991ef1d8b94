package app.rega;

import mvp.MessageView;

/** The first page of the phone registration (RegaIntroFragment). */
public interface RegaIntroView extends MessageView {
    /** Offer the link for a registration whose code was already sent (true) or hide it. */
    void updateTempCodeVisibility(boolean visible);
}
