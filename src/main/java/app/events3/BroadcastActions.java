/*
 * Defines intent action strings, each built as the product key from CountryConfig followed by a
 * fixed suffix, so the same action differs between configured products. Because productKey() is a
 * method call, the values are set when the class initializes rather than inlined at compile time.
 */
package app.events3;

import app.config3.CountryConfig;

public abstract class BroadcastActions {

    public static final String OPEN_MAIN_ACTIVITY =
        CountryConfig.productKey() + "openMainActivity";

    public static final String OPEN_LOGIN =
        CountryConfig.productKey() + "openLogin";

    public static final String OPEN_TERMS_CONDITION =
        CountryConfig.productKey() + "openTermsCondition";

    public static final String OPEN_PRIVACY =
        CountryConfig.productKey() + "openPrivacy";

    public static final String AVATAR_HAS_CHANGED =
        CountryConfig.productKey() + "avatarHasChanged";

    public static final String OPEN_LIVE_CHAT =
        CountryConfig.productKey() + "openLiveChat";

    public static final String GAME_CLOSED =
        CountryConfig.productKey() + "gameClosed";
}
