package format;

import com.flutterwave.raveandroid.rave_logger.Event;

import logging.Logger;

/**
 * Names of the messaging enums as stored or logged, and log helpers.
 */
public final class DateFormatUtils {
    /**
     * Dialog type 1 is the main dialog, 2 the post-conversation survey.
     */
    /**
     * The name of a user type for logs: 1 consumer, 2 agent, 3 system, anything else unknown.
     */
    public static String userTypeName(int userType) {
        switch (userType) {
            case 1:
                return "CONSUMER";
            case 2:
                return "AGENT";
            case 3:
                return "SYSTEM";
            default:
                return "UNKNOWN";
        }
    }

    public static String getDialogTypeName(int dialogType) {
        return dialogType == 2 ? "POST_SURVEY" : "MAIN";
    }

    /**
     * History date type 1 counts days from a dialog's start, 2 from its end.
     */
    public static String getHistoryDateTypeName(int dateType) {
        switch (dateType) {
            case 1:
                return "startDate";
            case 2:
                return "endDate";
            default:
                return "null";
        }
    }

    public static void appendAndLog(StringBuilder sb, Object value, Logger logger, String tag) {
        logger.debug(tag, sb.append(value).toString());
    }

    public static void logValue(StringBuilder sb, long value, Logger logger, String tag) {
        logger.debug(tag, sb.append(value).toString());
    }

    public static void logValue(String text, long value, Logger logger, String tag) {
        logger.debug(tag, text + value);
    }

    public static void logAppended(StringBuilder sb, Object value, Logger logger, String tag) {
        logger.debug(tag, sb.append(value).toString());
    }

    /** The text followed by the number, for an exception message. */
    public static String format(String text, long value) {
        return text + value;
    }

    public static void logWithValue(String text, int value, Logger logger, String tag) {
        logger.debug(tag, text + value);
    }

    /** Name of a file action: 1 share, 2 open, otherwise save. */
    public static String actionName(int actionType) {
        switch (actionType) {
            case 1: return "SHARE";
            case 2: return "OPEN";
            default: return "SAVE";
        }
    }

    /** Name of a date picker type: 1 a range, otherwise a single date. */
    public static String pickerName(int pickerType) {
        return pickerType == 1 ? "RANGE" : "SINGLE";
    }

    /** An intent for the activity class carrying one string extra. */
    public static android.content.Intent intentWithExtra(android.content.Context context, Class<?> activity, String key, String value) {
        android.content.Intent intent = new android.content.Intent(context, activity);
        intent.putExtra(key, value);
        return intent;
    }

    /** The payment drop-in's event for the payer's answer to its "confirm payment" dialog. */
    public static Event confirmationEvent(boolean confirmed) {
        return new Event("Payment confirmation", confirmed ? "Confirmed" : "Cancelled");
    }

    /** The payment drop-in's event for the payer's answer to the fee it shows. */
    public static Event createEvent(boolean accepted) {
        return new Event("Fee confirmation", accepted ? "Accepted" : "Declined");
    }
}
