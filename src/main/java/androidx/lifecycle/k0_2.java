package androidx.lifecycle;

import bk.l_2;

import com.evdedex.infra.model.MessageOption;

import org.json.JSONObject;

/**
 * The app's compiled one-argument lambdas that need no captured state, one shared instance per
 * lambda (kind). l, n, o (kinds 1-3) keep JSON objects of an array, m (kind 4) reads an
 * action's type, q (kind 0) turns a welcome message action {"title", "value"} into a quick reply.
 */
public final class k0_2 implements l_2 {
    public static final k0_2 q = new k0_2(0);
    /** Kinds 1 (l), 2 (n), 3 (o): is the value a JSON object (an action or element)? */
    public static final k0_2 l = new k0_2(1);
    public static final k0_2 n = new k0_2(2);
    public static final k0_2 o = new k0_2(3);
    /** Kind 4 (m): the "type" of a JSON action. */
    public static final k0_2 m = new k0_2(4);

    public final int kind;

    public k0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 1:
            case 2:
            case 3:
                return Boolean.valueOf(argument instanceof JSONObject);
            case 4:
                return ((JSONObject) argument).optString("type");
            default:
                break;
        }
        JSONObject action = (JSONObject) argument;
        String title = action.optString("title");
        return new MessageOption(title, action.optString("value", title));
    }
}
