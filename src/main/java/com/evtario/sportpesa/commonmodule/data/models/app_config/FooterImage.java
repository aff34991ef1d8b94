package com.evtario.sportpesa.commonmodule.data.models.app_config;

/** An image shown in the footer of the more page. */
public class FooterImage {

    public String imageName;
    public String link;

    public String getImageName() {
        return imageName;
    }

    public String getLink() {
        return link;
    }
}
