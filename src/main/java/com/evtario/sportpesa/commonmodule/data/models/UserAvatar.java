package com.evtario.sportpesa.commonmodule.data.models;

/** The avatar a user chose: its key, its value (the colours) and the initials drawn on it. */
public class UserAvatar {

    public String avatarKey;
    public String avatarValue;
    public String initials;

    public UserAvatar(String avatarKey, String avatarValue, String initials) {
        this.avatarKey = avatarKey;
        this.avatarValue = avatarValue;
        this.initials = initials;
    }

    public String getAvatarKey() {
        return avatarKey;
    }

    public String getAvatarValue() {
        return avatarValue;
    }

    public String getInitials() {
        return initials;
    }
}
