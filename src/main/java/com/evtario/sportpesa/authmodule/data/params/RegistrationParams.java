package com.evtario.sportpesa.authmodule.data.params;

import app.flows.LoginParams;

/**
 * Form of the first registration step, sent as the JSON body of the registration request and
 * handed between the registration pages (serialised with Gson under "rinstance").
 */
public class RegistrationParams {
    private String usr;
    private String pwd;
    private String pwdConfirm;
    private String idNumber;
    private String referral;
    private boolean over18;
    private boolean terms;

    public String getUsr() { return usr; }
    public void setUsr(String usr) { this.usr = usr; }
    public String getPwd() { return pwd; }
    public void setPwd(String pwd) { this.pwd = pwd; }
    public String getPwdConfirm() { return pwdConfirm; }
    public void setPwdConfirm(String pwdConfirm) { this.pwdConfirm = pwdConfirm; }
    public String getIdNumber() { return idNumber; }
    public void setIdNumber(String idNumber) { this.idNumber = idNumber; }
    public String getReferral() { return referral; }
    public void setReferral(String referral) { this.referral = referral; }
    public boolean isOver18() { return over18; }
    public void setOver18(boolean over18) { this.over18 = over18; }
    public boolean isTerms() { return terms; }
    public void setTerms(boolean terms) { this.terms = terms; }

    /** 0 when the account (phone number or username) is fine, else the error text. */
    public int validateUsr() { return LoginParams.checkUsr(usr); }
    public int validatePwd() { return LoginParams.checkPwd(pwd); }
    public int validateConfirmPwd(String confirm) { return LoginParams.checkConfirmPwd(pwd, confirm); }

    /** The phone number the registration is for: 9 or 10 digits (with the leading zero). */
    public int validateUsrRega() {
        if (usr == null || usr.trim().isEmpty()) return app.auth.support.StringRes.field_required;
        return app.ui3.InputValidator.isValidPhone(usr.trim()) ? 0 : app.auth.support.StringRes.err_phone_number_9_10_digits_rega;
    }

    /** The referral (rafiki) number is optional; when given it is a phone number. */
    public int validateRafikiNumber() {
        if (referral == null || referral.trim().isEmpty()) return 0;
        return app.ui3.InputValidator.isValidPhone(referral.trim()) ? 0 : app.auth.support.StringRes.err_phone_number_9_10_digits_rega;
    }

    /** A South African ID number: 13 digits. */
    public int validateZaIdNumber() {
        if (idNumber == null || idNumber.trim().isEmpty()) return app.auth.support.StringRes.field_required;
        if (!app.ui3.InputValidator.isNumeric(idNumber.trim())) return app.auth.support.StringRes.err_idnumber_contains_invalid_characters;
        return app.ui3.InputValidator.isValidId(idNumber.trim()) ? 0 : app.auth.support.StringRes.err_id_not_valid;
    }

    /** A passport number: letters and digits, at most as long as an ID number. */
    public int validatePassportNumber() {
        if (idNumber == null || idNumber.trim().isEmpty()) return app.auth.support.StringRes.field_required;
        if (!app.ui3.InputValidator.isValidAlphanumeric(idNumber.trim())) return app.auth.support.StringRes.err_idnumber_contains_invalid_characters;
        return idNumber.trim().length() <= app.ui3.InputValidator.ID_LENGTH ? 0 : app.auth.support.StringRes.err_id_number_max_length;
    }
}
