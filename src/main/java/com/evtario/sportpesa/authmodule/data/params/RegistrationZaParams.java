package com.evtario.sportpesa.authmodule.data.params;

/**
 * Body of the South African second registration step: the phone number, the registration code
 * it received and the ID or passport number to check against it.
 */
public class RegistrationZaParams {
    private String usr;
    private String otp;
    private String idNumber;

    public String getUsr() { return usr; }
    public void setUsr(String usr) { this.usr = usr; }
    public String getOtp() { return otp; }
    public void setOtp(String otp) { this.otp = otp; }
    public String getIdNumber() { return idNumber; }
    public void setIdNumber(String idNumber) { this.idNumber = idNumber; }
}
