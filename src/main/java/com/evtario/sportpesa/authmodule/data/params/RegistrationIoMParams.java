package com.evtario.sportpesa.authmodule.data.params;

/**
 * Account step of the IoM registration: login name, password, language and contact data, kept
 * by the presenter and copied into the personal-details request.
 */
public class RegistrationIoMParams {
    private String usr;
    private String username;
    private String pwd;
    private String lang;
    private String phone;
    private String mail;
    private String country;

    public String getUsr() { return usr; }
    public void setUsr(String usr) { this.usr = usr; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPwd() { return pwd; }
    public void setPwd(String pwd) { this.pwd = pwd; }
    public String getLang() { return lang; }
    public void setLang(String lang) { this.lang = lang; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getMail() { return mail; }
    public void setMail(String mail) { this.mail = mail; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
}
