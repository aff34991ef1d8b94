package mvp;

import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;

/**
 * The support screen as its presenter drives it: the contact channels of the app config.
 */
public interface SupportView extends MessageView {
    void showContactInfo(AppConfigResponse config);
}
