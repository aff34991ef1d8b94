package verification;

/** The start-playing screen's presenter under the name the presenter registry (TypeRegistry) gives it. */
public class AccountVerificationHelper extends presentation.StartPlayingPresenter {
}
