package participants;

/**
 * The role of a conversation participant who sent an event.
 */
public enum ParticipantRole {
    CONSUMER,
    AGENT,
    ASSIGNED_AGENT,
    MANAGER,
    READER,
    CONTROLLER;

    /**
     * Unknown names read as AGENT.
     */
    public static ParticipantRole of(String name) {
        if (name == null) {
            return AGENT;
        }
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return AGENT;
        }
    }
}
