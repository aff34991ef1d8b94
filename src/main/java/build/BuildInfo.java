package build;

/** Version of this build (as in the manifest). */
public final class BuildInfo {
    public static final String versionName = "1.10.0.0";
    public static final int versionCode = 1100;

    private BuildInfo() {
    }
}
