/*
 * Listens to one structured content image load for a StructuredContentViewHolder. m does nothing.
 * n receives an exception and looks up the authentication parameters for the holder's brandId. It
 * then tracks a LOAD_SC_IMAGE_FAILED analytics event with auth_type, language, url and error
 * parameters, or logs that the parameters are missing.
 */
package chat.ams.view;

import com.evdedex.infra.auth.LPAuthenticationParams;

import text.StringUtils;
import logging.Logger;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import analytics.AnalyticsEventType;
import analytics.AnalyticsParam;
import common.LanguageProvider;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;

/**
 * ImageLoadListener for loading images
 */
public final class StructuredImageLoadListener implements fj.g_2 {
    private static final String TAG = "AmsAgentStructuredContentViewHolder";

    public final StructuredContentViewHolder holder;
    public final String imageUrl;

    public StructuredImageLoadListener(StructuredContentViewHolder holder, String imageUrl) {
        this.holder = holder;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void m() {

    }

    @Override
    public final void n(Exception e) {
        ChatDispatcher dispatcher = ChatDispatcher.getInstance();
        // The dispatcher's owner must be an AppContext, or this cast throws.
        AppContext appContext = (AppContext) dispatcher.owner;
        LPAuthenticationParams lpAuthenticationParams = appContext.accountsManager.getLPAuthenticationParams(holder.brandId);
        if (lpAuthenticationParams != null) {
            String language = LanguageProvider.getInstance().getLanguage();
            // A null exception is tracked with an empty error string.
            String imageError = "";
            if (e != null) {
                imageError = e.getMessage();
            }
            Analytics.tracker.service.track(new AnalyticsEvent(AnalyticsEventType.LOAD_SC_IMAGE_FAILED,
                    new AnalyticsParam("auth_type", lpAuthenticationParams.b),
                    new AnalyticsParam("language", language),
                    new AnalyticsParam("url", imageUrl),
                    new AnalyticsParam("error", imageError)));
        } else {
            // Without parameters, no event is tracked and only the brand id is logged.
            StringUtils.appendAndLog(
                    StringUtils.newBuilder("getLPAuthenticationParams: getLPAuthenticationParams returns null for brand with id: "),
                    holder.brandId, Logger.INSTANCE, TAG);
        }
    }
}
