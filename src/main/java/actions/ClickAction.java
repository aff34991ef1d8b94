/*
 * Each constant pairs an API level with a release name, and the static block indexes every
 * constant by its level in verCodeMap, so a level read from the device can be turned back into its
 * constant.
 */
package actions;

import android.util.SparseArray;

import companions.ClickActionCompanion;

/**
 * Android releases by API level, with the name reported to the chat server as the device's OS
 * name.
 */
public enum ClickAction {
    /**
     * The one entry with level 0 rather than a release level; looking up 0 in verCodeMap yields
     * it.
     */
    UNSUPPORTED(0, "Unsupported"),
    NOUGAT(24, "Nougat"),
    NOUGAT_MR1(25, "Nougat"),
    OREO(26, "Oreo"),
    OREO_MR1(27, "Oreo"),
    PIE(28, "Pie"),
    Q(29, "Android10"),
    R(30, "Android11"),
    S(31, "Android12"),
    S_V2(32, "Android12L"),
    TIRAMISU(33, "Android13"),
    UPSIDE_DOWN_CAKE(34, "Android14"),
    VANILLA_ICE_CREAM(35, "Android15");

    public static final ClickActionCompanion companion = new ClickActionCompanion();
    public static final SparseArray<ClickAction> verCodeMap = new SparseArray<>();

    static {
        // Levels are distinct, so no entry overwrites another; names may repeat, as 24 and 25 both
        // give Nougat.
        for (ClickAction version : values()) {
            verCodeMap.put(version.apiLevel, version);
        }
    }

    public final int apiLevel;
    public final String versionName;

    ClickAction(int apiLevel, String versionName) {
        this.apiLevel = apiLevel;
        this.versionName = versionName;
    }
}
