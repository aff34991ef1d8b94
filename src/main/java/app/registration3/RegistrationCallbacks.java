package app.registration3;

import app.base.MessageView;

/**
 * Registration screen View callbacks
 */

public interface RegistrationCallbacks extends MessageView {
}
