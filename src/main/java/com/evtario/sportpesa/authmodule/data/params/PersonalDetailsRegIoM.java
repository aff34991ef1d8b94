/*
 * Carries the IoM personal-details step as one body for registerStep2IoM. Every value is passed to
 * the constructor and stored in a final field, so an instance cannot change after it is built.
 */
package com.evtario.sportpesa.authmodule.data.params;

/**
 * Body of the IoM personal-details registration step: the person's data together with the account
 * data from the first step.
 */
public class PersonalDetailsRegIoM {
    private final String lastName;
    private final String firstName;
    private final String dob;
    private final String integratedName;
    private final String email;
    private final String mobile;
    private final String documentId;
    private final String middleName;
    private final String usr;
    private final String username;
    private final String pwd;
    private final String lang;
    private final String phone;
    private final String mail;
    private final int optIn;
    private final String state;
    private final String documentNumber;

    /**
     * Seventeen arguments, sixteen of them Strings, so swapping two still compiles. usr, username,
     * pwd, lang, phone and mail come in the same order as the fields of RegistrationIoMParams, the
     * account step they are copied from.
     */
    public PersonalDetailsRegIoM(String lastName, String firstName, String dob, String integratedName,
            String email, String mobile, String documentId, String middleName, String usr, String username,
            String pwd, String lang, String phone, String mail, int optIn, String state, String documentNumber) {
        this.lastName = lastName;
        this.firstName = firstName;
        this.dob = dob;
        this.integratedName = integratedName;
        this.email = email;
        this.mobile = mobile;
        this.documentId = documentId;
        this.middleName = middleName;
        this.usr = usr;
        this.username = username;
        this.pwd = pwd;
        this.lang = lang;
        this.phone = phone;
        this.mail = mail;
        this.optIn = optIn;
        this.state = state;
        this.documentNumber = documentNumber;
    }

    /**
     * Getters cover only usr, pwd, username, the first and last names, dob, email, state and
     * documentNumber; the other fields have none, so code can read those values back only from the
     * arguments it passed.
     */
    public String getUsr() { return usr; }
    public String getPwd() { return pwd; }
    public String getUsername() { return username; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getDob() { return dob; }
    public String getEmail() { return email; }
    public String getState() { return state; }
    public String getDocumentNumber() { return documentNumber; }
}
