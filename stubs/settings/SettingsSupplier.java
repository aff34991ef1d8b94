// Stand-in for the supplier interface Play services' Gservices reader runs with a cleared calling
// identity (Play services, served by no registry here).
package settings;

/** Reads one setting. */
public interface SettingsSupplier {
    Object readSetting();
}
