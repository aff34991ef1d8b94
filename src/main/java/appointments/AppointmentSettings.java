package appointments;

/** The appointment scheduler's shared settings (companion): its log subscriptions. */
public final class AppointmentSettings {
    public static final AppointmentSettingsCompanion companion = new AppointmentSettingsCompanion();

    private AppointmentSettings() {
    }
}
