/*
 * Holds the state of one form sent in a dialog: its identifiers, the tokens and tokenizer used
 * with it, a numeric status, and display settings. The constructor sets status 1 and reads the
 * current language, the hide-logo flag and the font name. It then logs the new form through
 * toString. setFormStatus logs the readable status name and stores the value.
 */
package ams.core;

import app.common.LanguageProvider;
import app.helper.FormStatus;
import logging.Logger;
import app.res.ResBool;
import app.res.ResString;
import config.ViewFinder;

public final class Form {
    public String dialogId;
    public String submissionId;
    public String formId;
    public int formStatus;
    public String formName;
    public String invitationId;
    public String siteId;
    public String formTitle;
    public String writeOtk;
    public String readOtk;
    public String tokenizer;
    public String lang;
    public String eventId;
    public int seqId;
    public boolean hideLogo;
    public String fontName;

    public Form(String dialogId, String formName, String invitationId, String formId, String formTitle, String tokenizer, String siteId, int seqId, String eventId) {
        this.dialogId = dialogId;
        this.formName = formName;
        this.invitationId = invitationId;
        this.formId = formId;
        this.formTitle = formTitle;
        this.tokenizer = tokenizer;
        this.siteId = siteId;
        this.seqId = seqId;
        // Every new form starts at status 1. Apart from direct writes to the public field,
        // setFormStatus is the only thing that changes it.
        formStatus = 1;
        this.eventId = eventId;
        // Language, logo flag and font name are read once here, so later changes to the app
        // language or resources do not reach an existing form.
        lang = LanguageProvider.getInstance().getLanguage();
        hideLogo = ViewFinder.getBoolean(ResBool.pci_form_hide_logo);
        fontName = ViewFinder.getString(ResString.pci_form_font_name);
        // Logged after every constructor assignment, so the log shows the final values;
        // submissionId and both OTK fields are still null at this point.
        Logger.instance.debug("Form", new StringBuilder().append("New form was created: ").append(this).toString());
    }

    public final void setFormStatus(int maybeStatusName) {
        // FormStatus.statusName is used only for the log; the int is stored unchanged, without any
        // range check.
        Logger.instance.debug("Form", new StringBuilder().append("alex setFormStatus: ").append(FormStatus.statusName(maybeStatusName)).append(" invId: ").append(invitationId).toString());
        formStatus = maybeStatusName;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The summary leaves out formName, hideLogo and fontName, and shows the status through
        // statusName rather than as the raw int.
        sb.append("Form {").append("mDialogId='").append(dialogId).append('\'').append(", mInvitationId='").append(invitationId).append('\'').append(", mSubmissionId='").append(submissionId).append('\'').append(", mReadOTK='").append(readOtk).append('\'');
        sb.append(", mWriteOTK='").append(writeOtk).append('\'').append(", mFormId='").append(formId).append('\'').append(", mEventId='").append(eventId).append('\'').append(", mSeqId=").append(seqId);
        sb.append(", mSiteId='").append(siteId).append('\'').append(", mFormTitle='").append(formTitle).append('\'').append(", mFormStatus=").append(FormStatus.statusName(formStatus));
        sb.append(", mTokenizer='").append(tokenizer).append('\'');
        sb.append(", mLang='").append(lang).append('\'').append('}');
        return sb.toString();
    }
}
