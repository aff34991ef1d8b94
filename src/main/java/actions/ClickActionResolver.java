package actions;

/**
 * What tapping a shared file does, by the file kind's group (FileSharingType.eventType): 0 shows
 * an image full screen, 1 opens a document in another app; other groups do nothing here.
 */
public final class ClickActionResolver {

    private ClickActionResolver() {
    }

    public static int resolve(int eventType) {
        switch (eventType) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return -1;
        }
    }
}
