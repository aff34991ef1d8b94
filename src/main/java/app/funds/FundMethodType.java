package app.funds;

import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.fundsmodule.data.models.WithdrawLimitIoM;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What the funds screens know about a method by its keyword: its channel code and provider name
 * for the server, its type, its description texts, and its limits in a provider limits list.
 */
public abstract class FundMethodType {
    /** The type of card methods that have their own description (mastercard, card). */
    public static final int TYPE_CARD = 10;
    public static final int TYPE_OTHER = 0;

    /** The limits for provider and method name, or empty limits when the list has none for them. */
    public static WithdrawLimitIoM findLimit(List limits, String provider, String methodName) {
        if (limits != null) {
            for (Object o : limits) {
                WithdrawLimitIoM limit = (WithdrawLimitIoM) o;
                if (limit.getProvider() != null && limit.getProvider().equalsIgnoreCase(provider)
                        && (limit.getMethodNameIOM() == null || methodName == null
                        || limit.getMethodNameIOM().equalsIgnoreCase(methodName))) {
                    return limit;
                }
            }
            for (Object o : limits) {
                WithdrawLimitIoM limit = (WithdrawLimitIoM) o;
                if (limit.getProvider() != null && limit.getProvider().equalsIgnoreCase(provider)) {
                    return limit;
                }
            }
        }
        return new WithdrawLimitIoM();
    }

    /** The withdraw code the server knows a bank or agent method by. */
    public static String resolveCode(String keyword) {
        switch (keyword) {
            case "pesalink":
                return "PESALINK";
            case "huduma_agent":
                return "HUDUMA";
            case "ara_digital_bank":
                return "ARA";
            default:
                return keyword.toUpperCase(Locale.ROOT);
        }
    }

    /** The provider name the server takes for a mobile money keyword. */
    public static String resolveName(String keyword) {
        switch (keyword) {
            case "safaricom":
            case "MPesa":
                return "mpesa";
            case "airtel":
            case "airtel_money":
                return "airtel";
            case "tigopesa":
                return "tigo";
            case "halopesa":
                return "halotel";
            default:
                return keyword.toLowerCase(Locale.ROOT);
        }
    }

    /** TYPE_CARD for card keywords, else TYPE_OTHER. */
    public static int typeOf(String keyword) {
        if (keyword == null) {
            return TYPE_OTHER;
        }
        String k = keyword.toLowerCase(Locale.ROOT);
        return k.equals("mastercard") || k.equals("card") || k.equals("paygate_card") ? TYPE_CARD : TYPE_OTHER;
    }

    /**
     * The title and the description string of a method: the strings named
     * "deposit_info_KEY_title" and "deposit_info_KEY_desc" (KEY is the keyword, or keyword_content
     * when content is given), 0 where no such string exists. withdraw picks the withdraw texts.
     */
    public static List<Integer> descriptionIds(String keyword, String content, boolean deposit) {
        String key = (keyword == null ? "" : keyword.toLowerCase(Locale.ROOT))
                + (content == null || content.isEmpty() ? "" : "_" + content.toLowerCase(Locale.ROOT));
        String prefix = deposit ? "deposit_info_" : "withdraw_info_";
        List<Integer> ids = new ArrayList<>(2);
        ids.add(stringId(prefix + key + "_title"));
        ids.add(stringId(prefix + key + "_desc"));
        return ids;
    }

    static int stringId(String name) {
        CasinoApplication app = CasinoApplication.getInstance();
        return app == null ? 0 : app.getResources().getIdentifier(name, "string", app.getPackageName());
    }
}
