package presentation;

/**
 * View of StartPlayingPresenter, the last registration screen; the presenter shows nothing on it,
 * the screen reads the presenter's stores when the user starts playing.
 */
public interface StartPlayingContract {
}
