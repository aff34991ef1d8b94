package calls;

import java.util.HashMap;
import java.util.Map;

import ams.core.CallDialogInfo;

/**
 * The co-browse and call dialogs the conversation knows, by brand and dialog id: the dialog
 * notifications put them here, the invitation rows and their join/decline buttons look them up.
 */
public final class CallRegistry {
    public static final CallRegistry instance = new CallRegistry();

    private final Map<String, Map<String, CallDialogInfo>> calls = new HashMap<>();

    public synchronized void put(String brandId, CallDialogInfo call) {
        Map<String, CallDialogInfo> brandCalls = calls.get(brandId);
        if (brandCalls == null) {
            brandCalls = new HashMap<>();
            calls.put(brandId, brandCalls);
        }
        brandCalls.put(call.dialogId, call);
    }

    /** The brand's call dialog with that id, or null. */
    public synchronized CallDialogInfo findCall(String brandId, String dialogId) {
        Map<String, CallDialogInfo> brandCalls = calls.get(brandId);
        return brandCalls == null || dialogId == null ? null : brandCalls.get(dialogId.trim());
    }
}
