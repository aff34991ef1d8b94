/*
 * Plain holder of the server's app configuration. Every member is a public field, and all but the
 * two payment entries also have a getter that returns the field as it is. No getter fills a
 * default or copies a list, so an unset field reads as null, 0 or false. A caller that changes a
 * returned list or its items changes the ones held here. The main screen reads this object through
 * its preferences and treats a missing config as a refresh interval of 0, with no language row and
 * no promo row.
 */
package com.evtario.sportpesa.commonmodule.data.models.app_config;

import com.evtario.sportpesa.commonmodule.data.models.Partner;
import com.evtario.sportpesa.commonmodule.data.models.funds.FundMethod;

import java.util.List;

/**
 * The app's configuration as the server sends it: the newest and the lowest allowed app version
 * with the download address of the update, the currency, the service addresses, the languages,
 * menus, support contacts, payment methods and feature switches.
 */
public class AppConfigResponse {

    /**
     * Plain ints as sent; an unset version reads as 0.
     */
    public int androidVersion;
    public int androidMinVersion;
    public String url;
    public String currency;
    public int inactivitySecond;
    /** Seconds between the main screen's automatic balance refreshes. */
    public int refreshInterval;
    /** The store page of the separate casino app. */
    public String casinoAppUrl;

    public String userService;
    public String webUrl;
    public String casinoWebUrl;
    public String cdnService;
    public String defaultCasinoCategoryAndroid;

    /**
     * May be null; the more page gets its language row only when this list has more than one
     * entry, so a single language hides the row.
     */
    public List<Language> languages;
    public List<MainMenuItem> mainMenuItems;
    public List<FooterImage> moreFooterImgs;
    public List<Partner> partners;
    /** Extra links the More screen lists on its custom links page. */
    public List<CustomUrl> customUrls;
    /**
     * FundMethod has setLimits and the getters hand out these same lists, so changing a method's
     * limits through them also changes this config for every other reader of the object.
     */
    public List<FundMethod> depositMethods;
    public List<FundMethod> withdrawMethods;

    public String emailSupport;
    public String facebookId;
    public String instagramId;
    public String twitterId;
    public String youtubeId;
    public String number1Help;
    public String number2Help;
    public String POBox;
    public String coordenatesPOBox;
    public String airtelNumber1;
    public String airtelNumber2;
    public String safariComNumber1;
    public String safariComNumber2;

    /**
     * Feature switches; an unset switch reads as false, so its feature stays off.
     */
    public boolean evdeDexChatEnabled;
    public boolean hakikishaEnabled;
    /**
     * The main screen reads this to decide whether the more page shows its promo row.
     */
    public boolean rafikiPromoEnabled;
    /** The registration confirms the new account with a code sent by SMS before making it. */
    public boolean otpRegistrationEnabled;

    /**
     * Read as fields, since they have no getter; each is null when the config leaves it unset.
     */
    public PaymentUrls payment_skrill_iom;
    public PaymentUrls payment_trustly_iom;

    public int getAndroidVersion() {
        return androidVersion;
    }

    public int getAndroidMinVersion() {
        return androidMinVersion;
    }

    public String getUrl() {
        return url;
    }

    public String getCurrency() {
        return currency;
    }

    public int getInactivitySecond() {
        return inactivitySecond;
    }

    /**
     * Reads 0 when unset; the main screen also uses 0 when there is no config at all.
     */
    public int getRefreshInterval() {
        return refreshInterval;
    }

    public String getCasinoAppUrl() {
        return casinoAppUrl;
    }

    public String getUserService() {
        return userService;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getCasinoWebUrl() {
        return casinoWebUrl;
    }

    public String getCdnService() {
        return cdnService;
    }

    public String getDefaultCasinoCategoryAndroid() {
        return defaultCasinoCategoryAndroid;
    }

    /**
     * Returns the held list itself, so the selected marks that the change-language list sets on
     * its items land in this config's Language objects.
     */
    public List<Language> getLanguages() {
        return languages;
    }

    public List<MainMenuItem> getMainMenuItems() {
        return mainMenuItems;
    }

    public List<FooterImage> getMoreFooterImgs() {
        return moreFooterImgs;
    }

    public List<Partner> getPartners() {
        return partners;
    }

    public List<FundMethod> getDepositMethods() {
        return depositMethods;
    }

    public List<FundMethod> getWithdrawMethods() {
        return withdrawMethods;
    }

    public String getEmailSupport() {
        return emailSupport;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getInstagramId() {
        return instagramId;
    }

    public String getTwitterId() {
        return twitterId;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public String getNumber1Help() {
        return number1Help;
    }

    public String getNumber2Help() {
        return number2Help;
    }

    public String getPOBox() {
        return POBox;
    }

    public String getCoordenatesPOBox() {
        return coordenatesPOBox;
    }

    public String getAirtelNumber1() {
        return airtelNumber1;
    }

    public String getAirtelNumber2() {
        return airtelNumber2;
    }

    public String getSafariComNumber1() {
        return safariComNumber1;
    }

    public String getSafariComNumber2() {
        return safariComNumber2;
    }

    public boolean isEvdeDexChatEnabled() {
        return evdeDexChatEnabled;
    }

    public boolean isHakikishaEnabled() {
        return hakikishaEnabled;
    }

    public boolean isOtpRegistrationEnabled() {
        return otpRegistrationEnabled;
    }

    public boolean isRafikiPromoEnabled() {
        return rafikiPromoEnabled;
    }

    public List<CustomUrl> getCustomUrls() {
        return customUrls;
    }
}
