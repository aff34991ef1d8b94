package contentcallbacks;

import app.action.ClickAction;

/** Told when the consumer used a structured content element's actions (a quick reply was picked). */
public interface StructuredContentCallbacks {
    void onActionsTaken(ClickAction element);
}
