/*
 * Plain mutable profile data in which only the three constructor arguments are required. The other
 * fields start null or zero until filled in, except contactInfo, which starts as a new c0_2(16),
 * and encryptionVersion, which starts as VERSION_1.
 */
package ams.core;

import com.google.android.material.internal.c0_2;

import crypto.EncryptionVersion;

/**
 * A participant of conversations (the consumer or an agent) as kept in the users table.
 * contactInfo holds the e-mail (k) and phone number (j).
 */
public final class UserProfile2 {
    public String firstName;
    public String lastName;
    public int userType;
    public String nickname;
    public String originatorId;
    public String profileImage;
    public String avatarUrl;
    public String description;
    public String brandId;
    public long requestId;
    public c0_2 contactInfo = new c0_2(16);
    public EncryptionVersion encryptionVersion = EncryptionVersion.VERSION_1;

    public UserProfile2(String firstName, String lastName, int userType) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.userType = userType;
    }

    /**
     * Keeps profileImage and avatarUrl equal; assigning either field directly breaks that.
     */
    public final void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
        this.avatarUrl = profileImage;
    }

    /**
     * Null parts become empty strings and trim drops the joining space, so firstName "Ann" with a
     * null lastName gives "Ann".
     */
    public final String getFullName() {
        String first = firstName != null ? firstName : "";
        String last = lastName != null ? lastName : "";
        return (first + " " + last).trim();
    }

    @Override
    public final String toString() {
        // Prints only originatorId, nickname and type, leaving out names and contact data.
        return "User{originatorId='" + originatorId + "', nickname='" + nickname + "', type=" + userType + '}';
    }
}
