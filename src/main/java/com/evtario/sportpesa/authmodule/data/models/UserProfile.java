/*
 * Holds the account's profile as read-only data. No constructor or setter is shown, so code here
 * only reads it through the getters. It reaches the app inside ProfileResponse from the getProfile
 * request of AuthUserAPI. Any field the answer leaves out stays null, so each getter may return
 * null.
 */
package com.evtario.sportpesa.authmodule.data.models;

/**
 * Profile of the logged-in account as the server returns it (names, date of birth, documents,
 * contact data and address), shown and edited by the account screens.
 */
public class UserProfile {
    /**
     * The field names match the form fields the update requests send: fName, mName, lName,
     * idNumber, dob, occupation, the street and postal fields, mail, phone1 and phone2 go to
     * setProfileV5, while title, address, province and residenceCountry go to updateAccount.
     */
    private String title;
    private String fName;
    private String mName;
    private String lName;
    private String dob;
    private String idNumber;
    private String documentId;
    private String nationality;
    private String occupation;
    private String phone;
    private String phone1;
    private String phone2;
    /**
     * mail and email are two separate fields with their own getters, as are phone, phone1 and
     * phone2; setProfileV5 sends only mail, phone1 and phone2.
     */
    private String mail;
    private String email;
    private String address;
    private String addressBlock;
    private String streetName;
    private String streetNumber;
    private String postalAddress;
    private String postalCode;
    private String city;
    private String county;
    private String subCounty;
    private String province;
    private String country;
    private String residenceCountry;

    public String getTitle() { return title; }
    public String getfName() { return fName; }
    public String getmName() { return mName; }
    public String getlName() { return lName; }
    public String getDob() { return dob; }
    public String getIdNumber() { return idNumber; }
    public String getDocumentId() { return documentId; }
    public String getNationality() { return nationality; }
    public String getOccupation() { return occupation; }
    public String getPhone() { return phone; }
    public String getPhone1() { return phone1; }
    public String getPhone2() { return phone2; }
    public String getMail() { return mail; }
    public String getEmail() { return email; }
    public String getAddress() { return address; }
    public String getAddressBlock() { return addressBlock; }
    public String getStreetName() { return streetName; }
    public String getStreetNumber() { return streetNumber; }
    public String getPostalAddress() { return postalAddress; }
    public String getPostalCode() { return postalCode; }
    public String getCity() { return city; }
    public String getCounty() { return county; }
    public String getSubCounty() { return subCounty; }
    public String getProvince() { return province; }
    public String getCountry() { return country; }
    public String getResidenceCountry() { return residenceCountry; }
}
