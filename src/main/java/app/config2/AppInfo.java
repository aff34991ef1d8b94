/*
 * Constant tables: three strings holding an application identifier, a version name and the build's
 * version code as text, plus six boolean flags.
 */
package app.config2;

import build.BuildInfo;

public abstract class AppInfo {
    
    public static final String[] values = new String[] {
            "com.evtario.sportpesa.casino.iom",
            "1.10.0.0",
            String.valueOf(BuildInfo.versionCode),
    };

    public static final boolean[] flags = new boolean[] {
            true,

            false,

            false,

            false,

            false,

            true,
    };
}
