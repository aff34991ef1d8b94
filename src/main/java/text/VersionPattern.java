package text;

import java.util.regex.Pattern;

/** A regular expression over version names (versions.VersionUtils.versionPattern). */
public final class VersionPattern {
    public final Pattern pattern;

    public VersionPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
