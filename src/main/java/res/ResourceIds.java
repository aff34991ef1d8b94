package res;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the string ids of the chat service's domain settings (domain lookup host, QA and live). */
public final class ResourceIds {

    public static final int csds_url = R.string.csds_url;
    public static final int csds_qa_url = R.string.csds_qa_url;

    private ResourceIds() {
    }
}
