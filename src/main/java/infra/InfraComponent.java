package infra;

/**
 * Marks the infra-wide components a connection's state machine is given (the foreground
 * registry of brands).
 */
public interface InfraComponent {
}
