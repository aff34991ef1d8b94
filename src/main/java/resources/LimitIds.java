package resources;

import com.evtario.sportpesa.casino.iom.R;

/** How many files of each kind the chat keeps on the device (integer resources). */
public final class LimitIds {
    public static final int max_number_stored_images = R.integer.max_number_stored_images;
    public static final int max_number_stored_voice_files = R.integer.max_number_stored_voice_files;
    public static final int max_number_stored_documents = R.integer.max_number_stored_documents;

    private LimitIds() {
    }
}
