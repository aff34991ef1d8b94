package com.evtario.sportpesa.authmodule.data.models;

/**
 * Answer of the profile request: the return code and description with the account's profile.
 */
public class ProfileResponse {
    private int returnCode;
    private String description;
    private UserProfile profile;

    public int getReturnCode() { return returnCode; }
    public String getDescription() { return description; }
    public UserProfile getProfile() { return profile; }
}
