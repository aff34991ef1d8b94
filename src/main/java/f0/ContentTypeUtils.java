/*
 * Maps message content-type strings to small int codes and back, with 1 for unknown. It also has a
 * helper that logs a number appended to a text.
 */
package f0;

import logging.Logger;

/**
 * Message content types and their codes: 1 unknown, 2 text, 3 rich content, 4 shared file, 5 link
 * preview, 6 form invitation, 7 form submission.
 */
public final class ContentTypeUtils {
    public static int getFileType(String contentType) {
        // The null check is needed because a switch on a null String would throw.
        if (contentType == null) {
            return 1;
        }
        switch (contentType) {
            case "text/plain":
                return 2;
            case "rich-content":
                return 3;
            case "hosted/file":
                return 4;
            case "text/html":
                return 5;
            case "forms/secure-invitation":
                return 6;
            case "forms/secure-submission":
                return 7;
            default:
                return 1;
        }
    }

    /**
     * Code 1 and any code not listed give "unknown", so the round trip is lossy:
     * getFileType("image/png") gives 1, and toStringKey(1) gives "unknown".
     */
    public static String toStringKey(int fileType) {
        switch (fileType) {
            case 2:
                return "text/plain";
            case 3:
                return "rich-content";
            case 4:
                return "hosted/file";
            case 5:
                return "text/html";
            case 6:
                return "forms/secure-invitation";
            case 7:
                return "forms/secure-submission";
            default:
                return "unknown";
        }
    }

    /**
     * The value is appended straight after the text with no separator, so the text must carry its
     * own spacing.
     */
    public static void debugWithValue(String text, long value, Logger logger, String tag) {
        logger.debug(tag, text + value);
    }
}
