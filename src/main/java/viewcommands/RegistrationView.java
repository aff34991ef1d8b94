/*
 * Marker view type that adds no members to MessageView; view commands cast their target to it.
 */
package viewcommands;

import mvp.MessageView;

public interface RegistrationView extends MessageView {}
