package listeners;

import java.util.List;

/** Told of the errors collected for a report, with the failure that ended the collection. */
public interface Listener {
    void reportErrors(List errorEntityList, Throwable throwable);
}
