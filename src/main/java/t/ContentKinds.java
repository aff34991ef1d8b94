package t;

/**
 * The kind of a message's content by its file type code (see f0.ContentTypeUtils): the code
 * minus one.
 */
public final class ContentKinds {
    public static int ordinalOf(int fileType) {
        return fileType - 1;
    }
}
