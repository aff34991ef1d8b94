package geofencing;

import java.util.ArrayList;
import java.util.List;

/**
 * The geofences of a push locations answer whose registration is under way; the listener of the
 * registration (app.conversation.ActionDispatcher) logs how many were added.
 */
public final class LocationsResponseHandler {
    public final List geofences;

    public LocationsResponseHandler(List geofences) {
        this.geofences = geofences == null ? new ArrayList() : geofences;
    }
}
