package qb;

import java.util.UUID;

/**
 * New event ids for messages the server sent without one.
 */
public final class IdentifierBuilder {
    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
