package versions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import text.VersionPattern;

/**
 * Version names of the messaging SDK: versionPattern matches a pre-release name (a dotted version
 * with a suffix, "5.18.0-beta1"), splitVersion gives a name's dotted parts.
 */
public final class VersionUtils {
    public static final VersionPattern versionPattern = new VersionPattern("\\d+(\\.\\d+)*-[0-9A-Za-z.\\-]+");

    private VersionUtils() {
    }

    public static List splitVersion(String version) {
        return new ArrayList<>(Arrays.asList(version.split("\\.")));
    }
}
