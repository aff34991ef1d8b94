package infra;

/** The answer of a chat service request: onSuccess with its result, onError with the failure. */
public interface RequestCallback extends ResultCallback2 {
}
