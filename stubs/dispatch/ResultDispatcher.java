// Stand-in for Play services (an OnCompleteListener told only of the failure, or none).
package dispatch;

/** Told that work ended: with its failure, or null when it succeeded. */
public interface ResultDispatcher {
    void dispatch(Exception error);
}
