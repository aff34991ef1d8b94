/*
 * Immutable value that pairs a field name and type with a user id and role. Each of the four
 * parameters is checked for null by Preconditions2 before it is assigned. equals, hashCode and
 * toString all use the same four fields, so two instances with matching values act as one key in
 * hash collections.
 */
package ams.core;

import checks.Preconditions2;
import text.StringUtils;

public final class ConversationField {

    public final String field;

    public final String type;

    public final String userId;

    public final String role;

    public ConversationField(String field, String type, String userId, String role) {
        Preconditions2.checkNotNullParameter(field, "field");
        Preconditions2.checkNotNullParameter(type, "type");
        Preconditions2.checkNotNullParameter(userId, "userId");
        Preconditions2.checkNotNullParameter(role, "role");
        this.field = field;
        this.type = type;
        this.userId = userId;
        this.role = role;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; otherwise only another ConversationField with all
        // four values matching is equal.
        if (this != other) {
            if (other instanceof ConversationField) {
                ConversationField otherField = (ConversationField) other;
                if (Preconditions2.areEqual(this.field, otherField.field)
                 && Preconditions2.areEqual(this.type, otherField.type)
                 && Preconditions2.areEqual(this.userId, otherField.userId)
                 && Preconditions2.areEqual(this.role, otherField.role)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination in field order, so equal objects hash alike.
        int result = field != null ? field.hashCode() : 0;
        result = result * 31 + (type != null ? type.hashCode() : 0);
        result = result * 31 + (userId != null ? userId.hashCode() : 0);
        result = result * 31 + (role != null ? role.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Produces text such as ConversationField(field=a, type=b, userId=c, role=d).
        return StringUtils.appendAndBuild(StringUtils.newBuilder("ConversationField(field=")
         .append(field)
         .append(", type=")
         .append(type)
         .append(", userId=")
         .append(userId)
         .append(", role="), role, ")");
    }
}
