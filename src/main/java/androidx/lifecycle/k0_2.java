package androidx.lifecycle;

import bk.l_2;

import com.evdedex.infra.model.MessageOption;

import org.json.JSONObject;

/**
 * The app's compiled one-argument lambdas that need no captured state, one shared instance per
 * lambda (kind). q (kind 0) turns a welcome message action {"title", "value"} into a quick reply.
 */
public final class k0_2 implements l_2 {
    public static final k0_2 q = new k0_2(0);

    public final int kind;

    public k0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        JSONObject action = (JSONObject) argument;
        String title = action.optString("title");
        return new MessageOption(title, action.optString("value", title));
    }
}
