package app.registration3;

import mvp.MessageView;

/**
 * Registration screen View callbacks
 */

public interface RegistrationCallbacks extends MessageView {
}
