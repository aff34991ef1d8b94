package companions;

import actions.ClickAction;

/**
 * Lookups of Android releases by API level.
 */
public final class ClickActionCompanion {
    public final ClickAction of(int apiLevel) {
        return ClickAction.verCodeMap.get(apiLevel, ClickAction.UNSUPPORTED);
    }
}
