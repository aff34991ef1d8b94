/*
 * A single shared listener that forwards structured content log messages to Logger at a level
 * picked by an integer.
 */
package chat.ams.view;

import logging.Logger;

/**
 * Logging structured content
 */

public final class StructuredContentLogger {

    private static final String TAG = "AmsAgentStructuredContentViewHolder";

    public static final StructuredContentLogger instance = new StructuredContentLogger();

    public final void log(int logLevel, String text) {
        // Level 0 stands for a missing level
        if (logLevel == 0) {
            throw new NullPointerException();
        }
        // After one is subtracted, the levels map as follows: 1 is error, 2 is warn, 3 is info and
        // 5 is verbose, while 4 or any other nonzero value logs at debug.
        switch (logLevel - 1) {
            case 0:
                Logger.INSTANCE.errorAt(TAG, 349, text);
                break;

            case 1:
                Logger.INSTANCE.warn(TAG, text);
                break;

            case 2:
                Logger.INSTANCE.info(TAG, text);
                break;

            case 4:
                Logger.INSTANCE.verbose(TAG, text);
                break;

            default:
                Logger.INSTANCE.debug(TAG, text);
                break;
        }
    }
}
