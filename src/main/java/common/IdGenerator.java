package common;

import java.util.UUID;

/**
 * New unique ids for messages and requests.
 */
public final class IdGenerator {
    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
