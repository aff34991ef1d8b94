/*
 * Keeps a domain, a brand id and a certificate list in memory, and persists the domain and brand
 * id as strings in Preferences under the "default_brand" scope. saveConfig overwrites all three
 * fields, then calls ensureDependencies so a preferences instance exists, then
 * validateDomainAndBrand, which refills an empty domain or brand id from the stored value, and
 * finally writes both back. Because of that order, passing an empty string keeps the previously
 * stored value instead of clearing it: with "shop.example" already stored, saveConfig("b1", "",
 * list) still writes "shop.example".
 */
package fenratec;

import api.client.IidComponent;

import checks.Preconditions2;

import config.ProviderConfig;

import logging.Logger;

import prefs.Preferences;

import java.util.Collections;
import java.util.List;

/**
 * Holds the Fenratec domain and brand id, which are stored in Preferences under the "default_brand"
 * scope. ensureDependencies fills in the dependencies when they are first needed.
 */
public final class FenratecManager {
    /**
     * These start null and are filled lazily by ensureDependencies; code that reads prefsManager
     * before that call throws an uninitialized-property exception naming "prefsMgr".
     */
    public Preferences prefsManager;
    public IidComponent apiClient;
    public ProviderConfig config;

    /**
     * An empty string here and in domain means "not known yet", and validateDomainAndBrand then
     * loads the stored value.
     */
    public String brandId = "";

    public String domain = "";

    /**
     * Certificates are only held in memory; saveConfig does not write them to Preferences.
     */
    public List certificates = Collections.emptyList();

    public final void saveConfig(String brandId, String domain, List certificates) {
        this.brandId = brandId;
        this.domain = domain;
        this.certificates = certificates;

        // Must run before validateDomainAndBrand, which reads prefsManager and throws if it is
        // still null.
        this.ensureDependencies();
        this.validateDomainAndBrand();
        Logger.instance.debug("Fenratec", "Saving Fenratec domain (" + this.domain + ") and brandId (" + this.brandId + ") to Prefs.");
        Preferences prefs = this.prefsManager;
        if (prefs != null) {
            prefs.putString("prefs_key_fenratec_domain", "default_brand", this.domain);
            Preferences prefsAgain = this.prefsManager;
            if (prefsAgain != null) {
                prefsAgain.putString("prefs_key_fenratec_targetid", "default_brand", this.brandId);
                Logger.instance.info("Fenratec", "Fenratec initialized successfully.");
            } else {
                Preconditions2.throwUninitializedPropertyAccessException("prefsMgr");
                throw null;
            }
        } else {
            Preconditions2.throwUninitializedPropertyAccessException("prefsMgr");
            throw null;
        }
    }

    /**
     * Creates each dependency only when it is null, so values assigned beforehand are kept and
     * repeated calls change nothing.
     */
    public final void ensureDependencies() {
        if (this.apiClient == null) {
            this.apiClient = new IidComponent();
        }

        if (this.prefsManager == null) {
            Preferences instance = Preferences.getInstance();
            Preconditions2.checkNotNullExpressionValue(instance, "PreferenceManager.getInstance()");
            this.prefsManager = instance;
        }

        if (this.config == null) {
            this.config = ProviderConfig.DEFAULT;
        }

    }

    /**
     * Reads Preferences only for a value whose length is 0, so a non-empty value passed in is
     * never replaced.
     */
    public final void validateDomainAndBrand() {
        if (this.domain.length() == 0) {
            Preferences prefs = this.prefsManager;
            if (prefs == null) {
                Preconditions2.throwUninitializedPropertyAccessException("prefsMgr");
                throw null;
            }

            // The default is "", so when nothing has been stored the domain stays empty.
            String stringValue = prefs.getString("prefs_key_fenratec_domain", "default_brand", "");
            Preconditions2.checkNotNullExpressionValue(stringValue, "prefsMgr.getStringValue(…T_BRAND_ID_FOR_PREFS, \"\")");
            this.domain = stringValue;
            Logger.instance.verbose("Fenratec", "validateDomainAndBrand: Got domain from preferences: " + this.domain);
        }

        if (this.brandId.length() == 0) {
            Preferences prefs = this.prefsManager;
            if (prefs == null) {
                Preconditions2.throwUninitializedPropertyAccessException("prefsMgr");
                throw null;
            }

            String stringValue = prefs.getString("prefs_key_fenratec_targetid", "default_brand", "");
            Preconditions2.checkNotNullExpressionValue(stringValue, "prefsMgr.getStringValue(…T_BRAND_ID_FOR_PREFS, \"\")");
            this.brandId = stringValue;
            Logger.instance.verbose("Fenratec", "validateDomainAndBrand: Got targetId from preferences: " + this.brandId);
        }
    }

}
