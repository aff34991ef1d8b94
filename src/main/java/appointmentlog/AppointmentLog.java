package appointmentlog;

import brand.BrandConfig;
import logging.Logger;
import logs.LogListener;

/**
 * Copies the appointment scheduler's log lines (AppLogger) into the app's log under the brand's
 * tag, keeping their level. Registered while the conversation list is shown.
 */
public final class AppointmentLog implements LogListener {
    public final BrandConfig brandConfig;

    public AppointmentLog(BrandConfig brandConfig) {
        this.brandConfig = brandConfig;
    }

    @Override
    public void onLog(int level, String message) {
        switch (level) {
            case 1:
                Logger.instance.error(brandConfig.tag, message);
                break;
            case 2:
                Logger.instance.warn(brandConfig.tag, message);
                break;
            case 3:
                Logger.instance.info(brandConfig.tag, message);
                break;
            default:
                Logger.instance.debug(brandConfig.tag, message);
                break;
        }
    }
}
