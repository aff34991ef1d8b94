package com.evtario.sportpesa.authmodule.data.params;

import app.flows.LoginParams;

/**
 * Body of the second password-reset step: the account (phone number or username), the code
 * received by SMS, the new password and, in South Africa, the ID number.
 */
public class ResetPasswordParams {
    private String usr;
    private String username;
    private String otp;
    private String pwd;
    private String zaID;

    public String getUsr() { return usr; }
    public void setUsr(String usr) { this.usr = usr; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getOtp() { return otp; }
    public void setOtp(String otp) { this.otp = otp; }
    public String getPwd() { return pwd; }
    public void setPwd(String pwd) { this.pwd = pwd; }
    public String getZaID() { return zaID; }
    public void setZaID(String zaID) { this.zaID = zaID; }

    /** 0 when the account (phone number or username) is fine, else the error text. */
    public int validateUsr() { return LoginParams.checkUsr(usr); }
    public int validatePwd() { return LoginParams.checkPwd(pwd); }
    public int validateConfirmPwd(String confirm) { return LoginParams.checkConfirmPwd(pwd, confirm); }
}
