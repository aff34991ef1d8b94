package com.evtario.sportpesa.commonmodule.data.models;

/** A partner logo of the more page with its link. */
public class Partner {

    public String imageName;
    public String link;

    public String getImageName() {
        return imageName;
    }

    public String getLink() {
        return link;
    }
}
