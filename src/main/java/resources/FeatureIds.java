package resources;

import com.evtario.sportpesa.casino.iom.R;

/** The chat's feature switches (bool resources) read at its start. */
public final class FeatureIds {
    public static final int upload_photo_using_service = R.bool.upload_photo_using_service;
    public static final int enable_structured_content = R.bool.enable_structured_content;

    private FeatureIds() {
    }
}
