package appointments;

import appointmentlog.AppointmentLog;

import messaging.logging.AppLogger;

/** Lets a brand's appointment log hear the chat's log lines (the conversation screen removes it on pause). */
public final class AppointmentSettingsCompanion {
    @SuppressWarnings("unchecked")
    public void subscribe(AppointmentLog appointmentLog) {
        if (!AppLogger.listeners.contains(appointmentLog)) {
            AppLogger.listeners.add(appointmentLog);
        }
    }
}
