package com.evtario.sportpesa.commonmodule.data.models.auth;

import org.parceler.Parcel;

/** The country of the signed-in user: its ISO code and its name. */
@Parcel
public class Country {

    public String countryISO;
    public String countryName;

    public String getCountryISO() {
        return countryISO;
    }

    public String getCountryName() {
        return countryName;
    }
}
