/*
 * Wraps one untyped holder whose shape depends on kind: a conversation repository, a list for kind
 * 2, or a map of forms keyed by id. Lookups and updates cast the holder to Map and log its size,
 * so they work only when it holds a map, which the int constructor provides for every kind but 2.
 */
package ams.core;

import logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class FormRegistry {

    public Object forms;
    public final int kind;

    @Override
    public final String toString() {
        // Only kind 2 prints its list contents; other kinds use the default Object text.
        switch (this.kind){
            case 2:
                return ((ArrayList) this.forms).toString();
            default:
                return super.toString();
        }
    }

    public FormRegistry(ConversationRepository messageStore) {
        this.kind = 0;
        this.forms = messageStore;
    }

    // Kind 2 keeps a list; every other kind keeps forms by id.
    public FormRegistry(int i) {
        this.kind = i;
        Object obj;
        if (this.kind != 2) {
            this.forms = new HashMap<>();
            return;
        }
        obj = new ArrayList();
        this.forms = obj;
    }

    /**
     * Returns null when the holder is null or has no form under that id.
     */
    public final Form getForm(String str) {
        Logger.instance.debug("FormsManager", "form get with id: " + str + " map size: " + ((Map) this.forms).size());
        Object obj = this.forms;
        if (obj != null) {
            if (((Map) obj).containsKey(str)) {
                return (Form) ((Map) this.forms).get(str);
            }
        }
        return null;
    }

    /** Records a new status on the form (see app.helper.FormStatus). */
    public final void updateFormStatus(Form form, int status) {
        form.setFormStatus(status);
        Logger.instance.debug("FormsManager", "form status " + status + " for invitation " + form.invitationId);
    }

    /**
     * Records the submission id on the matching form and sets its status to 3; an unknown id is
     * only logged.
     */
    public final void updateForm(String str, String str2) {
        if (this.forms != null && ((Map) this.forms).containsKey(str)) {
            Form form = (Form) ((Map) this.forms).get(str);
            form.submissionId = str2;
            form.setFormStatus(3);
        } else {
            Logger.instance.debug("FormsManager", "form with id: " + str + " could not be found in map ");
        }
        Logger.instance.debug("FormsManager", "form update2 with id: " + str + " map size: " + ((Map) this.forms).size());
    }
}
